/*
 * A TextView that loads the same asset font file as GujaratiTextView but applies it with the BOLD
 * style, from each of its three constructors, so layouts get bold Gujarati text without further
 * setup.
 */
package com.jaldafen.wordsearchgujarati;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GujaratiTextViewBold extends TextView {
    public GujaratiTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GujaratiTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GujaratiTextViewBold(Context context) {
        super(context);
        init();
    }

    public void init() {
        // Skipped in the layout editor, where isInEditMode is true, so previews keep the default
        // typeface.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/shruti.ttf");
            setTypeface(tf, Typeface.BOLD);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
