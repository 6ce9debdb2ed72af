package ua.com.renritra.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Five-star bar whose listener gets the rating before and after each change, a rider's tap or a
 * rating set by the code (a screen that opens at a rating shows what that rating shows).
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    fun interface OnRatingChangedListener {
        fun onRatingChange(oldRating: Float, newRating: Float)
    }

    fun interface OnViewTouchedListener {
        fun onViewTouched()
    }

    var onRatingChangedListener: OnRatingChangedListener? = null

    private var onViewTouchedListener: OnViewTouchedListener? = null

    private var lastRating = 0f

    init {
        numStars = 5
        stepSize = 1f
        lastRating = rating
        setOnRatingBarChangeListener { _, newRating, _ ->
            val oldRating = lastRating
            lastRating = newRating
            onRatingChangedListener?.onRatingChange(oldRating, newRating)
        }
    }

    @JvmName("setRatingChangedListener")
    fun setOnRatingChangedListener(listener: OnRatingChangedListener?) {
        onRatingChangedListener = listener
    }

    fun setOnViewTouchedListener(listener: OnViewTouchedListener?) {
        onViewTouchedListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled && event.action == MotionEvent.ACTION_DOWN) onViewTouchedListener?.onViewTouched()
        return super.onTouchEvent(event)
    }
}
