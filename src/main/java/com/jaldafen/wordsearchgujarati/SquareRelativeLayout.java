/*
 * A RelativeLayout that keeps its height equal to its width, used as a square cell of the grid.
 */
package com.jaldafen.wordsearchgujarati;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A grid cell, as tall as it is wide.
 */
public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so a cell given exactly 72 px of width
        // is also measured 72 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
