package com.dortelor.zia.englishtourdudictionary

import android.app.SearchManager
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsSearchAndEmptyHistory() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<ListView>(R.id.listView)
        waitFor { list.adapter.count == 0 }
        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "water"))
        waitFor { list.adapter.count == 2 }
        val row = list.adapter.getView(0, null, list)
        assertEquals("water", row.findViewById<TextView>(R.id.tvWord).text.toString())
        assertEquals("پانی", row.findViewById<TextView>(R.id.tvMeaning).text.toString())
    }
}
