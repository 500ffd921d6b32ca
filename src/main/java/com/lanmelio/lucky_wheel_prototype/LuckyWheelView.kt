/*
 * Draws a wheel of equal pie sectors, one per item, and spins it so a chosen sector stops under a
 * fixed pointer at the top. setItems stores a copy of the list. rotateWheelTo turns the angle
 * shared with onDraw from its current value to a target several turns ahead, and onDraw paints
 * sectors, labels, border, hub and pointer from that angle on every frame. Item weight and
 * probability are never read here, so each sector's size is 360 / count whatever its weight. The
 * selection listener fires once for each spin that finishes.
 */
package com.lanmelio.lucky_wheel_prototype

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * 幸运转盘：每个选项一块扇形（选项颜色，写着选项名称），顶部的指针指向结果。
 * 名称都放得下时横写在扇形中（最多 6 个字）；有一个放不下时全部沿半径写，过长的以“…”截断。
 * 旋转由 ValueAnimator 驱动内部角度，所以 clearAnimation() 不会让转盘跳回原位。
 */
class LuckyWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Receives the same index that was passed to rotateWheelTo, never one worked out from the
     * angle.
     */
    interface OnLuckyWheelItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    /**
     * onDraw reads only name and color from each item.
     */
    private var items: List<LuckyItem> = emptyList()
    private var listener: OnLuckyWheelItemSelectedListener? = null
    /**
     * Holds the spin in progress, or null. A new spin or a detach cancels it.
     */
    private var animator: ValueAnimator? = null

    // 转盘当前转过的角度（顺时针，度）
    private var wheelAngle = 0f

    /**
     * These style values are read once in init and never change afterwards.
     */
    private val arrowColor: Int
    private val borderColor: Int
    private val borderWidth: Float
    private val centerColor: Int
    private val centerSize: Float
    private val textColor: Int
    private val textSize: Float

    private val segmentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()
    private val arrowPath = Path()

    /**
     * Defaults are given in dp and scaled by density. For example, a 4dp border is 8px at density
     * 2.
     */
    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.LuckyWheelView)
        try {
            arrowColor = a.getColor(R.styleable.LuckyWheelView_arrowColor, Color.parseColor("#FFD32F2F"))
            borderColor = a.getColor(R.styleable.LuckyWheelView_wheelBorderColor, Color.WHITE)
            borderWidth = a.getDimension(R.styleable.LuckyWheelView_wheelBorderWidth, 4 * density)
            centerColor = a.getColor(R.styleable.LuckyWheelView_wheelCenterColor, Color.WHITE)
            centerSize = a.getDimension(R.styleable.LuckyWheelView_wheelCenterSize, 24 * density)
            textColor = a.getColor(R.styleable.LuckyWheelView_wheelTextColor, Color.WHITE)
            textSize = a.getDimension(R.styleable.LuckyWheelView_wheelTextSize, 14 * density)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        textPaint.color = textColor
        textPaint.textSize = textSize
        centerPaint.color = centerColor
        arrowPaint.color = arrowColor
    }

    /**
     * toList copies the list, so later changes to the caller's list do not redraw the wheel. The
     * angle is not reset, and a running spin keeps the target it computed from the old item count.
     */
    fun setItems(items: List<LuckyItem>) {
        this.items = items.toList()
        invalidate()
    }

    fun setLuckyWheelItemSelectedListener(listener: OnLuckyWheelItemSelectedListener) {
        this.listener = listener
    }

    /**
     * 转几圈后减速停下，让第 index 个选项的中线正对顶部指针；停下后回调一次监听器。
     */
    fun rotateWheelTo(index: Int) {
        // With no items there is nothing to spin, so the listener is called right away with the
        // index unchanged.
        val count = items.size
        if (count == 0) {
            listener?.onItemSelected(index)
            return
        }
        // The old listeners are removed before cancel, because cancel() also triggers
        // onAnimationEnd. Without this, the replaced spin would report a result and overwrite the
        // angle.
        animator?.removeAllListeners()
        animator?.cancel()

        // Example: 4 items give a sweep of 90. For index 1, -(1.5 × 90) = -135, and the double
        // modulo maps it to 225. At wheelAngle 225, sector 1 spans 315 to 405 degrees from the
        // top, so its midline sits at 0, the top.
        val sweep = 360f / count
        // 扇形 i 从 wheelAngle + i*sweep 开始（自顶部顺时针），所以它的中线在顶部时
        // wheelAngle ≡ -(i + 0.5) * sweep (mod 360)
        val stopAngle = ((-(index + 0.5f) * sweep) % 360f + 360f) % 360f
        val current = wheelAngle % 360f
        // The target is the start of the current turn, plus 5 full turns, plus stopAngle. The spin
        // therefore covers between 4 and 6 turns. For example, from wheelAngle 100 with stopAngle
        // 225, the target is 0 + 1800 + 225 = 2025.
        val target = wheelAngle - current + FULL_TURNS * 360f + stopAngle

        animator = ValueAnimator.ofFloat(wheelAngle, target).apply {
            duration = SPIN_DURATION_MS
            interpolator = DecelerateInterpolator(2f)
            addUpdateListener {
                // ofFloat produces Float values, so the cast holds. Each frame stores the angle
                // and requests a redraw.
                wheelAngle = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Folding the angle back into [0, 360) looks the same on screen and keeps the
                    // next spin's base near zero.
                    wheelAngle = target % 360f
                    invalidate()
                    // The field is cleared before the callback, so the listener can start a new
                    // spin from inside onItemSelected.
                    animator = null
                    listener?.onItemSelected(index)
                }
            })
            start()
        }
    }

    /**
     * Padding is not subtracted here. onDraw fits the wheel inside the padded square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 转盘是正方形：取宽高中较小的一边
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // For example, an EXACTLY width of 1080 with an AT_MOST height of 1500 measures to 1080 ×
        // 1080. An UNSPECIFIED height adopts the width.
        val size = when {
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED -> width
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED -> height
            else -> min(width, height)
        }
        setMeasuredDimension(size, size)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops the spin without calling the listener. wheelAngle keeps the value from
        // the last frame.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // size is the side of the largest square inside the padding. Nothing is drawn until it is
        // positive.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val arrowHeight = size * 0.08f
        // Half the pointer height and the border width are reserved outside the wheel. For
        // example, size 1000 with an 8px border gives arrowHeight 80 and radius 500 − 40 − 8 =
        // 452.
        val radius = size / 2f - arrowHeight / 2f - borderWidth
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)

        val count = items.size
        if (count > 0) {
            val sweep = 360f / count
            val halfTan = tan(Math.toRadians(sweep / 2.0)).toFloat()
            val metrics = textPaint.fontMetrics
            val textHeight = metrics.descent - metrics.ascent
            // 横写时文字基线离圆心 textRadius，那里扇形的宽度（也不超出圆）须放得下每个名称
            val textRadius = radius * 0.62f
            val outer = textRadius + textHeight
            // This is the chord of the circle at the text's outer edge. With radius 452 and a 40px
            // line height, textRadius is 280.2, outer is 320.2, and the chord is about 638. For 6
            // items the sector is only 2 × 280.2 × tan 30° ≈ 323.5 wide there, so that is the
            // limit.
            var acrossWidth = 2 * sqrt(max(0f, radius * radius - outer * outer))
            if (sweep < 180f) acrossWidth = min(acrossWidth, 2 * textRadius * halfTan)
            // The choice is all or nothing. A single label wider than 90% of the space switches
            // every label to radial writing. In the 6-item example, a label may measure up to
            // about 291px.
            val across = items.all { textPaint.measureText(labelOf(it.name)) <= acrossWidth * 0.9f }
            // 沿半径写时，从扇形宽度够一行字高的地方（且避开中间的按钮）写到边缘
            val inner = if (across) 0f else max(radius * 0.3f, textHeight / (2 * halfTan) * 1.1f)
            val length = radius * 0.94f - inner
            for ((i, item) in items.withIndex()) {
                // 画布角度 0 在 3 点钟方向，-90 是顶部
                val start = wheelAngle - 90f + i * sweep
                segmentPaint.color = item.color
                // useCenter = true closes the arc through the center, which makes a filled pie
                // sector.
                canvas.drawArc(arcRect, start, sweep, true, segmentPaint)

                // save and restore keep each label's rotation from adding onto the next one.
                canvas.save()
                if (across) {
                    // The extra 90 degrees turns the sector's midline to point straight up, so the
                    // label is drawn horizontally at height textRadius, across the sector.
                    canvas.rotate(start + sweep / 2f + 90f, cx, cy)
                    canvas.drawText(labelOf(item.name), cx, cy - textRadius, textPaint)
                } else {
                    // Here the midline points along +x. The label is centered between inner and
                    // the rim, and the baseline offset centers it vertically, since ascent is
                    // negative.
                    canvas.rotate(start + sweep / 2f, cx, cy)
                    // In radial mode, names are cut to the available length in pixels, not by
                    // character count as labelOf does.
                    val label = TextUtils.ellipsize(item.name, textPaint, length, TextUtils.TruncateAt.END)
                    canvas.drawText(label, 0, label.length, cx + inner + length / 2f, cy - (metrics.ascent + metrics.descent) / 2f, textPaint)
                }
                canvas.restore()
            }
        }
        // The border and the hub are drawn after the sectors, so they cover the outer edges and
        // the sector tips at the center.
        canvas.drawCircle(cx, cy, radius, borderPaint)
        canvas.drawCircle(cx, cy, centerSize / 2f, centerPaint)

        // 顶部指针，尖端朝下指向转盘
        val top = cy - radius - borderWidth - arrowHeight / 2f
        arrowPath.reset()
        arrowPath.moveTo(cx - arrowHeight * 0.6f, top)
        arrowPath.lineTo(cx + arrowHeight * 0.6f, top)
        arrowPath.lineTo(cx, top + arrowHeight * 1.4f)
        arrowPath.close()
        canvas.drawPath(arrowPath, arrowPaint)
    }

    /**
     * Used only for horizontal labels. A name longer than 6 characters keeps its first 5 and gains
     * an ellipsis, so "ABCDEFGH" becomes "ABCDE…", still 6 characters.
     */
    private fun labelOf(name: String): String =
        if (name.length > MAX_LABEL_LENGTH) name.take(MAX_LABEL_LENGTH - 1) + "…" else name

    companion object {
        private const val FULL_TURNS = 5
        private const val SPIN_DURATION_MS = 4000L
        private const val MAX_LABEL_LENGTH = 6
    }
}
