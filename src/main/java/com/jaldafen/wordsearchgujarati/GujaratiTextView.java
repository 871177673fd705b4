/*
 * A TextView that, from each of its three constructors, loads a Gujarati font file from the app's
 * assets and applies it in normal weight, so layouts can use it for Gujarati text in place of a
 * plain TextView.
 */
package com.jaldafen.wordsearchgujarati;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GujaratiTextView extends TextView {
    public GujaratiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GujaratiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GujaratiTextView(Context context) {
        super(context);
        init();
    }

    public void init() {
        // In the layout editor isInEditMode is true, so the asset is not loaded there and the
        // preview uses the default typeface.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/shruti.ttf");
            setTypeface(tf, Typeface.NORMAL);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
