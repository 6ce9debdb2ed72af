/*
 * Shows up to three notifications as stacked cards, the last list item on top at full size and
 * earlier ones behind it, faded, shrunk and lifted. setItems renders again only when the list
 * differs from what is shown. Rendering clears the views, asks the ViewGenerator for each card and
 * for one height, then places the cards and sizes the container. Detaching or an empty list clears
 * everything and collapses the height to zero.
 */
package ua.com.renritra.view.bottomnotifications

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.children
import ua.com.renritra.uicomponents.util.view.getDimens as getDimenPixelSize
import mapping.hasCardBackground
import app.order.ui.UIEvrivelNotification
import app.util.endsWithList
import app.util.takeLast
import app.notification2.ChatSupportBinder
import ua.com.renritra.R
import ua.com.renritra.view.SupportView

class StackView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var notificationCallback: ChatSupportBinder? = null

    // Taps on the stacked cards reach the listener: a chosen feedback problem as a feedback click,
    // any other tap as a notification click.
    fun setNotificationClickListener(listener: OnNotificationClickListener) {
        notificationCallback = object : ChatSupportBinder {
            override fun bindChat(notification: UIEvrivelNotification, problemStatus: SupportView.ProblemStatus) =
                listener.onFeedbackClick(notification, problemStatus)

            override fun unbindChat(notification: UIEvrivelNotification) = listener.onNotificationClick(notification)
        }
    }

    private val translationIndex by lazy { context.getDimenPixelSize(R.dimen.post_min_dimen).toFloat() }
    private val alphaStep = 0.1f
    private val scaleStep = 0.05f
    private val fadeDuration = 250L
    private val emphasisFactor = 2f
    private val slideDuration = 250L
    private val longDuration = 300L
    private val maxVisibleCount = 3
    /**
     * Shown entries in list order; the last one is the top card.
     */
    val items = mutableListOf<StackEntry>()
    val cardElevation by lazy { context.getDimenPixelSize(R.dimen.button_card_elevation).toFloat() }
    val bottomPadding = context.getDimenPixelSize(R.dimen.smallest_dimen)

    val viewGenerator: ViewGenerator =
        DefaultViewGenerator(this)

    /**
     * Top card's notification; it throws on an empty stack, so it is only read after renderItems
     * has filled items.
     */
    private val firstNotification: UIEvrivelNotification
        get() = items[items.size - 1].item

    // A full stack only shows the newest entries, so compare them against the end of the list.
    private fun hasSameItems(list: List<UIEvrivelNotification>) =
        items.map { it.item }.let {
            // With fewer than three shown, the new list must equal them exactly, length included,
            // before rendering is skipped.
            if (it.size == maxVisibleCount)
                list.endsWithList(it)
            else list == it
        }

    private fun setContainerHeight(dims: Int) {
        // Expects this view to already carry layout params, for example from its parent.
        layoutParams = layoutParams.apply { height = dims }
    }

    private fun renderItems(list: List<UIEvrivelNotification>) {
        clearItems()

        items.addAll(list.takeLast(maxVisibleCount).map { StackEntry(it, viewGenerator.createView(it)) })
        val size = items.size
        val itemHeight = viewGenerator.getItemHeight(firstNotification)

        items.forEachIndexed { index, stackEntry ->
            with(stackEntry.view) {
                // Each generated view must already carry layout params; only their height is
                // replaced.
                val params = layoutParams.apply { height = itemHeight }

                addView(this, params)
                val alpha = computeAlpha(index, size)
                val scale = computeScale(index, size)
                // With three cards, index 0 gets alpha 0.8, scale 0.9 and translationY of minus
                // two translationIndex. Index 1 gets 0.9, 0.95 and minus one translationIndex, and
                // the top card gets 1, 1 and 0. Every card is then raised a further bottomPadding.
                val translationY = computeTranslationY(index, size, itemHeight, scale)
                this.alpha = alpha
                this.translationY = translationY - bottomPadding
                this.scaleX = scale
                this.scaleY = scale
                // Cards behind the top one lose their root background, so only the top card keeps
                // its card background.
                if (stackEntry.item.hasCardBackground() && isBehindTop(index, size)) {
                    findViewById<FrameLayout>(R.id.cvNotificatiomRoot).background = null
                }
            }
        }

        // Example: three cards give itemHeight plus two base_dimen steps plus bottomPadding,
        // leaving room for the lifted cards behind.
        setContainerHeight(itemHeight + (context.getDimenPixelSize(R.dimen.base_dimen) * (size - 1) + bottomPadding))
    }

    fun clearItems() {
        items.clear()
        this.removeAllViews()
        setContainerHeight(0)
    }

    override fun onDetachedFromWindow() {
        // Leaves items empty, so after reattaching, the next non-empty setItems always renders.
        clearItems()
        super.onDetachedFromWindow()
    }

    /**
     * Only direct CardView children change: their elevation drops to zero while the stack is
     * translucent and returns to the cardElevation dimension at full alpha.
     */
    override fun setAlpha(alpha: Float) {
        if (alpha < 1f) {
            children.forEach {
                if (it is CardView) it.cardElevation = 0f
            }
        } else {
            children.forEach {
                if (it is CardView) it.cardElevation = cardElevation
            }
        }
        super.setAlpha(alpha)
    }

    fun setItems(
        list: List<UIEvrivelNotification>
    ) {
        when {
            list.isEmpty() -> clearItems()
            hasChanged(list) -> {
                renderItems(list)
            }
        }
    }

    private fun computeAlpha(index: Int, size: Int) = 1 - alphaStep * (size - 1 - index)

    private fun computeScale(index: Int, size: Int) = 1 - scaleStep * (size - 1 - index)

    /**
     * Only the depth counts: the top card stays in place and each step back moves up by
     * translationIndex.
     */
    private fun computeTranslationY(index: Int, size: Int, itemHeigth: Int, scale: Float) = when (index) {
            size - 1 -> 0f
            else -> -(size - 1 - index) * translationIndex
        }

    interface ViewGenerator {
        fun getItemHeight(notification: UIEvrivelNotification): Int
        fun createView(notification: UIEvrivelNotification): View
    }

    class StackEntry(val item: UIEvrivelNotification, val view: View)

    private fun isBehindTop(index: Int, size: Int) = index < size - 1

    private fun hasChanged(list: List<UIEvrivelNotification>) = !hasSameItems(list)
}
