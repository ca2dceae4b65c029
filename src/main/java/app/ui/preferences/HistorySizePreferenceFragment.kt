/*
 * Shows the preferences screen and guards the history size setting. The current size is read from
 * HistoryPrefs' flow on the main-looper dispatcher when the screen is created and again on each
 * resume, then cached in historySize. An edited value is compared with that cache: a smaller
 * number asks for confirmation before deleting all history rows through the content resolver and
 * saving the new size, while a larger or equal one is saved at once.
 */
package app.ui.preferences

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.android.handler.mainHandler
import app.dictionary.HistoryPrefs
import com.dortelor.zia.englishtourdudictionary.R
import com.dortelor.zia.englishtourdudictionary.data.DataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HistorySizePreferenceFragment : PreferenceFragmentCompat() {

    private var historySizePreference: EditTextPreference? = null
    private var historySizeText: String = "50"
    /**
     * Stays 0 until the first flow value arrives, so an edit made before then is never smaller and
     * skips the dialog.
     */
    private var historySize: Int = 0

    private fun setHistorySize(historySize: Int) {
        this.historySize = historySize
    }

    private fun setHistorySizeText(historySize: String) {
        this.historySizeText = historySize
    }

    /**
     * Returning false rejects the edit and the preference keeps its old text; returning true
     * stores the text even while the dialog is still open, which is why Cancel and dismiss write
     * the old size back.
     */
    private fun onHistorySizeChanged(preference: Preference, newValueObject: Any): Boolean {
        if (newValueObject.toString().trim().isEmpty()) {
            Toast.makeText(context, "Size cannot be empty", Toast.LENGTH_LONG).show()
            return false
        }
        if (preference.key == "pref_history_size") {
            // Text that is not an integer is refused and the old value kept.
            val newValue: Int = newValueObject.toString().toIntOrNull() ?: return false
            // With a cached size of 50, entering 20 opens the dialog, while 50 or 80 is saved
            // directly.
            if (newValue < historySize) {
                val confirmationDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(
                    requireContext())
                confirmationDialogBuilder
                    .setMessage(
                        "The size you gave is less than the current history size, all history will be cleared. " +
                            "Are you sure?")
                    .setTitle("Clear History?")
                // Null selection deletes every row at the history URI before the smaller size is
                // saved.
                confirmationDialogBuilder.setPositiveButton("Ok") { _, _ ->
                    requireActivity().contentResolver.delete(
                        DataProvider.historyUri, null, null)
                    HistoryPrefs.setHistorySize(requireContext(), newValue)
                }
                confirmationDialogBuilder.setNegativeButton("Cancel") { _, _ ->
                    this.historySizePreference?.text = historySize.toString()
                }
                // Dismissing the dialog by back or outside puts the old size back, as Cancel does.
                confirmationDialogBuilder.setOnCancelListener {
                    this.historySizePreference?.text = historySize.toString()
                }
                val confirmationDialog: AlertDialog = confirmationDialogBuilder.create()
                confirmationDialog.show()
            } else {
                HistoryPrefs.setHistorySize(requireContext(), newValue)
            }
        }
        return true
    }

    private fun loadHistorySize() {
        // The handler dispatcher runs the block on the main thread; first() takes only the current
        // value and then stops collecting.
        CoroutineScope(mainHandler!!).launch {
            val historySizeFlow: Flow<Int> = HistoryPrefs.getHistoryFlow(requireContext())
            val historySize: Int = historySizeFlow.first()
            setHistorySizeText(historySize.toString())
            setHistorySize(historySize)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cached size, since onHistorySizeChanged does not update it after saving.
        loadHistorySize()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        HistoryPrefs.initHistorySize(requireContext())
        historySizePreference = findPreference("pref_history_size")
        historySizePreference?.setOnPreferenceChangeListener { preference, newValueObject ->
            onHistorySizeChanged(preference, newValueObject)
        }
        loadHistorySize()
        Log.e("Preferences", "Preferences onCreate called")
    }
}
