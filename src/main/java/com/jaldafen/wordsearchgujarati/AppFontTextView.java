/*
 * A TextView that, in each of its three constructors, replaces its typeface with a bold one loaded
 * from a font file in the app's assets, so a layout can use it wherever it would use a plain
 * TextView.
 */
package com.jaldafen.wordsearchgujarati;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppFontTextView extends TextView {
    public AppFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AppFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppFontTextView(Context context) {
        super(context);
        init();
    }

    public void init() {
        // isInEditMode is true in the layout editor, so the asset load is skipped there and the
        // default typeface is kept.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/app_font.ttf");
            setTypeface(tf, Typeface.BOLD);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
