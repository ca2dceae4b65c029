package com.google.android.material.internal

import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import com.dortelor.zia.englishtourdudictionary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import textstyle.FontLoadCallback
import textstyle.TextStyle

@RunWith(RobolectricTestRunner::class)
class TextMeasureTest {
    private val context = RuntimeEnvironment.getApplication()
    private var redraws = 0
    // i_2 holds its view weakly, so the test holds it
    private val view = object : i_2.b_2 {
        override fun a() { redraws++ }
        override fun getState() = intArrayOf()
        override fun onStateChange(state: IntArray) = false
    }
    private val measurer = i_2(view)

    @Test
    fun widthIsMeasuredWithTheStyleAndCachedUntilMarkedStale() {
        measurer.j(TextStyle(40f, Color.BLUE, 0), context)
        assertEquals(40f, measurer.f().textSize)
        assertEquals(Color.BLUE, measurer.f().color)
        val width = measurer.g("hello")
        assertEquals(measurer.f().measureText("hello"), width)
        assertEquals(width, measurer.g("hello, world"))
        measurer.k(true)
        assertNotEquals(width, measurer.g("hello, world"))
    }

    @Test
    fun anAsynchronousFontLoadOrAFailureMarksStaleAndTellsTheView() {
        // A string resource is no font: its load fails, and the failure arrives on the main looper
        measurer.j(TextStyle(40f, Color.BLUE, R.string.app_name), context)
        val width = measurer.g("hello")
        val before = redraws
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, redraws)
        assertNotEquals(width, measurer.g("hello, world"))

        val fontCallback = ReflectionHelpers.getField<FontLoadCallback>(measurer, "b")
        val longer = measurer.g("a longer text")
        fontCallback.onFontLoaded(Typeface.DEFAULT, true)
        assertEquals(longer, measurer.g("hi"))
        fontCallback.onFontLoaded(Typeface.DEFAULT, false)
        assertEquals(before + 2, redraws)
        assertNotEquals(longer, measurer.g("hi"))
    }
}
