/*
 * Gives content-URI access to the dictionary's SQLite database. A matcher built by UriConfig turns
 * each URI into a code. query uses that code to pick an exact word lookup, an id lookup, a prefix
 * suggestion search or a query on the history table. insert, update and delete act only on the
 * history URI. The single database handle opened in onCreate is shared by all these calls.
 */
package com.dortelor.zia.englishtourdudictionary.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;

import dictionary.DictionaryHelper;

public final class DataProvider extends ContentProvider {

    private static final Uri baseUri;
    public static final Uri suggestionsUri;
    public static final Uri wordsUri;
    public static final UriConfig config = new UriConfig();
    public static final Uri historyUri;
    /**
     * Static fields initialise in the order they are written, so config is already set when this
     * matcher is built.
     */
    private static final UriMatcher uriMatcher = UriConfig.getUriMatcher(config);
    private SQLiteDatabase mDatabase;
    private DictionaryHelper dbHelper;

    static {
        Uri base = Uri.parse("content://com.dortelor.zia.englishtourdudictionary");
        baseUri = base;
        Uri suggestions = base.buildUpon().appendPath("suggestions").build();
        suggestionsUri = suggestions;
        Uri words = base.buildUpon().appendPath("words").build();
        wordsUri = words;
        Uri history = base.buildUpon().appendPath("history").build();
        historyUri = history;
    }

