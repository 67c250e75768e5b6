// Replacement for the androidwm-light watermark library (not served here), written from this project's callers:
// the watermarked result of WatermarkBuilder.getWatermark().
package com.watermark.androidwm_light;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class Watermark {
    private final Bitmap outputImage;

    Watermark(Bitmap outputImage) {
        this.outputImage = outputImage;
    }

    /** A new ARGB_8888 bitmap; null only when the builder had no bitmap. */
    @Nullable
    public Bitmap getOutputImage() {
        return outputImage;
    }

    public void setToImageView(ImageView target) {
        target.setImageBitmap(outputImage);
    }
}
