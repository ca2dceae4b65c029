/*
 * Robolectric tests for TextMeasureHelper. They check that a set appearance sizes the paint and
 * that the measured width stays cached for any string until the width is marked stale. They also
 * drive the private font callback, found by reflection, to show that a failure or an asynchronous
 * load marks the width stale and redraws the view, while a synchronous load does neither.
 */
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
    /**
     * Counts onTextSizeChange calls on the delegate.
     */
    private var redraws = 0
    // TextMeasureHelper holds its view weakly, so the test holds it
    private val view = object : TextMeasureHelper.TextMeasureDelegate {
        override fun onTextSizeChange() { redraws++ }
        override fun getState() = intArrayOf()
        override fun onStateChange(state: IntArray) = false
    }
    /**
     * JUnit makes a new test instance for each test, so every test starts with a fresh measurer
     * and a count of 0.
     */
    private val measurer = TextMeasureHelper(view)

    @Test
    fun widthIsMeasuredWithTheStyleAndCachedUntilMarkedStale() {
        val appearance = TextAppearance(context, android.R.style.TextAppearance_Large)
        measurer.setTextAppearance(appearance, context)
        // Applying the appearance copies its text size into the paint.
        assertEquals(appearance.textSize, measurer.textPaint.textSize)
        val width = measurer.getTextWidth("hello")
        assertEquals(measurer.textPaint.measureText("hello"), width)
        // A different, longer string still gets the cached width of "hello".
        assertEquals(width, measurer.getTextWidth("hello, world"))
        measurer.setTextWidthDirty(true)
        assertNotEquals(width, measurer.getTextWidth("hello, world"))
    }

    @Test
    fun anAsynchronousFontLoadOrAFailureMarksStaleAndTellsTheView() {
        measurer.setTextAppearance(TextAppearance(context, android.R.style.TextAppearance_Large), context)
        // Calling the style's font callback directly stands in for a font load ending.
        val fontCallback = ReflectionHelpers.getField<TextAppearanceFontCallback>(measurer, "fontCallback")
        val before = redraws
        val width = measurer.getTextWidth("hello")
        // A failure marks the width stale and redraws once, so the next call measures the new
        // string.
        fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR)
        assertEquals(before + 1, redraws)
        assertNotEquals(width, measurer.getTextWidth("hello, world"))

        val longer = measurer.getTextWidth("a longer text")
        // A synchronous result changes nothing: the cached width stays and no redraw happens.
        fontCallback.onFontRetrieved(Typeface.DEFAULT, true)
        assertEquals(longer, measurer.getTextWidth("hi"))
        // An asynchronous result marks the width stale and redraws, so "hi" is measured anew.
        fontCallback.onFontRetrieved(Typeface.DEFAULT, false)
        assertEquals(before + 2, redraws)
        assertNotEquals(longer, measurer.getTextWidth("hi"))
    }
}
