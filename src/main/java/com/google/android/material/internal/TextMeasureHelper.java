/*
 * Measures a string with a text appearance's paint and caches the result, and tells a delegate
 * view when that measurement or its drawable state changes. setTextAppearance applies the style to
 * the shared TextPaint, marks the cached width stale, then calls the delegate's onTextSizeChange
 * and onStateChange. getTextWidth measures again only while the stale flag is set. The font
 * callback given to the style sets the same flag and notifies the delegate, but only for font
 * loads that end asynchronously. The delegate is held through a WeakReference, so each
 * notification is skipped once the view has been collected.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextMeasureHelper {

	public interface TextMeasureDelegate {
		void onTextSizeChange();
		int[] getState();
        boolean onStateChange(int[] state);
	}

	// Marks the cached measurements as stale and redraws the view when font loading ends
	private final TextAppearanceFontCallback fontCallback =
            new TextAppearanceFontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    textWidthDirty = true;
                    TextMeasureDelegate view = delegate.get();
                    if (view != null) {
                        view.onTextSizeChange();
                    }
                }

                @Override
                public void onFontRetrieved(Typeface typeface, boolean synchronous) {
					// A synchronous result arrives while setTextAppearance is still applying the
					// style, and that method sets the flag and notifies the delegate itself
					// afterwards, so only a later, asynchronous result needs to do it here.
					if(!synchronous){
						textWidthDirty = true;
						TextMeasureDelegate view = delegate.get();
						if (view != null) {
							view.onTextSizeChange();
						}
					}
                }
            };

	private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Starts stale so that the first getTextWidth call measures.
	 */
	private boolean textWidthDirty = true;
	private WeakReference<TextMeasureDelegate> delegate = new WeakReference<>(null);
	private TextAppearance textAppearance;
	private float textWidth;
	private float textHeight;

	public TextMeasureHelper(TextMeasureDelegate delegate) {
		setDelegate(delegate);
	}

	private float calculateTextHeight(String str) {
		// The font ascent is negative (it lies above the baseline), so its magnitude is the
		// height; it depends only on the paint, and the string serves only as a null check, with
		// null giving 0.
		return str == null ? 0.0f : Math.abs(textPaint.getFontMetrics().ascent);
	}

	private float calculateTextWidth(CharSequence charSequence) {
        return charSequence == null ? 0.0f : textPaint.measureText(charSequence, 0, charSequence.length());
    }

	private void refreshTextDimens(String str) {
		textWidth = calculateTextWidth(str);
		textHeight = calculateTextHeight(str);
		textWidthDirty = false;
	}

	public TextAppearance getTextAppearance() {
		return textAppearance;
	}

	public TextPaint getTextPaint() {
		return textPaint;
	}

	// Returns the cached width, measuring again only when it is stale
	public float getTextWidth(String str) {
        // The cache is keyed on the flag alone, not on the string: after "hello" is measured,
        // asking for "hello, world" returns the width of "hello" until setTextWidthDirty(true), a
        // new appearance or an asynchronous font result marks it stale.
        if(!textWidthDirty) {
            return textWidth;
        }
		refreshTextDimens(str);
        return textWidth;
	}

	public void setDelegate(TextMeasureDelegate delegate){
        this.delegate = new WeakReference<>(delegate);
    }

	public void setTextAppearance(TextAppearance textAppearance, Context context) {
		// Compared by reference, so passing the same appearance again does nothing; null clears
		// the style and still notifies the delegate.
		if (this.textAppearance != textAppearance) {
			this.textAppearance = textAppearance;

			if (textAppearance != null) {
				textAppearance.updateMeasureState(context, textPaint, fontCallback);
				TextMeasureDelegate view = delegate.get();
				if (view != null) {
					// The view's state is copied into the paint before updateDrawState, so colours
					// that depend on state resolve for the view's current state.
					textPaint.drawableState = view.getState();
				}

				textAppearance.updateDrawState(context, textPaint, fontCallback);
				textWidthDirty = true;
			}

			TextMeasureDelegate viewCallback = delegate.get();
			if (viewCallback != null) {
				viewCallback.onTextSizeChange();
				viewCallback.onStateChange(viewCallback.getState());
			}
		}
	}

	public void setTextWidthDirty(boolean dirty) {
		textWidthDirty = dirty;
	}

	/**
	 * Expects a non-null appearance from setTextAppearance first, since it is dereferenced
	 * directly; this does not mark the width stale.
	 */
	public void updateTextPaintDrawState(Context context) {
        textAppearance.updateDrawState(context, textPaint, fontCallback);
    }
}
