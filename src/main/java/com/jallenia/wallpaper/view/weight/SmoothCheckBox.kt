/*
 * Draws a grey disc and, over it, a purple disc whose radius is fill times the half-size, plus a
 * white tick once fill reaches 1. setChecked stores the state at once, then moves fill there,
 * either animated over DURATION or instantly. It tells the listener of the change straight away,
 * even when the value did not change. onChecked comes later, after the animation, and only if the
 * box is still checked then. A tap toggles the box with animation.
 */
package com.jallenia.wallpaper.view.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** A round check box that fills as it is ticked; a tap toggles it, [OnCheckedChangeListener.onChecked] follows a tick. */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean)
        fun onChecked()
    }

    var isChecked = false
        private set
    /**
     * Ranges from 0 (empty) to 1 (full) and alone drives how much purple onDraw paints.
     */
    private var fill = 0f
    private var listener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()

    init {
        setOnClickListener { setChecked(!isChecked, true) }
    }

    fun setOnCheckedChangeListener(l: OnCheckedChangeListener) {
        listener = l
    }

    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
        val target = if (checked) 1f else 0f
        // The animation starts from the current fill, so a toggle mid-animation carries on from
        // the partial disc.
        if (animate) ValueAnimator.ofFloat(fill, target).setDuration(DURATION).apply {
            addUpdateListener { fill = it.animatedValue as Float; invalidate() }
        }.start() else { fill = target; invalidate() }
        listener?.onCheckedChanged(this, checked)
        // isChecked is checked again when the delay runs out, so unticking within 300 ms
        // suppresses onChecked.
        if (checked) postDelayed({ if (isChecked) listener?.onChecked() }, if (animate) DURATION else 0)
    }

    override fun onDraw(canvas: Canvas) {
        // Example: a 100x60 view gives r = 30; at fill 0.5 the purple disc has a radius of 15.
        val r = minOf(width, height) / 2f
        paint.style = Paint.Style.FILL
        paint.color = Color.LTGRAY
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
        paint.color = CHECKED
        canvas.drawCircle(width / 2f, height / 2f, r * fill, paint)
        // No tick is drawn during the animation, only when fill is full.
        if (fill < 1f) return
        tick.reset()
        tick.moveTo(width * 0.27f, height * 0.5f)
        tick.lineTo(width * 0.43f, height * 0.66f)
        tick.lineTo(width * 0.73f, height * 0.36f)
        paint.style = Paint.Style.STROKE
        // The stroke scales with size: r = 30 gives a 7.5 px tick.
        paint.strokeWidth = r / 4
        paint.color = Color.WHITE
        canvas.drawPath(tick, paint)
    }

    private companion object {
        const val DURATION = 300L
        val CHECKED = Color.parseColor("#9942FF")
    }
}
