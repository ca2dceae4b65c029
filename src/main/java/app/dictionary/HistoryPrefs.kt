/*
 * Keeps the history size as an Int in a preferences DataStore named settings, with 50 as the
 * default. getHistoryFlow adapts the store's data stream to the app's own Flow type by mapping
 * each preferences snapshot to the size. initHistorySize and setHistorySize edit the store and
 * block the calling thread until the write completes.
 */
package app.dictionary

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.flow.Flow
import app.flow.FlowCollector
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

// The preferences DataStore that holds the history size
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

object HistoryPrefs {
    val historySizeKey: Preferences.Key<Int> = intPreferencesKey("pref_history_size")

    // Emits the stored history size, 50 when none is stored
    fun getHistoryFlow(context: Context): Flow<Int> {
        val flow: Flow<Preferences> = context.dataStore.data
        return object : Flow<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) {
                flow.collect(object : FlowCollector<Preferences> {
                    override suspend fun emit(value: Preferences) {
                        collector.emit(value[historySizeKey] ?: 50)
                    }
                })
            }
        }
    }

    fun initHistorySize(context: Context) {
        runBlocking {
            context.dataStore.edit { prefs ->
                if (!prefs.contains(historySizeKey)) {
                    // Writes only when the key is absent, so a size the user already set survives
                    // later calls.
                    prefs[historySizeKey] = 50
                }
            }
        }
    }

    // There is no range check: zero, negative or very large sizes are stored exactly as given.
    fun setHistorySize(context: Context, newSize: Int) {
        runBlocking {
            context.dataStore.edit { prefs ->
                prefs[historySizeKey] = newSize
            }
        }
    }
}
