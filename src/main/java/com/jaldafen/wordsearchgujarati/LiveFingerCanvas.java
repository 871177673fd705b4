package com.jaldafen.wordsearchgujarati;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the selection being dragged: the line from the first point added to the second.
 */
public class LiveFingerCanvas extends View {
    // x and y of each point added, in turn.
    List<Integer> points = new ArrayList<Integer>();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LiveFingerCanvas(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LiveFingerCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveFingerCanvas(Context context) {
        super(context);
        init();
    }

    public void init() {
        paint.setColor(0x80FFC107);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPoints(int x, int y) {
        points.add(x);
        points.add(y);
        invalidate();
    }

    public void clear() {
        points.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLines(canvas, Math.min(points.size(), 4));
    }

    /**
     * Draws a line for each pair of points among the first pointCount values.
     */
    void drawLines(Canvas canvas, int pointCount) {
        paint.setStrokeWidth(GameActivity.CELL_WIDTH * 0.8f);
        for (int i = 0; i + 3 < pointCount; i += 4) {
            canvas.drawLine(points.get(i), points.get(i + 1), points.get(i + 2),
                    points.get(i + 3), paint);
        }
    }
}
