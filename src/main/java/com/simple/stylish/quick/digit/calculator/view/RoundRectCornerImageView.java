/*
 * An ImageView that draws its image clipped to a rectangle with 4dp rounded corners. init() sets
 * up the path and radii for all three constructors, and onDraw() rebuilds the path from the
 * current size on each frame.
 */
package com.simple.stylish.quick.digit.calculator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.simple.stylish.quick.digit.calculator.h.CalculatorUtils;

public class RoundRectCornerImageView extends ImageView {


    private RectF bounds = new RectF();
    private Path clipPath;
    private float[] radii;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clipPath = new Path();
        float r = CalculatorUtils.INSTANCE.dpToPx(getContext(), 4.0F);
        radii = new float[]{r, r, r, r, r, r, r, r};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = getWidth();
            bounds.bottom = getHeight();
            clipPath.reset();
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
            // The clip is set before super.onDraw, so the image itself is drawn inside the rounded
            // shape.
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
