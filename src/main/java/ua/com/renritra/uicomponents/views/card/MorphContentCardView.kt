/*
 * Card whose height animates from its old size to the new content's natural size each time its
 * content changes. A content change hides the content, freezes the current height and marks a
 * morph as scheduled. The next measure pass then measures the content's natural height, holds the
 * card at the frozen height and posts a delayed message. The handler runs a ValueAnimator between
 * the two heights, after which the content fades in and an optional weakly held callback is told.
 * Views are found by the ids of the card_morph_view layout.
 */
package ua.com.renritra.uicomponents.views.card

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import java.lang.ref.WeakReference
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.anim.animateShowContentAlpha
import ua.com.renritra.uicomponents.util.view.prepareViewMeasureSpecForSpecifiedSize
import ua.com.renritra.uicomponents.util.view.prepareWrapParentViewMeasureSpec

class MorphContentCardView : AbsCardView {

    /**
     * Non-null only while a morph animates; onMeasure checks it so normal measuring follows the
     * animated heights.
     */
    private var heightAnimator: ValueAnimator? = null
    /**
     * True from a content change until the posted message is handled. While true, measuring pins
     * the card to cardHeight.
     */
    private var scheduled = false

    /**
     * Held weakly, so the caller must keep its own reference or the callback may be collected and
     * never called.
     */
    private var morphEndedCallback: WeakReference<OnMorphEndedCallback>? = null

    /**
     * Height captured at the first content change of a batch; the animation starts from it.
     */
    private var cardHeight = 0

    /**
     * Main looper, so the animation starts on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), { m -> handleMessage(m) })

    companion object {
        const val ANIM_WHAT = 111
    }

    private fun handleMessage(m: Message): Boolean {
        when (m.what) {
            ANIM_WHAT -> {
                // Cleared before animating so measure passes during the animation take the normal
                // path.
                scheduled = false
                val cardView = findViewById<CardView>(R.id.cvMorphCardView)
                val contentView = findViewById<LinearLayout>(R.id.llMorphCardContent)
                startMorphAnimation(cardView, contentView, m.arg1, m.arg2)
                return true
            }
        }
        return false
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // If a size change lands before the animation starts, this pins both this view and the
        // card back to the frozen height so nothing jumps early.
        if (scheduled && cardHeight != h) {
            layoutParams.height = cardHeight
            findViewById<CardView>(R.id.cvMorphCardView).layoutParams.height = cardHeight
            findViewById<CardView>(R.id.cvMorphCardView).requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Normal measuring runs while the animator runs (heights come from layout params) or when
        // no morph is pending.
        if (initView() || (!scheduled)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            measureForMorph(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun measureForMorph(wSpec: Int, hSpec: Int) {

        // The wrap-content pass gives the new content's natural height, which oldH holds and which
        // becomes the animation target.
        findViewById<CardView>(R.id.cvMorphCardView).measure(wSpec, hSpec.prepareWrapParentViewMeasureSpec())
        val oldH = findViewById<CardView>(R.id.cvMorphCardView).measuredHeight

        // The second pass lays the card out at exactly the frozen height.
        findViewById<CardView>(R.id.cvMorphCardView).measure(wSpec, prepareViewMeasureSpecForSpecifiedSize(cardHeight))

        setMeasuredDimension(findViewById<CardView>(R.id.cvMorphCardView).measuredWidth, cardHeight)

        // For example, with a frozen height of 400 and content that wraps to 600, the message
        // carries arg1 400 and arg2 600, so the animation runs from 400 to 600.
        postHeightUpdate(cardHeight, oldH)
    }

    private fun postHeightUpdate(newH: Int, oldH: Int) {
        val msg = handler.obtainMessage(ANIM_WHAT)
        msg.arg1 = newH
        msg.arg2 = oldH
        layoutParams.height = newH
        // Drops pending messages, so repeated measure passes within 25 ms yield one animation
        // using the latest heights.
        handler.removeCallbacksAndMessages(null)
        handler.sendMessageDelayed(msg, 25)
    }

    private fun initView(): Boolean {
        var b = false

        if (heightAnimator != null) {
            b = heightAnimator!!.isRunning
        }

        return b
    }

    /**
     * Runs before every content change. Cancelling a running animator takes its cancel path, which
     * sets the target height and shows the content. cardHeight is kept while a morph is pending,
     * so several changes in a row animate from the original height. INVISIBLE keeps the content
     * measurable but unseen.
     */
    private fun getLayoutInflater() {

        if (heightAnimator != null) {
            heightAnimator?.cancel()
            heightAnimator = null
        }

        if (!scheduled) {
            cardHeight = height
        }

        scheduled = true

        val contentView = findViewById<LinearLayout>(R.id.llMorphCardContent)
        contentView.visibility = View.INVISIBLE
    }

