/*
 * Opens SettingsActivity from MainActivity's menu and feeds history sizes to the history-size
 * preference the way its dialog does, then checks the stored size through HistoryPrefs' flow and
 * the history row count through DataProvider. A blank size is refused with a toast, a larger one
 * is stored at once and a non-integer is refused. A smaller one asks first, keeping everything on
 * cancel and storing the size and clearing the history on OK. Up finishes the activity.
 */
package com.dortelor.zia.englishtourdudictionary

import android.content.ContentValues
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceFragmentCompat
import app.dictionary.HistoryPrefs
import com.dortelor.zia.englishtourdudictionary.data.DataProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun historySizeIsCheckedStoredOrConfirmedAndUpCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HistoryPrefs.setHistorySize(main, 50)
        shadowOf(main).clickMenuItem(R.id.settings)
        val settings = Robolectric.buildActivity(
            SettingsActivity::class.java, shadowOf(main).nextStartedActivity
        ).setup().get()
        val fragment = settings.supportFragmentManager
            .findFragmentById(R.id.settingsContainer) as PreferenceFragmentCompat
        // The fragment reads the stored size asynchronously, so entries must wait until it has
        // loaded 50.
        waitFor { ReflectionHelpers.getField<Int>(fragment, "historySize") == 50 }
        val preference = fragment.findPreference<EditTextPreference>("pref_history_size")!!
        // What the preference's dialog does with the text that the user enters
        val enter = { text: String -> if (preference.callChangeListener(text)) preference.text = text }
        // Blocks for the flow's current value, which is the stored size.
        val stored = { runBlocking { HistoryPrefs.getHistoryFlow(main).first() } }
        val history = { main.contentResolver.query(DataProvider.historyUri, null, null, null, null)!!.use { it.count } }
        val lastDialog = { ShadowDialog.getLatestDialog() as AlertDialog }
        // One history row, so that the cancel and confirm branches can be told apart by the row
        // count.
        main.contentResolver.insert(DataProvider.historyUri, ContentValues().apply { put("word", "sun"); put("time", 1L) })

        enter(" ")
        assertEquals("Size cannot be empty", ShadowToast.getTextOfLatestToast())
        // The refused text leaves the preference at its old value.
        assertEquals("50", preference.text)

        enter("80")
        assertEquals(80, stored())
        enter("1.5")
        // A non-integer is refused and the previous 80 stays.
        assertEquals("80", preference.text)

        enter("20")
        assertEquals("Clear History?", lastDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        lastDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { preference.text == "50" }
        // Cancelling leaves the stored 80 and the one history row in place.
        assertEquals(80, stored())
        assertEquals(1, history())

        enter("20")
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming stores 20 and deletes every history row.
        waitFor { stored() == 20 }
        assertEquals(0, history())

        // The up button finishes the settings screen.
        shadowOf(settings).clickMenuItem(android.R.id.home)
        assertTrue(settings.isFinishing)
    }
}
