/*
 * A Button whose text uses the app's font in bold; each of the three constructors runs init once
 * the Button is built, so a button made in code or from a layout gets the font either way.
 */
package com.jaldafen.wordsearchgujarati;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class AppButtonView extends Button {
    public AppButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AppButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppButtonView(Context context) {
        super(context);
        init();
    }

    public void init() {
        // The app font in bold, as AppFontTextView sets it; layout previews skip it.
        if (!isInEditMode()) {
            // Each button loads its own Typeface from this asset path.
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/app_font.ttf");
            setTypeface(tf, Typeface.BOLD);
        }
    }

}
