package dictionary

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dortelor.zia.englishtourdudictionary.R

/**
 * The dictionary database: a words table, one row per meaning, filled from res/raw/words on
 * creation (word, DES-encrypted Base64 meaning and part of speech, tab-separated), and the search
 * history table.
 */
class DictionaryHelper(private val context: Context) :
    SQLiteOpenHelper(context, "dictionary.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE words (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL, " +
                "meaning TEXT, part_of_speech TEXT)"
        )
        db.execSQL(
            "CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, time INTEGER)"
        )
        context.resources.openRawResource(R.raw.words).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.forEach { line ->
                val (word, meaning, partOfSpeech) = line.split('\t')
                db.insert("words", null, ContentValues().apply {
                    put("word", word)
                    put("meaning", meaning)
                    put("part_of_speech", partOfSpeech)
                })
            }
        }
    }

    // Only version 1 of the schema exists.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
