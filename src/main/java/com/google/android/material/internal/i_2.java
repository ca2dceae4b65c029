package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class i_2 {

	public interface b_2 {
		void a();
		int[] getState();
        boolean onStateChange(int[] state);
	}

	// Marks the cached measurements as stale and redraws the view when font loading ends
	private final TextAppearanceFontCallback b =
            new TextAppearanceFontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    e = true;
                    b_2 view = f.get();
                    if (view != null) {
                        view.a();
                    }
                }

                @Override
                public void onFontRetrieved(Typeface typeface, boolean synchronous) {
					if(!synchronous){
						e = true;
						b_2 view = f.get();
						if (view != null) {
							view.a();
						}
					}
                }
            };

	private final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	private boolean e = true;
	private WeakReference<b_2> f = new WeakReference<>(null);
	private TextAppearance g;
	private float c;
	private float d;

	public i_2(b_2 callback) {
		i(callback);
	}

	private float c(String str) {
		return str == null ? 0.0f : Math.abs(a.getFontMetrics().ascent);
	}

	private float d(CharSequence charSequence) {
        return charSequence == null ? (float)0 : a.measureText(charSequence, 0, charSequence.length());
    }

	private void h(String str) {
		c = d(str);
		d = c(str);
		e = false;
	}

	public TextAppearance e() {
		return g;
	}

	public TextPaint f() {
		return a;
	}

	// Returns the cached width, measuring again only when it is stale
	public float g(String str) {
        if(!e) {
            return c;
        }
		h(str);
        return c;
	}

	public void i(b_2 callback){
        f = new WeakReference<>(callback);
    }

	public void j(TextAppearance textStyle, Context context) {
		if (g != textStyle) {
			g = textStyle;

			if (textStyle != null) {
				textStyle.updateMeasureState(context, a, b);
				b_2 view = f.get();
				if (view != null) {
					a.drawableState = view.getState();
				}

				textStyle.updateDrawState(context, a, b);
				e = true;
			}

			b_2 viewCallback = (b_2)f.get();
			if (viewCallback != null) {
				viewCallback.a();
				viewCallback.onStateChange(viewCallback.getState());
			}
		}
	}

	public void k(boolean dirty) {
		e = dirty;
	}

	public void l(Context context) {
        g.updateDrawState(context, a, b);
    }
}
