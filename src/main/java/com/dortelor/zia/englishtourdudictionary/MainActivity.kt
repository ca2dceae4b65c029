/*
 * Hosts an English–Urdu dictionary screen with a search box, a list of past searches and a list of
 * definitions, all read through the app's content provider. The words URI supplies a query's
 * definitions, and history rows come back through loader 10, newest first. The history list and
 * the definitions share one list on small screens; on large screens the definitions go to a second
 * list. The atRootScreen flag records which set the main list is showing. A custom on-screen
 * keyboard can replace the system input method, and each of its key presses edits the search query
 * text directly.
 */
package com.dortelor.zia.englishtourdudictionary

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dortelor.zia.englishtourdudictionary.data.DataProvider
import dictionary.DictionaryHelper
import app.dictionary.DictionaryAdapter
import app.dictionary.HistoryPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import speech.TextToSpeechPlayer

/**
 * Loader 10 is the only loader started here, and onLoadFinished hands its history cursor to
 * onCursorLoaded.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener,
    LoaderManager.LoaderCallbacks<Cursor> {

    private lateinit var listView: ListView
    private lateinit var columns: Array<String>
    private lateinit var viewIds: IntArray
    private lateinit var shUrduKey: SwitchCompat
    private lateinit var cursorAdapter: SimpleCursorAdapter

    /**
     * True while listView shows history rows; search clears it only on small screens, and
     * onCursorLoaded sets it again.
     */
    private var atRootScreen = true
    /**
     * Set when the layout contains rightListView, so definitions go to that list and the main list
     * keeps the history.
     */
    private var hasRightList = false
    private var rightListView: ListView? = null

    private lateinit var searchView: SearchView
    private var dictionaryAdapter: DictionaryAdapter? = null
    private lateinit var imm: InputMethodManager
    private var keyboardShown = false
    private var keyboardLayout: TableLayout? = null
    private lateinit var rootConstraintLayout: FrameLayout
    /**
     * Row count of the most recently loaded history cursor, or 0 when the cursor is null;
     * saveToHistory compares it with historyLimit.
     */
    private var historyCount = 0
    /**
     * Maximum number of history rows, kept up to date from HistoryPrefs only while the activity is
     * resumed.
     */
    private var historyLimit = 0
    private var historyLimitJob: Job? = null
    private lateinit var closeButton: ImageView
    private lateinit var searchAutoCompleteTextView: AutoCompleteTextView
    private lateinit var mTextToSpeechPlayer: TextToSpeechPlayer
    private lateinit var loaderManager: LoaderManager

    private var lastQuery = ""

    private fun setKeyboardVisible(visible: Boolean) {
        keyboardShown = visible
        Log.d("Toggle", "changed")
        // Clicking close clears the query, hides the system input method and hides keyboardLayout,
        // so the keyboard must be shown again after this call.
        closeButton.performClick()
        if (keyboardShown) {
            // Set dropdown height to 200dp when keyboard is active
            searchAutoCompleteTextView.dropDownHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics
            ).toInt()
            // The keyboard layout is inflated and added to the root only once; later toggles just
            // change its visibility.
            if (keyboardLayout == null) {
                keyboardLayout = LayoutInflater.from(this)
                    .inflate(R.layout.keyboard, rootConstraintLayout, false) as TableLayout
                rootConstraintLayout.addView(
                    keyboardLayout,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            } else {
                keyboardLayout?.visibility = View.VISIBLE
            }
            val extraPadding =
                resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
            rootConstraintLayout.setPadding(0, 0, 0, extraPadding)
        } else {
            keyboardLayout?.visibility = View.GONE
            searchAutoCompleteTextView.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT // wrap content when no keyboard
            rootConstraintLayout.setPadding(
                0, 0, 0, 0
            )
        }
    }

    /**
     * Keeps history at no more than historyLimit rows by overwriting the oldest one once the limit
     * is reached.
     */
    private fun saveToHistory(word: String) {
        val time = System.currentTimeMillis()
        val contentValues = ContentValues().apply {
            put("word", word)
            put("time", time)
        }
        // historyCount comes from the last loaded cursor. For example, with a limit of 50 and 50
        // rows, the row with the smallest time gets the new word and time, so the count stays at
        // 50.
        if (historyCount >= historyLimit) {
            contentResolver.update(
                DataProvider.historyUri,
                contentValues,
                " time = (select MIN(time) from history)",
                null
            )
        } else {
            contentResolver.insert(DataProvider.historyUri, contentValues)
        }
    }

    private fun handleViewIntent(uri: Uri) {
        // The final path segment is treated as a suggestion id and appended to suggestionsUri.
        uri.lastPathSegment.let { id ->
            // load word via provider
            val suggestionUri = DataProvider.suggestionsUri.buildUpon().appendPath(id).build()
            val cursor = checkNotNull(contentResolver.query(suggestionUri, null, null, null, null))
            // Column 1 of the first row is read as the word; when the query returns no rows,
            // nothing is searched.
            val word = cursor.use { if (it.moveToFirst()) it.getString(1) else null }
            word?.let { search(it) }
        }
    }

    /**
     * From the definitions view, restarting loader 10 brings back the history list, because
     * onCursorLoaded installs a new history adapter and sets atRootScreen. At the history list,
     * back closes the activity.
     */
    private fun handleBack() = if (!atRootScreen) {
        loaderManager.restartLoader(10, null, this)
        keyboardLayout?.apply { visibility = View.GONE }
        keyboardShown = false
    } else finish()

    private fun handleIntent(intent: Intent) {
        when {
            // A view intent opens a picked suggestion by id, while a search intent carries the
            // typed text in SearchManager.QUERY.
            intent.action == Intent.ACTION_VIEW -> intent.data?.let { handleViewIntent(it) }
            intent.action == Intent.ACTION_SEARCH -> intent.getStringExtra(SearchManager.QUERY)
                ?.let { search(it) }
        }
    }

    private fun initViews() {
        // searchView must already be assigned, which is why onCreate calls setupSearchView before
        // this method.
        searchAutoCompleteTextView =
            searchView.findViewById(R.id.search_src_text)
        shUrduKey = findViewById(R.id.shUrduKey)
        // Find our toolbar
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        listView = findViewById(R.id.listView)
        // Start with the search history adapter
        listView.adapter = cursorAdapter

        // The first column "_id" is paired with view id 0, so it is fetched but bound to no view.
        columns = arrayOf(
            "_id",
            "word",
            "meaning",
            "part_of_speech"
        )
        // the XML defined views which the data will be bound to
        viewIds = intArrayOf(
            0,
            R.id.tvWord,
            R.id.tvMeaning,
            R.id.tvPartOfSpeech
        )
        // the right-hand list only exists in the large-screen layout
        // for large screen
        if (findViewById<View?>(R.id.rightListView) != null) {
            hasRightList = true
            rightListView = findViewById(R.id.rightListView)
        }
        // for small screen
        else {
            // Small screens get a button that reloads history into the main list, which is their
            // way back from definitions.
            findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { restartLoader() }
        }

    }

    private fun setupListeners() {
        shUrduKey.setOnCheckedChangeListener { _, isChecked ->
            setKeyboardVisible(isChecked)
        }

        searchAutoCompleteTextView.setOnClickListener(this)

        closeButton = searchView.findViewById(R.id.search_close_btn)
        // The soft input is hidden using the token of the tapped button's window.
        closeButton.setOnClickListener { view ->
            searchAutoCompleteTextView.setText("")
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            keyboardLayout?.apply { visibility = View.GONE }
        }
        // Rows are read as history rows only at the root screen, because on small screens this
        // list holds definitions after a search.
        listView.setOnItemClickListener { _, view, _, _ ->
            if (atRootScreen) {
                view.findViewById<TextView>(R.id.historyTextView).let { search(it.text.toString()) }
            }
        }
    }

    private fun setupSearchView() {

        // Use the SearchManager to get access to the search configuration
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        searchView = findViewById(R.id.searchView)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Ensure the SearchView is clickable
        searchView.isClickable = true
        // Set up the searchView from the search manager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // Int.MAX_VALUE removes the width cap, so the SearchView can fill all the width its layout
        // gives it.
        searchView.maxWidth = Int.MAX_VALUE

        // don't iconify the widget; show it expanded
        searchView.setIconifiedByDefault(false)

        // make the submit button available
        searchView.isSubmitButtonEnabled = true

        // allow refining the query from suggestions
        searchView.isQueryRefinementEnabled = true
        searchView.isFocusable = true
    }

    private fun restartLoader() {
        loaderManager.restartLoader(10, null, this)
    }

    /**
     * The query text becomes a path segment of wordsUri, and results are sorted by word. The
     * search is saved to history only when at least one definition row is found.
     */
    private fun search(query: String) {
        val uri = DataProvider.wordsUri.buildUpon().appendPath(query).build()
        checkNotNull(contentResolver.query(uri, columns, null, null, "word"))
            .apply {
                lastQuery = query
                // Speech is enabled only for queries made up entirely of ASCII letters. For
                // example, "apple" enables it, but "ice cream" does not because of the space.
                val speechEnabled = Regex("[A-Za-z]+").matches(query)
                if (moveToFirst()) saveToHistory(query)
                // The previous definitions cursor is closed before the new adapter takes over the
                // new cursor.
                dictionaryAdapter?.cursor?.close()
                dictionaryAdapter = DictionaryAdapter(
                    this@MainActivity,
                    this, 0, mTextToSpeechPlayer, speechEnabled
                )
                if (!hasRightList) listView.adapter = dictionaryAdapter
            }
        if (hasRightList) {
            rightListView!!.adapter = dictionaryAdapter
            // With two lists, the history list stays visible, so it is reloaded here to show the
            // search that was just saved.
            restartLoader()
        }
        if (atRootScreen && !hasRightList) atRootScreen = false
    }

    @SuppressLint("Recycle")
    fun onCursorLoaded(loader: Loader<Cursor>, cursor: Cursor?) {
        // The history count is updated on every load, including loads caused by clearing history
        // or by saveToHistory through restartLoader.
        cursor?.let {
            historyCount = it.count
        } ?: run {
            historyCount = 0
        }
        // The main list is showing definitions, so a new history adapter is built and installed in
        // place of the definitions adapter.
        if (!atRootScreen) {
            this.cursorAdapter = SimpleCursorAdapter(
                this, R.layout.history_list_items, cursor,
                arrayOf("word"),
                intArrayOf(R.id.historyTextView), 0
            )
            listView.adapter = cursorAdapter
        } else {
            // changeCursor also closes the cursor the adapter held before.
            cursorAdapter.changeCursor(cursor)
            cursorAdapter.notifyDataSetChanged()
        }
        // The list shows the history again
        atRootScreen = true
    }

    fun setStatusBarColor(window: Window, color: Int) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {  // Android 15
                // On Android 15 and later, the decor view is padded by the status bar's height and
                // painted in the given color, so the color appears behind the status bar. The
                // insets are returned unchanged, so child views still receive them.
                window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                    val top = insets.getInsets(WindowInsets.Type.statusBars()).top
                    view.setPadding(0, top, 0, 0)
                    view.setBackgroundColor(color)
                    insets
                }
            }

            else -> {
                @Suppress("DEPRECATION")
                window.statusBarColor = color
            }
        }
    }

    fun btnClicked(v: View) {
        when (v.id) {
            // Removes the last character, so "abc" becomes "ab"; an empty query is left unchanged.
            R.id.btnBackSpace -> searchView.query.toString().let {
                if (it.isNotEmpty())
                    searchView.setQuery(it.substring(0, it.length - 1), false)
            }

            R.id.btnSpace -> searchView.setQuery(
                searchView.query.toString() + " ",
                false
            )

            // The return key does nothing here; submitting is left to the SearchView's own submit
            // button.
            R.id.btnReturn -> {}
            else -> searchView.setQuery(
                searchView.query.toString() + (v as Button).text,
                false
            )
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        onCursorLoaded(loader, data)
    }

    /**
     * Tapping the search text while the custom keyboard is on hides the system input method and
     * shows the custom keyboard again.
     */
    override fun onClick(view: View) {
        if (keyboardShown) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            keyboardLayout?.visibility = View.VISIBLE
        }
    }


    /* Activity Lifecycle methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        rootConstraintLayout = findViewById(R.id.frameLayout)
        mTextToSpeechPlayer = TextToSpeechPlayer(this)

        setStatusBarColor(window, getColor(R.color.colorPrimaryDark))

        // The dictionary database is requested once here, before any search or history query goes
        // through the provider.
        DictionaryHelper(this).writableDatabase

        cursorAdapter = SimpleCursorAdapter(
            this, R.layout.history_list_items, null,
            arrayOf("word"), intArrayOf(R.id.historyTextView), 0
        )
        // The order matters: searchView is needed by initViews, and the views that initViews finds
        // are needed by setupListeners.
        setupSearchView()
        // set up view references and listeners
        initViews()

        setupListeners()

        title = ""

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
        loaderManager = LoaderManager.getInstance(this)
        loaderManager.initLoader(10, null, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the options menu from XML
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle presses on the action bar menu items
        when (item.itemId) {
            R.id.clear_history -> {
                // Confirming the dialog deletes every history row (the selection is null) and
                // reloads the list, which also resets historyCount.
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setTitle("Clear History")
                alertDialog.setMessage("Are You Sure")
                alertDialog.setPositiveButton("Ok") { _, _ ->
                    contentResolver.delete(DataProvider.historyUri, null, null)
                    restartLoader()
                    Toast.makeText(applicationContext, "History Cleared", Toast.LENGTH_SHORT)
                        .show()
                }.setNegativeButton("Cancel") { _, _ ->
                    // not doing anything it will get closed
                }
                alertDialog.show()

            }

            R.id.settings -> {
                startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
            }

            R.id.action_rate -> {
                // The store app's market scheme is tried first; if no app can handle it, the
                // store's web page is opened instead.
                val uri = Uri.parse("market://details?id=$packageName")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            }

            R.id.share -> {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey check nice dictionary app: https://play.google.com/store/apps/details?id=com.example.englishtourdudictionary"
                    )
                    type = "text/plain"
                }
                startActivity(sendIntent)
            }
        }
        // The base class still receives every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }


    override fun onRestart() {
        super.onRestart()
        // Reloads history when the activity returns from being stopped, so changes made elsewhere
        // are shown.
        restartLoader()
    }

    override fun onResume() {
        super.onResume()
        // Keep the history size limit in sync with the stored preference while resumed
        historyLimitJob = CoroutineScope(Dispatchers.IO).launch {
            HistoryPrefs.getHistoryFlow(this@MainActivity).collectLatest {
                historyLimit = it
            }
        }
    }

    override fun onPause() {
        super.onPause()
        historyLimitJob?.cancel()
    }

    override fun onStop() {
        super.onStop()
        // Stops any speech that is playing when the activity is no longer visible.
        mTextToSpeechPlayer.stop()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The id is ignored, so every loader gets all history rows, newest first (sorted by time
        // descending).
        return CursorLoader(
            this, DataProvider.historyUri, null, null,
            null, "time desc"
        )
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // swapCursor removes the cursor from the adapter without closing it, leaving the loader to
        // manage the cursor it returned.
        cursorAdapter.swapCursor(null)
    }


}
