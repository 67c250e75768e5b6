// Replacement for the flask colour-picker view (not served here), written from this project's callers:
// a colour wheel (hue by angle, saturation by distance from the centre in `density` rings, value 1);
// touching it selects the colour under the finger.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /** Both types draw the same wheel here. */
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private float selectedHue;
    private int selectedRing;
    private float cx, cy, radius;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setDensity(int density) {
        this.density = Math.max(1, density);
        setInitialColor(selectedColor);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects this colour; the marker goes to its hue and nearest saturation ring. */
    public void setInitialColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        selectedColor = color;
        selectedHue = hsv[0];
        selectedRing = density == 1 ? 0 : Math.round(hsv[1] * (density - 1));
        invalidate();
    }

    private float ringSaturation(int ring) {
        return density == 1 ? 1f : ring / (float) (density - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = Math.round(300 * getResources().getDisplayMetrics().density);
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? w : Math.min(w, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int innerW = w - getPaddingLeft() - getPaddingRight();
        int innerH = h - getPaddingTop() - getPaddingBottom();
        cx = getPaddingLeft() + innerW / 2f;
        cy = getPaddingTop() + innerH / 2f;
        radius = Math.max(0f, Math.min(innerW, innerH) / 2f - markerPaint.getStrokeWidth() * 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius <= 0) {
            return;
        }
        // Outer ring first; each smaller disc covers the inside with its lower saturation.
        for (int ring = density - 1; ring >= 0; ring--) {
            float s = ringSaturation(ring);
            int[] colors = new int[7];
            for (int i = 0; i < 7; i++) {
                colors[i] = Color.HSVToColor(new float[]{i * 60f % 360f, s, 1f});
            }
            wheelPaint.setShader(new SweepGradient(cx, cy, colors, null));
            canvas.drawCircle(cx, cy, radius * (ring + 1) / density, wheelPaint);
        }
        double angle = Math.toRadians(selectedHue);
        float dist = radius * (selectedRing + 0.5f) / density;
        float mx = cx + (float) (Math.cos(angle) * dist);
        float my = cy + (float) (Math.sin(angle) * dist);
        float markerRadius = Math.max(radius / density / 2f, markerPaint.getStrokeWidth() * 2);
        markerPaint.setColor(Color.BLACK);
        canvas.drawCircle(mx, my, markerRadius, markerPaint);
        markerPaint.setColor(Color.WHITE);
        canvas.drawCircle(mx, my, markerRadius + markerPaint.getStrokeWidth(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (radius <= 0) {
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float dx = event.getX() - cx;
        float dy = event.getY() - cy;
        float dist = Math.min((float) Math.hypot(dx, dy), radius);
        selectedRing = Math.min(density - 1, (int) (dist / radius * density));
        // The hue here follows the exact touch angle; the flask library instead selects the
        // nearest of the colour dots it has drawn, so its hues come in steps.
        selectedHue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360.0) % 360.0);
        selectedColor = Color.HSVToColor(new float[]{selectedHue, ringSaturation(selectedRing), 1f});
        invalidate();
        return true;
    }
}
