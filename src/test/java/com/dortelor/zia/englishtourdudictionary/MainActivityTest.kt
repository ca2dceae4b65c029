/*
 * Robolectric tests that drive MainActivity with the intents a launcher, the search box and a
 * picked suggestion deliver, then read what its list shows. launch stores the history size through
 * HistoryPrefs and waits until the activity has read it and the history cursor has loaded. search
 * moves the clock forward and delivers ACTION_SEARCH. rows renders each adapter position and keeps
 * the text of whichever known TextViews the row has, so result rows give word, meaning and part of
 * speech and history rows give one word. waitFor idles the main looper while loaders and DataStore
 * finish on their own threads.
 */
package com.dortelor.zia.englishtourdudictionary

import android.app.AlertDialog
import android.app.SearchManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Insets
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cursoradapter.widget.SimpleCursorAdapter
import app.dictionary.HistoryPrefs
import com.dortelor.zia.englishtourdudictionary.data.DataProvider
import dictionary.DictionaryHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Getters, so each use reads from the activity the controller holds at that moment.
     */
    private val activity get() = controller.get()
    private val list get() = activity.findViewById<ListView>(R.id.listView)
    private val searchView get() = activity.findViewById<SearchView>(R.id.searchView)

    // Starts the app as the launcher does, once the stored size and the history have loaded
    private fun launch(historySize: Int = 50) {
        // Stored before the activity is built so that it reads this size when it starts.
        HistoryPrefs.setHistorySize(RuntimeEnvironment.getApplication(), historySize)
        controller = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        waitFor {
            // Waits for both the limit, which is read asynchronously, and the history cursor; a
            // test that went on before either had loaded would race with them.
            ReflectionHelpers.getField<Int>(activity, "historyLimit") == historySize &&
                (list.adapter as SimpleCursorAdapter).cursor != null
        }
    }

    private fun search(word: String) {
        // Moves the shadow clock a second forward so that searches made back to back are not
        // stamped with the same time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, word))
    }

    private fun rows(listView: ListView = list) = (0 until listView.adapter.count).map { i ->
        val row = listView.adapter.getView(i, null, listView)
        // mapNotNull drops ids a row lacks and null texts; as the expected lists show, only the
        // first meaning row of a word yields a word cell.
        listOf(R.id.tvWord, R.id.tvMeaning, R.id.tvPartOfSpeech, R.id.historyTextView)
            .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
    }

    /**
     * single fails if any row is not a one-cell history row.
     */
    private fun history() = rows().map { it.single() }

    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    /**
     * Holds only once the list shows the history adapter with exactly these words, newest first;
     * no words waits for an empty history.
     */
    private fun waitForHistory(vararg words: String) =
        waitFor { list.adapter is SimpleCursorAdapter && history() == words.toList() }

    @Test
    fun startShowsToolbarSearchKeyboardSwitchMenuAndEmptyHistory() {
        launch()
        assertFalse(searchView.isIconified)
        assertNotNull(activity.findViewById<SwitchCompat>(R.id.shUrduKey))
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals(4, menu.size())
        assertNotNull(menu.findItem(R.id.settings))
        assertEquals(emptyList<String>(), history())
        // Opens the database directly; the words table is filled from the raw words resource when
        // DictionaryHelper creates it.
        DictionaryHelper(activity).readableDatabase.rawQuery("SELECT COUNT(*) FROM words", null).use {
            it.moveToFirst()
            assertTrue(it.getInt(0) >= 12)
        }
    }

    @Test
    fun searchShowsEveryMeaningDecryptedWithSpeechOnlyForEnglish() {
        launch()
        search("light")
        // "light" has three meanings, so three rows, with the word only on the first one.
        assertEquals(
            listOf(
                listOf("light", "روشنی", "noun"),
                listOf("ہلکا", "adjective"),
                listOf("جلانا", "verb")
            ), rows()
        )
        val speech = { list.adapter.getView(0, null, list).findViewById<View>(R.id.ibtnSpeech) }
        // The speech button shows for an English word and is gone for an Urdu one.
        assertEquals(View.VISIBLE, speech().visibility)
        search("پانی")
        assertEquals(listOf(listOf("پانی", "water", "noun")), rows())
        assertEquals(View.GONE, speech().visibility)
    }

    @Test
    fun pickedSuggestionSearchesItsWord() {
        launch()
        // Queries the suggestion URI the way the search box does and takes the intent data id of
        // the first match for "boo".
        val id = activity.contentResolver.query(
            Uri.parse("content://com.dortelor.zia.englishtourdudictionary/search_suggest_query/boo"),
            null, "word LIKE ?", arrayOf("boo"), null
        )!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow("suggest_intent_data_id")) }
        // Picking a suggestion delivers ACTION_VIEW with that id, which the activity turns into a
        // search for its word.
        controller.newIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("content://com.dortelor.zia.englishtourdudictionary/suggestions/$id"))
        )
        assertEquals(listOf("book", "کتاب", "noun"), rows()[0])
    }

    @Test
    fun historyIsNewestFirstTappableAndBackReturnsToItThenCloses() {
        launch()
        search("water")
        // A word with no match is left out of the history, as the wait below shows.
        search("qqq")
        search("book")
        // Back from a result list shows the history.
        back()
        waitForHistory("book", "water")
        // Tapping row 1, "water", searches it again; that search is added as a new entry on top
        // while the older "water" stays, so repeated words are kept.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 0)
        assertEquals(listOf("water", "پانی", "noun"), rows()[0])
        back()
        waitForHistory("water", "book", "water")
        // Back from the history closes the activity.
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun atTheStoredHistoryLimitTheOldestEntryIsOverwritten() {
        launch(historySize = 2)
        search("water")
        search("book")
        back()
        waitForHistory("book", "water")
        // With the limit of 2 reached, this search replaces the oldest entry, "water".
        search("light")
        back()
        waitForHistory("light", "book")
        // The stored size is followed only while resumed, and read again on resume
        val limit = { ReflectionHelpers.getField<Int>(activity, "historyLimit") }
        controller.pause()
        HistoryPrefs.setHistorySize(activity, 3)
        // Gives the DataStore time to deliver the new size, which the paused activity must not
        // take up.
        Thread.sleep(500)
        assertEquals(2, limit())
        controller.resume()
        waitFor { limit() == 3 }
    }

    @Test
    @Config(qualifiers = "large")
    fun largeScreenShowsResultsBesideTheReloadedHistory() {
        // On a large screen, results go into the right-hand list while the left list reloads the
        // history.
        launch()
        search("water")
        val rightList = activity.findViewById<ListView>(R.id.rightListView)
        assertEquals(listOf("water", "پانی", "noun"), rows(rightList)[0])
        waitForHistory("water")
    }

    @Test
    fun fabReloadsHistoryIntoTheList() {
        launch()
        search("water")
        activity.findViewById<View>(R.id.fab).performClick()
        waitForHistory("water")
    }

    @Test
    fun clearHistoryAsksAndClearsOnlyOnOk() {
        launch()
        search("water")
        back()
        waitForHistory("water")
        shadowOf(activity).clickMenuItem(R.id.clear_history)
        // The negative button keeps the history; the positive one clears it and shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitForHistory("water")
        shadowOf(activity).clickMenuItem(R.id.clear_history)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitForHistory()
        assertEquals("History Cleared", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun urduKeyboardTypesIntoTheQueryAndHides() {
        launch()
        val switch = activity.findViewById<SwitchCompat>(R.id.shUrduKey)
        switch.isChecked = true
        // The Urdu keyboard is the first child of frameLayout, shown while the switch is on.
        val keyboard = activity.findViewById<ViewGroup>(R.id.frameLayout).getChildAt(0) as TableLayout
        assertEquals(View.VISIBLE, keyboard.visibility)
        val key = { id: Int -> keyboard.findViewById<Button>(id).performClick() }
        // Backspace on an empty query leaves it empty.
        key(R.id.btnBackSpace)
        assertEquals("", searchView.query.toString())
        ((keyboard.getChildAt(0) as TableRow).getChildAt(1) as Button).performClick()
        key(R.id.btnSpace)
        key(R.id.btnReturn)
        // The key at row 0, column 1 typed one letter, space added a space and return left the
        // text as it was.
        assertEquals("ب ", searchView.query.toString())
        key(R.id.btnBackSpace)
        assertEquals("ب", searchView.query.toString())
        // The close button clears the query and hides the keyboard, and turning the switch off
        // keeps it hidden.
        searchView.findViewById<View>(R.id.search_close_btn).performClick()
        assertEquals("", searchView.query.toString())
        assertEquals(View.GONE, keyboard.visibility)
        switch.isChecked = false
        assertEquals(View.GONE, keyboard.visibility)
    }

    @Test
    fun speechButtonSpeaksTheWordAndStopStopsIt() {
        launch()
        search("water")
        // Pressing the row's speech button speaks that row's word; pausing and stopping the
        // activity then stops the engine.
        list.adapter.getView(0, null, list).findViewById<ImageButton>(R.id.ibtnSpeech).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("water", tts.lastSpokenText)
        controller.pause().stop()
        assertTrue(tts.isStopped)
    }

    @Test
    fun rateOpensTheStoreOrElseTheWebPage() {
        launch()
        shadowOf(activity).clickMenuItem(R.id.action_rate)
        // Nothing has yet made startActivity check for a handler, so the first click starts the
        // store's market: link.
        assertEquals("market", shadowOf(activity).nextStartedActivity.data!!.scheme)
        val web = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=${activity.packageName}")
        )
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        // With the web page resolvable and activity checks on, an intent nothing handles makes
        // startActivity throw, so this click falls back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(activity).clickMenuItem(R.id.action_rate)
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun shareSendsTheTextAsPlainText() {
        launch()
        shadowOf(activity).clickMenuItem(R.id.share)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))
    }

    @Test
    fun statusBarIsPaintedByInsetFromSdk35AndByWindowColourBefore() {
        // The status bar inset of 24 becomes the decor view's top padding, and its background is
        // primary dark, in both activities; then SDK_INT is faked as 34 so that setStatusBarColor
        // takes the window colour path.
        launch()
        val color = activity.getColor(R.color.colorPrimaryDark)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        for (decor in listOf(activity.window.decorView, settings.window.decorView)) {
            decor.dispatchApplyWindowInsets(
                WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build()
            )
            assertEquals(24, decor.paddingTop)
            assertEquals(color, (decor.background as ColorDrawable).color)
        }
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 34)
        try {
            activity.setStatusBarColor(activity.window, android.graphics.Color.RED)
            @Suppress("DEPRECATION")
            assertEquals(android.graphics.Color.RED, activity.window.statusBarColor)
        } finally {
            // Put back in finally so that a failed assertion does not leave the faked level in
            // place.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
