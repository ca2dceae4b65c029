/*
 * Robolectric tests that reach DataProvider through the application's ContentResolver. Suggestion
 * queries go through the path and selection that the searchable configuration sends, and strings
 * reads one column from each row of the result. The tests cover prefix suggestions, word and
 * suggestion-id lookups, and insert, update and delete on history. They also check that the words
 * URI cannot be changed, that unknown paths throw, and the MIME types that getType returns.
 */
package com.dortelor.zia.englishtourdudictionary.data

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataProviderTest {
    private val resolver = RuntimeEnvironment.getApplication().contentResolver
    private val base = "content://com.dortelor.zia.englishtourdudictionary"

    /**
     * Walks the cursor to its end, collecting the column from each row, and closes it; a null
     * cursor fails at !!.
     */
    private fun Cursor?.strings(column: String) = this!!.use { c ->
        generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(column)) else null }.toList()
    }

    // The query that the searchable configuration declares: selection "word LIKE ?", the typed text
    private fun suggest(text: String) = resolver.query(
        Uri.parse("$base/search_suggest_query/$text"), null, "word LIKE ?", arrayOf(text), null
    )

    @Test
    fun suggestionsArePrefixMatchesOfAtMostTenDistinctWords() {
        // Only the two words starting with "l" come back, so matching is by prefix.
        assertEquals(listOf("light", "love"), suggest("l").strings("suggest_text_1"))
        val words = suggest("w").strings("suggest_text_1")
        // "w" matches more words than this, and the result is cut to ten, distinct and in
        // ascending order.
        assertEquals(10, words.size)
        assertEquals(words.distinct().sorted(), words)
        // Empty text gives a null cursor instead of every word.
        assertNull(suggest(""))
    }

    @Test
    fun wordsAndSuggestionIdsFindTheirRows() {
        // words/<word> returns one row per meaning, here noun then verb.
        assertEquals(listOf("noun", "verb"),
            resolver.query(Uri.parse("$base/words/watch"), null, null, null, null).strings("part_of_speech"))
        // A suggestion's _id resolves through suggestions/<id> back to its word.
        val id = suggest("moon").strings("_id").single()
        assertEquals(listOf("moon"), resolver.query(Uri.parse("$base/suggestions/$id"), null, null, null, null).strings("word"))
    }

    @Test
    fun historyRowsAreInsertedUpdatedAndDeleted() {
        val history = DataProvider.historyUri
        resolver.insert(history, ContentValues().apply { put("word", "sun"); put("time", 1L) })
        resolver.insert(history, ContentValues().apply { put("word", "moon"); put("time", 2L) })
        val update = ContentValues().apply { put("word", "city"); put("time", 3L) }
        // The selection is passed through, so only the oldest row, time 1, is replaced; ordering
        // by time then gives moon, city.
        assertEquals(1, resolver.update(history, update, " time = (select MIN(time) from history)", null))
        assertEquals(listOf("moon", "city"), resolver.query(history, null, null, null, "time").strings("word"))
        // A null selection deletes all rows and returns the count.
        assertEquals(2, resolver.delete(history, null, null))
        assertEquals(emptyList<String>(), resolver.query(history, null, null, null, null).strings("word"))
    }

    @Test
    fun otherUrisChangeNothingOrThrow() {
        val words = Uri.parse("$base/words/sun")
        resolver.insert(words, ContentValues().apply { put("word", "x") })
        // The words URI is read-only: the insert adds nothing, update and delete return 0, and the
        // lookup below still finds one row.
        assertEquals(0, resolver.update(words, ContentValues().apply { put("word", "x") }, null, null))
        assertEquals(0, resolver.delete(words, null, null))
        assertEquals(listOf("sun"), resolver.query(words, null, null, null, null).strings("word"))
        assertThrows(UnsupportedOperationException::class.java) {
            resolver.query(Uri.parse("$base/unknown"), null, null, null, null)
        }
        assertEquals("vnd.android.cursor.dir/vnd.com.khan.zia.englishtourdudictionary", resolver.getType(words))
        assertEquals("vnd.android.cursor.item/vnd.com.khan.zia.englishtourdudictionary",
            resolver.getType(Uri.parse("$base/suggestions/1")))
        // Unknown paths throw from query and from getType alike, with different exception types.
        assertThrows(IllegalArgumentException::class.java) { resolver.getType(Uri.parse("$base/unknown")) }
    }
}
