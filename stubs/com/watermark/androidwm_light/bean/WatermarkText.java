// Replacement for the androidwm-light watermark library (not served here), written from this project's callers:
// the text watermark's settings.
package com.watermark.androidwm_light.bean;

import android.graphics.Color;

public class WatermarkText {
    private final String text;
    private int textColor = Color.BLACK;
    private int textAlpha = 255;
    private double rotation;
    private double textSize = 20;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setTextColor(int color) {
        textColor = color;
        return this;
    }

    /** 0 (invisible) to 255 (opaque); replaces the colour's own alpha. */
    public WatermarkText setTextAlpha(int alpha) {
        textAlpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** Degrees, clockwise. */
    public WatermarkText setRotation(double degrees) {
        rotation = degrees;
        return this;
    }

    /** Size relative to the image: drawn with a paint text size of size * imageWidth / 500 px. */
    public WatermarkText setTextSize(double size) {
        textSize = size;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public double getRotation() {
        return rotation;
    }

    public double getTextSize() {
        return textSize;
    }
}
