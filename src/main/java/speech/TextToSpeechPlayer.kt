/*
 * Wraps one TextToSpeech engine that switches to US English once initialisation succeeds; speak
 * drops whatever is queued and uses the text as its utterance id, and stop halts speech.
 */
package speech

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Speaks words through Android's text-to-speech engine, in English. */
class TextToSpeechPlayer(context: Context) : TextToSpeech.OnInitListener {
    private val textToSpeech = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) textToSpeech.language = Locale.US
    }

    fun speak(text: String) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    fun stop() {
        textToSpeech.stop()
    }
}
