package ru.fenroria.news.lib.support.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A round progress indicator over a gallery image: a full rim and, over it, an arc for the
 * progress (0 to 100 percent, as an upload's ProgressListener reports it).
 */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val rimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = 0x44FFFFFF }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE }
    private val bounds = RectF()
    private var progress = 0

    /**
     * Takes the bar colour from the style's android:textColor and the rim colour from its
     * android:colorBackground, where the style sets them.
     */
    fun setStyle(context: Context, styleId: Int) {
        val a = context.obtainStyledAttributes(styleId, intArrayOf(android.R.attr.colorBackground, android.R.attr.textColor))
        barPaint.color = a.getColor(1, barPaint.color)
        rimPaint.color = a.getColor(0, rimPaint.color)
        a.recycle()
        invalidate()
    }

    fun setRimWidth(width: Int) {
        rimPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setBarWidth(width: Int) {
        barPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = maxOf(rimPaint.strokeWidth, barPaint.strokeWidth) / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawArc(bounds, 0f, 360f, false, rimPaint)
        canvas.drawArc(bounds, -90f, 360f * progress / 100, false, barPaint)
    }
}
