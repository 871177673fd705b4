package com.jaldafen.wordsearchgujarati;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Keeps the line of every word found: one line for each pair of points added.
 */
public class StaticRightAnswerCanvas extends LiveFingerCanvas {
    public StaticRightAnswerCanvas(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StaticRightAnswerCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticRightAnswerCanvas(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLines(canvas, points.size());
    }
}
