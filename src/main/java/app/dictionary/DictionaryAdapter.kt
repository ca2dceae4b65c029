/*
 * Binds the rows of a dictionary cursor to list items. The first row shows the word, its meaning,
 * its part of speech and an optional speak button, and each later row shows only one more meaning
 * and its part of speech. Meanings in column 2 are decrypted on every bind with a key built once
 * in init. newView picks a layout and its holder by cursor position, and getItemViewType keeps
 * recycled views of the same kind, so the casts in bindView hold.
 */
package app.dictionary

import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.ImageButton
import android.widget.TextView
import speech.TextToSpeechPlayer
import com.dortelor.zia.englishtourdudictionary.R
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

class DictionaryAdapter(context: Context?, cursor: Cursor?, flags: Int, private val mTextToSpeechPlayer: TextToSpeechPlayer, private val speechEnabled: Boolean) : CursorAdapter(context, cursor, flags) {
    private val passwordSeed = "6qvkpxn"
    /**
     * Filled in init, before any bind, with passwordSeed plus the suffix from PasswordSuffixer,
     * and used as the DES key material in decrypt.
     */
    private var derivedKey = ""

    init {
        derivedKey = PasswordSuffixer().appendSuffix(passwordSeed)
    }

    // Meanings are stored DES-encrypted and Base64-encoded
    private fun decrypt(encrypted: String?): String? {
        // A NULL column comes back from getString as null and is passed on without any decoding.
        if (encrypted == null) {
            return null
        }
        var plainText: String?
        try {
            val cipherBytes = Base64.decode(encrypted, Base64.DEFAULT)
            // DESKeySpec reads only the first 8 bytes of the key and throws if fewer are given.
            // The key factory and the cipher are created again on each call.
            plainText = String(
                    SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(derivedKey.toByteArray(Charset.forName(
                        "UTF8")))).let {
                        Cipher.getInstance("DES").let { instance ->
                            instance.init(Cipher.DECRYPT_MODE, it)
                            instance.doFinal(cipherBytes)
                        }
                    }, Charsets.UTF_8)
        }
        catch(e: Exception) {
            // Any failure, such as malformed Base64 or bad padding, yields null, so the row shows
            // an empty meaning instead of crashing the list.
            plainText = null
        }

        return plainText
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // Columns are read by index: 1 is the word, 2 the encrypted meaning, 3 the part of speech.
        // Only row 0 has a word view.
        if(cursor.position == 0) {
            // The cast succeeds only because newView and getItemViewType both use position 0 to
            // choose the word layout.
            val viewHolder = view.tag as WordViewHolder
            viewHolder.wordView.setText(cursor.getString(1))
            viewHolder.meaningView.setText(this.decrypt(cursor.getString(2)))
            viewHolder.partOfSpeechView.setText(cursor.getString(3))
        }
        else {
            val viewHolder = view.tag as MeaningViewHolder
            viewHolder.meaningView.setText(this.decrypt(cursor.getString(2)))
            viewHolder.partOfSpeechView.setText(cursor.getString(3))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Must agree with the cursor.position test in newView. CursorAdapter moves the cursor to
        // the row before calling newView or bindView, so the two match.
        return if(position == 0) 0 else 1
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        var itemView: View
        if(cursor.position == 0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.list_view_item, parent, false)
            // Hiding the button leaves its listener in place, but a GONE button cannot be tapped.
            if(!this.speechEnabled) {
                // The button takes no space when speech is off.
                itemView.findViewById<ImageButton>(R.id.ibtnSpeech).visibility = View.GONE
            }

            itemView.tag = WordViewHolder(itemView)
        }
        else {
            itemView = LayoutInflater.from(context).inflate(R.layout.list_view_item1, parent, false)
            itemView.tag = MeaningViewHolder(itemView)
        }

        return itemView
    }

    inner class MeaningViewHolder(view: View) {
        val meaningView: TextView = view.findViewById(R.id.tvMeaning)
        val partOfSpeechView: TextView = view.findViewById(R.id.tvPartOfSpeech)
    }

    inner class WordViewHolder(view: View) : View.OnClickListener {
        val meaningView: TextView
        private val speechButton: ImageButton
        val partOfSpeechView: TextView
        val wordView: TextView

        init {
            this.wordView = view.findViewById(R.id.tvWord)
            this.meaningView = view.findViewById(R.id.tvMeaning)
            this.partOfSpeechView = view.findViewById(R.id.tvPartOfSpeech)
            this.speechButton = view.findViewById(R.id.ibtnSpeech)
            this.speechButton.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Reads the word view's text at click time, so it speaks the word most recently bound
            // to this row.
            this@DictionaryAdapter.mTextToSpeechPlayer.speak(this.wordView.getText().toString())
        }
    }

    inner class PasswordSuffixer {
        fun appendSuffix(password: String): String {
            return password + "DuOg7K5"
        }
    }

}
