package com.google.android.material.internal

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat
import com.google.android.material.resources.TextAppearance
import com.google.android.material.resources.TextAppearanceFontCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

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
        val appearance = TextAppearance(context, android.R.style.TextAppearance_Large)
        measurer.j(appearance, context)
        assertEquals(appearance.textSize, measurer.f().textSize)
        val width = measurer.g("hello")
        assertEquals(measurer.f().measureText("hello"), width)
        assertEquals(width, measurer.g("hello, world"))
        measurer.k(true)
        assertNotEquals(width, measurer.g("hello, world"))
    }

    @Test
    fun anAsynchronousFontLoadOrAFailureMarksStaleAndTellsTheView() {
        measurer.j(TextAppearance(context, android.R.style.TextAppearance_Large), context)
        val fontCallback = ReflectionHelpers.getField<TextAppearanceFontCallback>(measurer, "b")
        val before = redraws
        val width = measurer.g("hello")
        fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR)
        assertEquals(before + 1, redraws)
        assertNotEquals(width, measurer.g("hello, world"))

        val longer = measurer.g("a longer text")
        fontCallback.onFontRetrieved(Typeface.DEFAULT, true)
        assertEquals(longer, measurer.g("hi"))
        fontCallback.onFontRetrieved(Typeface.DEFAULT, false)
        assertEquals(before + 2, redraws)
        assertNotEquals(longer, measurer.g("hi"))
    }
}
