package textstyle;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

/**
 * A text style: its size, its colour and, unless 0, a font resource that is loaded through
 * androidx.core on first use and reported to a FontLoadCallback.
 */
public class TextStyle {
    private final float textSize;
    private final int textColor;
    private final int fontResId;
    private Typeface font;
    private boolean fontRequested;

    public TextStyle(float textSize, int textColor, int fontResId) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.fontResId = fontResId;
    }

    // Sets what the text's measurements depend on: its size and font
    public void preparePaint(Context context, TextPaint paint, FontLoadCallback callback) {
        paint.setTextSize(textSize);
        paint.setTypeface(font != null ? font : Typeface.DEFAULT);
        if (fontResId != 0 && !fontRequested) {
            fontRequested = true;
            ResourcesCompat.getFont(context, fontResId, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrieved(Typeface typeface) {
                    font = typeface;
                    paint.setTypeface(typeface);
                    callback.onFontLoaded(typeface, false);
                }

                @Override
                public void onFontRetrievalFailed(int reason) {
                    callback.onFontFailed(reason);
                }
            }, null);
        }
    }

    // Sets all that drawing the text needs: the measured state and the colour
    public void applyToPaint(Context context, TextPaint paint, FontLoadCallback callback) {
        preparePaint(context, paint, callback);
        paint.setColor(textColor);
    }
}