    @Override
    public boolean onCreate() {
        DictionaryHelper dictionaryHelper = new DictionaryHelper(getContext());
        // The handle is kept for the provider's lifetime, and writes to history use it as well.
        this.dbHelper = dictionaryHelper;
        SQLiteDatabase readableDatabase = dictionaryHelper.getReadableDatabase();
        this.mDatabase = readableDatabase;
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        int match = uriMatcher.match(uri);
        Cursor cursor = null;
        switch (match) {
            case 100:
                cursor = queryHistoryById(uri, strArr, str2);
                break;
            // For example, .../words/apple reaches code 101 and returns the row whose word is
            // exactly apple.
            case 101:
                cursor = queryWordByUri(uri, strArr);
                break;
            case 102:
                Log.e("DataProvider", strArr2[0]);
                // The selection arguments must hold at least one element. An empty first argument
                // returns null instead of a cursor, so an empty query gives no suggestions.
                if (strArr2[0].length() == 0) {
                    return null;
                }
                Log.d("l", "" + strArr2.length);
                cursor = querySuggestions(strArr, str, strArr2);
                break;
            case 103:
                SQLiteDatabase sQLiteDatabase = this.mDatabase;
                cursor = sQLiteDatabase.query("history", strArr, str, strArr2, null, null, str2);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        Context context = getContext();
        // Registers the cursor for change notifications sent on this same URI.
        cursor.setNotificationUri(context.getContentResolver(), uri);
        return cursor;
    }

    // Prefix search on words, at most 10 distinct results
    private final Cursor querySuggestions(String[] strArr, String str, String[] strArr2) {
        String str2 = strArr2[0];
        SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
        sQLiteQueryBuilder.setTables("words");
        sQLiteQueryBuilder.setDistinct(true);
        // Lets callers ask for the suggestion column names, which the builder rewrites into
        // expressions on the words table.
        sQLiteQueryBuilder.setProjectionMap(UriConfig.getProjectionMap(config));
        SQLiteDatabase sQLiteDatabase = this.mDatabase;
        // Only the first argument is used, with % added to it, so 'app' becomes 'app%'. The
        // caller's selection must contain one ? placeholder, such as word LIKE ?, for this to act
        // as a prefix match. Grouping and ordering by word gives results in alphabetical order.
        Cursor query = sQLiteQueryBuilder.query(sQLiteDatabase, strArr, str, new String[]{str2 + "%"}, "word", null, "word", "10");
        return query;
    }

    private final Cursor queryWordByUri(Uri uri, String[] strArr) {
        String lastPathSegment = uri.getLastPathSegment();
        SQLiteDatabase sQLiteDatabase = this.mDatabase;
        Cursor query = sQLiteDatabase.query("words", strArr, "word = ?", new String[]{lastPathSegment}, null, null, null);
        return query;
    }

    /**
     * The id comes from the numeric segment of suggestions/#, and the third parameter is the sort
     * order.
     */
    private final Cursor queryHistoryById(Uri uri, String[] strArr, String str) {
        String lastPathSegment = uri.getLastPathSegment();
        SQLiteDatabase sQLiteDatabase = this.mDatabase;
        Cursor query = sQLiteDatabase.query("words", strArr, "_id = ?", new String[]{lastPathSegment}, null, null, str);
        return query;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Any other URI is silently ignored, and the new row's URI is never returned: the result
        // is always null.
        if (uriMatcher.match(uri) == 103) {
            SQLiteDatabase sQLiteDatabase = this.mDatabase;
            sQLiteDatabase.insert("history", null, contentValues);
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        // A URI other than history reports zero rows affected instead of throwing.
        if (uriMatcher.match(uri) != 103) {
            return 0;
        }
        SQLiteDatabase sQLiteDatabase = this.mDatabase;
        return sQLiteDatabase.delete("history", str, strArr);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        if (uriMatcher.match(uri) != 103) {
            return 0;
        }
        SQLiteDatabase sQLiteDatabase = this.mDatabase;
        return sQLiteDatabase.update("history", contentValues, str, strArr);
    }

    @Override
    public String getType(Uri uri) {
        int match = uriMatcher.match(uri);
        // Codes 101, 102 and 103 can return several rows, so they get the directory type. Code 100
        // addresses a single id, so it gets the item type.
        if (match == 101 || match == 102 || match == 103) {
            return "vnd.android.cursor.dir/vnd.com.khan.zia.englishtourdudictionary";
        }
        if (match == 100) {
            return "vnd.android.cursor.item/vnd.com.khan.zia.englishtourdudictionary";
        }
        throw new IllegalArgumentException("Unknown URL " + uri);
    }

    public static final class UriConfig {
        private UriConfig() {
        }

        // Maps the search suggestion columns onto the words table
        private final HashMap createProjectionMap() {
            // Keys are the column names a caller asks for, and values are the SQL the builder puts
            // in their place. Asking for suggest_text_1 therefore reads the word column.
            HashMap hashMap = new HashMap();
            hashMap.put("suggest_text_1", "word as suggest_text_1");
            hashMap.put("_id", "_id");
            hashMap.put("suggest_intent_data_id", "_id AS suggest_intent_data_id");
            return hashMap;
        }

        private final UriMatcher createUriMatcher() {
            // With NO_MATCH, a URI that isn't registered matches as -1 and lands in the default
            // branch of query and getType. A * matches any one segment, while # matches only
            // digits. search_suggest_query is added with and without a trailing segment so that
            // both forms reach code 102.
            UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            uriMatcher.addURI("com.dortelor.zia.englishtourdudictionary", "words/*", 101);
            uriMatcher.addURI("com.dortelor.zia.englishtourdudictionary", "search_suggest_query", 102);
            uriMatcher.addURI("com.dortelor.zia.englishtourdudictionary", "search_suggest_query/*", 102);
            uriMatcher.addURI("com.dortelor.zia.englishtourdudictionary", "suggestions/#", 100);
            uriMatcher.addURI("com.dortelor.zia.englishtourdudictionary", "history", 103);
            return uriMatcher;
        }

        /**
         * Each call builds a new map from the given instance, and so does getUriMatcher below.
         */
        public static final HashMap getProjectionMap(UriConfig uriConfig) {
            return uriConfig.createProjectionMap();
        }

        public static final UriMatcher getUriMatcher(UriConfig uriConfig) {
            return uriConfig.createUriMatcher();
        }
    }
}
