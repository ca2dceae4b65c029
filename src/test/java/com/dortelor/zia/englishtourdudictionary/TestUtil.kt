package com.dortelor.zia.englishtourdudictionary

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

// Idles the main looper until condition holds, while loaders and DataStore work on their own threads
fun waitFor(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not reached")
}
