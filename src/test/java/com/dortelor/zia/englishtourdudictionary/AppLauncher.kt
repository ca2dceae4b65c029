package com.dortelor.zia.englishtourdudictionary

import android.app.SearchManager
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * The app's start, not a test: Robolectric is the host here, so this does the launcher's part. It
 * starts MainActivity, searches each word named in the system property "words", and prints the
 * rows that the list then shows (word, meaning, part of speech).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val controller = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        val list = controller.get().findViewById<ListView>(R.id.listView)
        for (word in System.getProperty("words", "").split(" ").filter { it.isNotBlank() }) {
            controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, word))
            shadowOf(Looper.getMainLooper()).idle()
            println("$word:")
            for (i in 0 until list.adapter.count) {
                val row = list.adapter.getView(i, null, list)
                val cells = listOf(R.id.tvWord, R.id.tvMeaning, R.id.tvPartOfSpeech)
                    .mapNotNull { row.findViewById<TextView>(it)?.text }
                println("  " + cells.joinToString(" | "))
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("words", args.joinToString(" "))
            exitProcess(if (JUnitCore.runClasses(AppLauncher::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
