/*
 * Draws a row of dots for a ViewPager's pages and moves the highlight between them as the user
 * swipes. The page count comes from the adapter-change callback, and the position and scroll
 * offset come from onPageScrolled, which also asks for a redraw. onDraw centres the row, and for
 * each dot getRadius and getColor interpolate between fixed sizes and colours for the current page
 * and the neighbour being scrolled toward.
 */
package ua.com.renritra.uicomponents.views.custom

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import ua.com.renritra.uicomponents.util.view.toDp

class ViewPagerIndicator : View, ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    private var pageCount: Int = 0
    private var currentPosition: Int = 0
    private var positionOffset: Float = 0f

    private var minRadius: Float = 0f
    private var maxRadius: Float = 0f
    private var dotSpacing: Float = 0f

    private var dotColor: Int = 0
    private var highlightColor: Int = 0

    private lateinit var paint: Paint

    private val argbEvaluator = ArgbEvaluator()
    private val floatEvaluator = FloatEvaluator()

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    /**
     * Nothing is read from attrs; the sizes and colours are fixed.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        minRadius = 4.toDp(context)
        maxRadius = 10.toDp(context)

        dotSpacing = 24.toDp(context)

        // Colours
        dotColor = Color.parseColor("#33353D")
        highlightColor = Color.parseColor("#DADADD")

        // Paint
        paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
    }

    /**
     * The pager's adapter must be set after this call. pageCount only changes in onAdapterChanged,
     * so an adapter that is already attached leaves it at 0 and no dots are drawn.
     */
    fun bindToViewPager(viewPager: ViewPager) {
        viewPager.addOnAdapterChangeListener(this)
        viewPager.addOnPageChangeListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.currentPosition = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Nothing to do.
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing to do.
    }

    override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        // A null adapter gives 0 pages. The count is taken only here and is not read again when
        // the view draws.
        pageCount = newAdapter?.count ?: 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This offset centres the row. With a width of 200 px, a spacing of 24 px and 3 pages,
        // startX = (200 - 48) / 2 = 76, which puts the dot centres at 76, 100 and 124.
        val startX = ((width.toFloat() - (dotSpacing * (pageCount - 1))) / 2)
        var dotX = startX
        if (pageCount > 0) {
            for (i in 0 until pageCount) {
                val dot = getDot(i, currentPosition, positionOffset, dotX)
                val dotRect = dot.first
                val dotColour = dot.second

                paint.color = dotColour
                canvas.drawOval(dotRect, paint)

                dotX += dotSpacing
            }
        }
    }

    private fun getDot(pageIndex: Int, position: Int, positionOffset: Float, dotX: Float): Pair<RectF, Int> {
        val dotColour = getColor(position, pageIndex, positionOffset)
        val radius = getRadius(position, pageIndex, positionOffset)

        // The radius is passed as both the width and the height, so the oval's diameter equals
        // that value, and the oval is centred vertically in the view.
        val dotRect = createDotRect(dotX, (height / 2.0f), radius, radius)

        return Pair(dotRect, dotColour)
    }

    /**
     * Only the current page and the neighbour in the scroll direction change size; every other dot
     * stays at minRadius. FloatEvaluator returns start + fraction * (end - start), so with min 4,
     * max 10 and an offset of 0.25, the current dot shrinks to 8.5 and the next one grows to 5.5.
     */
    private fun getRadius(position: Int, index: Int, positionOffset: Float): Float {
        val adjacent = isAdjacentPage(position, index, positionOffset)
        val offset = Math.abs(positionOffset)

        return if (!adjacent) {
            minRadius
        } else if (index == position) {
            floatEvaluator.evaluate(offset, maxRadius, minRadius)
        } else {
            floatEvaluator.evaluate(offset, minRadius, maxRadius)
        }
    }

    /**
     * Colour follows the same scheme: the current dot fades from the highlight toward the base
     * colour, and the neighbour fades the other way, with ArgbEvaluator blending each channel.
     */
    private fun getColor(position: Int, index: Int, positionOffset: Float): Int {
        val adjacent = isAdjacentPage(position, index, positionOffset)
        val offset = Math.abs(positionOffset)

        return if (!adjacent) {
            dotColor
        } else if (index == position) {
            argbEvaluator.evaluate(offset, highlightColor, dotColor) as Int
        } else {
            argbEvaluator.evaluate(offset, dotColor, highlightColor) as Int
        }
    }

    private fun createDotRect(cX: Float, cY: Float, width: Float, height: Float): RectF {
        val halfWidth = width / 2
        val halfHeight = height / 2
        return RectF(cX - halfWidth, cY - halfHeight, cX + halfWidth, cY + halfHeight)
    }

    /**
     * Returns true for the current page, for the next page when the offset is positive, and for
     * the previous page when the offset is negative.
     */
    private fun isAdjacentPage(position: Int, index: Int, positionOffset: Float): Boolean {
        val difference = index - position
        return difference == 0 || (difference == -1 && positionOffset < 0) || (difference == 1 && positionOffset > 0)
    }
}
