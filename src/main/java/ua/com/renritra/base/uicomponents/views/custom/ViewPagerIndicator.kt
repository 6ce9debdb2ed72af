/*
 * Draws a horizontal row of dots, one per page of a ViewPager's adapter, centred in the view and
 * dotSpacing apart. The current page's dot is larger and drawn in selectedColor, and while the
 * user scrolls its size and colour blend into those of the next dot. attachToViewPager must be
 * called to register the view as a listener. onAdapterChanged then sets pageCount, and
 * onPageScrolled stores the page and offset and invalidates. onDraw reads that state and, for each
 * dot, asks getDotPosition for a rectangle and a colour.
 */
package ua.com.renritra.base.uicomponents.views.custom

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.ext.dpToPxInt
import app.ui.ext.getColorCompat
import app.di2.ColorResources

/**
 * ```
 * Indicator for ViewPager
 * Dot sizes, colors and spacing are loaded on creation, but it needs to be attached to a ViewPager
 * ```
 */
class ViewPagerIndicator : View, ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    /**
     * Only onAdapterChanged sets this. While it is 0, onDraw draws nothing.
     */
    private var pageCount = 0

    /**
     * This field and positionOffset are written only by onPageScrolled and read by onDraw.
     */
    private var currentPage = 0
    private var positionOffset = 0f

    private val argbEvaluator = ArgbEvaluator()
    private val floatEvaluator = FloatEvaluator()

    private var dotSize = 0.0f
    private var selectedDotSize = 0.0f
    private var dotSpacing = 0.0f
    private var selectedColor = 0
    private var unselectedColor = 0
    private lateinit var paint: Paint

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initDimensions(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initDimensions(context, attrs)
    }

    private fun initDimensions(context: Context, attrs: AttributeSet?) {
        // Sizes are converted from dp to whole pixels and then to floats for drawing.
        val normalDot = dpToPxInt(4, context)
        dotSize = normalDot.toFloat()

        val biggerDot = dpToPxInt(10, context)
        selectedDotSize = biggerDot.toFloat()

        dotSpacing = dpToPxInt(24, context).toFloat()
        selectedColor = context.getColorCompat(ColorResources.indicator_selected)

        // A fixed colour that is not read from resources, unlike selectedColor.
        unselectedColor = Color.parseColor("#DADADD")
        paint = Paint().apply { flags = Paint.ANTI_ALIAS_FLAG }
    }

    fun attachToViewPager(viewPager: ViewPager) {
        viewPager.addOnAdapterChangeListener(this)
        viewPager.addOnPageChangeListener(this)
    }

    /**
     * Lint is silenced because each frame allocates a RectF and a Pair for every dot through
     * getDotPosition and createDotRect.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val count = pageCount
        val pageX = currentPage

        // This is the centre x of the first dot, chosen so the whole row is centred. For example,
        // with width 300, spacing 72 and 3 dots, (300 - 144) / 2 = 78, so the centres fall at 78,
        // 150 and 222.
        var dotX: Float = (width - dotSpacing * (count - 1)) / 2

        for (i in 0 until count) {
            val (rectF, color) = getDotPosition(i, pageX, positionOffset, dotX)
            paint.color = color

            canvas.drawOval(rectF, paint)

            dotX += dotSpacing
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentPage = position
        this.positionOffset = positionOffset
        invalidate()
    }

    @ColorInt
    private fun interpolateColor(page: Int, dotIndex: Int, positionOffset: Float): Int {
        // Uses the same test as interpolateSize, so a dot's colour and size always change on the
        // same dots.
        val isMovingForward = isMovingToward(dotIndex, page, positionOffset)
        val positionOffsetAbs = Math.abs(positionOffset)
        // Dots outside the scroll keep unselectedColor; the current dot goes from selectedColor at
        // offset 0 to unselectedColor at 1, and the dot it moves toward does the reverse.
        return when {
            !isMovingForward -> unselectedColor
            dotIndex == page -> argbEvaluator.evaluate(positionOffsetAbs, selectedColor, unselectedColor) as Int
            else -> argbEvaluator.evaluate(positionOffsetAbs, unselectedColor, selectedColor) as Int
        }
    }

    private fun interpolateSize(page: Int, dotIndex: Int, positionOffset: Float): Float {
        val isMovingForward = isMovingToward(dotIndex, page, positionOffset)
        val positionOffsetAbs = Math.abs(positionOffset)
        return when {
            !isMovingForward -> dotSize
            // FloatEvaluator returns start + fraction * (end - start). With selected size 30,
            // normal size 12 and offset 0.25, the current dot is 30 - 4.5 = 25.5 and the next dot
            // is 12 + 4.5 = 16.5.
            dotIndex == page -> floatEvaluator.evaluate(positionOffsetAbs, selectedDotSize, dotSize) as Float
            else -> floatEvaluator.evaluate(positionOffsetAbs, dotSize, selectedDotSize) as Float
        }
    }

    /**
     * True for the current page's dot, for the dot after it when the offset is positive, and for
     * the dot before it when the offset is negative. Only these dots get interpolated values.
     */
    private fun isMovingToward(dotIndex: Int, page: Int, positionOffset: Float): Boolean {
        val diff = dotIndex - page
        return diff == 0 || (diff == -1 && positionOffset < 0) || (diff == 1 && positionOffset > 0)
    }

    private fun getDotPosition(index: Int, page: Int, positionOffset: Float, dotX: Float): Pair<RectF, Int> {
        val interpolatedColor = interpolateColor(page, index, positionOffset)
        val interpolatedSize = interpolateSize(page, index, positionOffset)
        // Width and height are the same value, so drawOval draws a circle centred vertically in
        // the view.
        val dotRectF = createDotRect(dotX, height / 2f, interpolatedSize, interpolatedSize)

        return Pair(dotRectF, interpolatedColor)
    }

    /**
     * The rectangle is centred on (x, y) and not anchored at its corner.
     */
    private fun createDotRect(x: Float, y: Float, width: Float, height: Float): RectF {
        val left = x - width / 2
        val top = y - height / 2
        val right = x + width / 2
        val bottom = y + height / 2

        return RectF(left, top, right, bottom)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // not need
    }

    override fun onPageSelected(position: Int) {
        // not need
    }

    override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        // A null adapter gives 0 dots.
        pageCount = newAdapter?.count ?: 0
    }
}
