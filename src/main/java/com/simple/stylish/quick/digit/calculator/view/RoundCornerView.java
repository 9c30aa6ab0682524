/*
 * A FrameLayout that clips what it draws to a rectangle with 4dp corners. The corner path is
 * rebuilt on every draw from the current width and height.
 */
package com.simple.stylish.quick.digit.calculator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.simple.stylish.quick.digit.calculator.h.CalculatorUtils;

public class RoundCornerView extends FrameLayout {

    private float[] radii;
    private RectF bounds = new RectF();
    private Path clipPath = new Path();

    public RoundCornerView(Context context) {
        this(context, null);
    }

    public RoundCornerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float r = CalculatorUtils.INSTANCE.dpToPx(context, 4.0F);
        // Eight values give an x and a y radius for each of the four corners; all are equal, so
        // every corner is a circular arc.
        radii = new float[]{r, r, r, r, r, r, r, r};
        // ViewGroups skip onDraw by default, so without this the clip would never be applied.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(clipPath);
    }
}
