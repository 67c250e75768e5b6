// Replacement for the androidwm-light watermark library (not served here), written from this project's callers:
// draws a WatermarkText on a copy of a bitmap, once at the centre or tiled over the whole image.
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.watermark.androidwm_light.bean.WatermarkText;

public final class WatermarkBuilder {
    private final Bitmap background;
    private WatermarkText watermarkText;
    private boolean tileMode;

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    /** The bitmap is never changed; a null bitmap gives a Watermark with no output image. */
    public static WatermarkBuilder create(Context context, @Nullable Bitmap background) {
        return new WatermarkBuilder(background);
    }

    public WatermarkBuilder loadWatermarkText(@Nullable WatermarkText watermarkText) {
        this.watermarkText = watermarkText;
        return this;
    }

    /** true: the text repeats in a grid (rotated with it) over the whole image; false: once at the centre. */
    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public Watermark getWatermark() {
        if (background == null) {
            return new Watermark(null);
        }
        Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
        WatermarkText wm = watermarkText;
        String text = wm == null ? null : wm.getText();
        float textPx = wm == null ? 0f : (float) (wm.getTextSize() * output.getWidth() / 500.0);
        if (text == null || text.isEmpty() || textPx < 1f || wm.getTextAlpha() == 0) {
            return new Watermark(output);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(wm.getTextColor());
        paint.setAlpha(wm.getTextAlpha());
        paint.setTextSize(textPx);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textW = paint.measureText(text);
        float textH = fm.descent - fm.ascent;
        // Baseline offset that centres the text vertically on a point.
        float baseline = -(fm.ascent + fm.descent) / 2f;

        int w = output.getWidth();
        int h = output.getHeight();
        float cx = w / 2f;
        float cy = h / 2f;
        Canvas canvas = new Canvas(output);
        canvas.rotate((float) wm.getRotation(), cx, cy);
        if (!tileMode) {
            canvas.drawText(text, cx, cy + baseline, paint);
        } else {
            // Cells of text size plus a gap of one text height (at least 1/50 of the image's
            // short side, which bounds the number of draws); the grid spans the image's diagonal
            // so the rotated grid still covers every corner.
            float gap = Math.max(textH, Math.min(w, h) / 50f);
            float stepX = textW + gap;
            float stepY = textH + gap;
            float half = (float) Math.hypot(w, h) / 2f;
            int cols = (int) Math.ceil(half / stepX);
            int rows = (int) Math.ceil(half / stepY);
            for (int r = -rows; r <= rows; r++) {
                for (int c = -cols; c <= cols; c++) {
                    canvas.drawText(text, cx + c * stepX, cy + r * stepY + baseline, paint);
                }
            }
        }
        return new Watermark(output);
    }
}