    fun addViewToCard(view: View) {
        getLayoutInflater()
        findViewById<LinearLayout>(R.id.llMorphCardContent).addView(view, defaultLayoutParams())
    }

    fun addViewToCardIndexed(view: View, index: Int) {
        getLayoutInflater()
        findViewById<LinearLayout>(R.id.llMorphCardContent).addView(view, defaultLayoutParams())
    }

    fun addViewsToCard(vararg view: View) {

        getLayoutInflater()

        for (v in view) {
            findViewById<LinearLayout>(R.id.llMorphCardContent).addView(v, defaultLayoutParams())
        }
    }

    fun setCardContent(view: View) {
        getLayoutInflater()
        findViewById<LinearLayout>(R.id.llMorphCardContent).removeAllViewsInLayout()
        findViewById<LinearLayout>(R.id.llMorphCardContent).addView(view, defaultLayoutParams())
    }

    /** Adds a view at the end of the card's content (the order flow steps' name for addViewToCard). */
    fun addCardContent(view: View) = addViewToCard(view)

    fun clearCardContent() {
        getLayoutInflater()
        findViewById<LinearLayout>(R.id.llMorphCardContent).removeAllViews()
    }

    override fun obtainLayoutResId() = R.layout.card_morph_view

    @Suppress("NestedLambdaShadowedImplicitParameter")
    private fun startMorphAnimation(cardView: View, contentView: View, from: Int, to: Int) {
        // from is the frozen height, and to is the content's natural height.
        heightAnimator = ValueAnimator.ofInt(from, to)
        heightAnimator?.apply {
            addUpdateListener {
                // animatedValue belongs to the animator; layoutParams and requestLayout belong to
                // this card, since ValueAnimator has neither.
                cardView.layoutParams.height = animatedValue as Int
                layoutParams.height = animatedValue as Int
                requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    Log.e("=====", "onAnimationEnd()")
                    showContent(contentView)
                    heightAnimator = null
                    morphEndedCallback?.get()?.onMorphEnded()
                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.e("=====", "onAnimationCancel()")
                    // On cancel the card jumps to the target height and the content is shown, but
                    // the morph callback is not called here.
                    cardView.layoutParams.height = to
                    showContent(contentView)
                    heightAnimator = null
                }

                override fun onAnimationStart(animation: Animator) {
                    Log.e("=====", "onAnimationStart(), height=$height")
                    // Content stays out of layout while the height changes; showContent brings it
                    // back at the end.
                    contentView.visibility = View.GONE
                }
            })
            duration = getMorphDuration(from, to)
            start()
        }
    }

    /**
     * Takes 0 ms when starting from zero height. For example, 400 to 600 gives step 50 and 135 ms,
     * while 400 to 420 gives step 5 and 110 ms.
     */
    private fun getMorphDuration(from: Int, to: Int): Long {
        return if (from == 0) 0 else if (computeHeightStep(from, to) > 10) 135 else 110
    }

    private fun showContent(contentView: View) {
        contentView.animateShowContentAlpha()
    }

    /**
     * Measures the change in units of one hundredth of from. When from is under 100 the unit is 0,
     * so the step is 0.
     */
    private fun computeHeightStep(from: Int, to: Int): Int {
        return if (from == 0 && to != 0) {
            100
        } else if (from == to) {
            0
        } else {
            val unit = from / 100
            if (unit == 0) 0 else {
                Math.abs((to - from) / unit)
            }
        }
    }

    /**
     * Zero elevation removes the card's shadow.
     */
    fun makeCardAsSimpleLayout() {
        findViewById<CardView>(R.id.cvMorphCardView).elevation = 0f
    }

    fun isRunning(): Boolean {

        var b = false

        if (heightAnimator != null) {
            b = heightAnimator!!.isRunning
        }

        return b
    }

    fun setMorphEndedCallback(callback: OnMorphEndedCallback) {
        morphEndedCallback = WeakReference<OnMorphEndedCallback>(callback)
    }

    fun getCardViewsCount(): Int =
            findViewById<LinearLayout>(R.id.llMorphCardContent).childCount

    override fun toString(): String {
        return "MorphContentCardView - " + super.toString()
    }

    /**
     * True while a morph waits for its delayed message.
     */
    fun isScheduled(): Boolean {
        return scheduled
    }
}
