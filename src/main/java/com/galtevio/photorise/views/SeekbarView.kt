/*
 * Keeps an integer value clamped to min..max. The value setter is the single path for every
 * change, so both touch and code get the redraw and the callback from it. onDraw maps values to x
 * positions along a track inset by the thumb radius, and onTouchEvent maps the finger's x back to
 * a value with the inverse of that mapping.
 */
package com.galtevio.photorise.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.galtevio.photorise.R

/**
 * A plain horizontal bar whose value runs both ways from 0 (min..max, -100..100 by default). The
 * part between 0 and the value is drawn in the accent colour.
 */
class SeekbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var min = -100
    var max = 100

    /**
     * Called with the new value whenever it changes, by touch or by code. Setting the value it
     * already has calls nothing.
     */
    var onValueChange: ((Int) -> Unit)? = null

    var value = 0
        set(v) {
            // A value outside min..max is clamped first, for example 150 becomes 100 with the
            // defaults, and the callback sees the clamped value.
            val newValue = v.coerceIn(min, max)
            if (newValue != field) {
                field = newValue
                invalidate()
                onValueChange?.invoke(newValue)
            }
        }

    private val density = resources.displayMetrics.density
    /**
     * The thumb radius. The track is inset by it at both ends so the thumb circle stays inside the
     * padding.
     */
    private val radius = 8 * density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_EEEEEE)
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is 32 dp unless the parent fixes it or caps it lower; width takes what the parent
        // offers.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((32 * density).toInt(), heightMeasureSpec)
        )
    }

    private fun trackStart() = paddingLeft + radius

    private fun trackEnd() = width - paddingRight - radius

    /**
     * A linear map from min..max onto the track. With the defaults and a track from 10 to 210,
     * value 50 gives 10 + 150/200 × 200 = 160.
     */
    private fun valueToX(v: Int) = trackStart() + (v - min).toFloat() / (max - min) * (trackEnd() - trackStart())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(trackStart(), y, trackEnd(), y, trackPaint)
        // Zero is clamped into range, so a range that excludes 0 fills from its nearer end.
        val zeroX = valueToX(0.coerceIn(min, max))
        val x = valueToX(value)
        canvas.drawLine(zeroX, y, x, y, valuePaint)
        canvas.drawCircle(x, y, radius, valuePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps a scrolling parent from taking the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                val fraction = ((event.x - trackStart()) / (trackEnd() - trackStart())).coerceIn(0f, 1f)
                // The inverse of valueToX. A touch a quarter of the way along gives -100 + 0.25 ×
                // 200 = -50, and touches past either end clamp to min or max.
                value = Math.round(min + fraction * (max - min))
            }
        }
        // Returning true, also for ACTION_DOWN, keeps the later moves of the gesture coming to
        // this view.
        return true
    }
}
