package textstyle;

import android.graphics.Typeface;

/** Hears how the loading of a TextStyle's font ends. */
public interface FontLoadCallback {
    void onFontFailed(int reason);

    void onFontLoaded(Typeface typeface, boolean synchronous);
}
