/*
 * Shows an order price, an optional high-demand button and an optional promo line, and for price
 * groups B and C shows a tooltip anchored to the price text. setOrderPrice fills the price and
 * then calls showTooltipDelayed, which builds a TooltipView and posts its display 250 ms later on
 * a main-thread Handler. showTooltip hands the tooltip to a TooltipController and starts an
 * 8-second CountDownTimer whose finish hides all tooltips. The tooltip's dismiss icon also hides
 * all tooltips and then calls the caller's onDismiss. Detaching from the window drops pending
 * posts, hides tooltips and cancels the timer.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.otherblocks

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.ext.hide
import app.ui.ext.removeCompoundDrawables
import app.ui.ext.setEndDrawableRes
import app.ui.ext.setVisible
import app.ui.ext.show
import route.model.ExtendedGroupType
import app.resources.DimenIds as DimenResources
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di2.StringIds
import app.di.ViewIds
import app.tooltip.Coordinates
import app.tooltip.TooltipConfig
import app.tooltip.TooltipController
import ua.com.renritra.base.uicomponents.views.modulecell.cells.TripleModuleCellView
import app.ui.view.TaggableButtonView

class PriceCellView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaggableButtonView(context, attrs, defStyleAttr) {
    /**
     * Non-null only while a dismissal countdown runs; showTooltip checks it so no second timer
     * starts, and onFinish and onDetachedFromWindow reset it to null.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun getLayoutResId(): Int = LayoutIds.priceCellView

    fun setOrderPrice(
        orderPrice: String,
        showEndDrawable: Boolean = false,
        rootView: ViewGroup? = null,
        finalPriceGroup: ExtendedGroupType = ExtendedGroupType.DEFAULT,
        onDismiss: (() -> Unit)? = null
    ) = findViewById<TextView>(ViewIds.tvPrice).run {
        text = orderPrice
        when {
            // The false branch removes the drawables, so reusing the view with showEndDrawable =
            // false clears an icon set earlier.
            showEndDrawable -> setEndDrawableRes(DrawableIds.priceEndIcon)
            else -> removeCompoundDrawables()
        }
        // Runs on every price update, so each call can schedule another tooltip display.
        showTooltipDelayed(finalPriceGroup, rootView, onDismiss)
    }

    fun setHighDemandButton(visible: Boolean, @DrawableRes iconRes: Int?, highDemandClickListener: () -> Unit) =
        findViewById<ImageButton>(ViewIds.ibIncreasedDemand).run {
            setVisible(visible)
            // A null iconRes leaves the current image in place; only visibility and the click
            // listener change.
            iconRes?.let { setImageResource(it) }
            setOnClickListener { onHighDemandClick(highDemandClickListener, it) }
        }

    fun hideHighDemandButton() {
        findViewById<ImageButton>(ViewIds.ibIncreasedDemand).hide()
    }

    fun setOrderPromo(tripleModuleCellView: TripleModuleCellView, orderPromo: CharSequence, textSize: Float) {
        // Fixes the promo block to wrap-content width and a height taken from a dimension
        // resource, before the promo text is shown.
        tripleModuleCellView.setBlockSize(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            resources.getDimension(DimenResources.promoBlockHeight).toInt()
        )
        findViewById<TextView>(ViewIds.tvPromo).run {
            text = orderPromo
            // textSize is read as raw pixels because of COMPLEX_UNIT_PX.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            show()
        }
    }

    fun hidePromo() {
        findViewById<TextView>(ViewIds.tvPromo).hide()
    }

    override fun onDetachedFromWindow() {
        // Removes the pending delayed show, so a tooltip is not displayed after the view has left
        // the window.
        handler.removeCallbacksAndMessages(null)
        dismissTooltips()
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    fun dismissTooltips() {
        tooltipManager.hideAll()
    }

    private fun createCountDownTimer() =
        object : CountDownTimer(SUGGESTION_DELAY_IN_MILLIS, SUGGESTION_TICK_IN_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Cleared before hiding so a later showTooltip can start a fresh countdown.
                countDownTimer = null
                dismissTooltips()
            }
        }

    private fun showTooltipDelayed(
        finalPriceGroup: ExtendedGroupType,
        rootView: ViewGroup?,
        onDismiss: (() -> Unit)?
    ) {
        val shouldShowTooltip = !Coordinates(findViewById<TextView>(ViewIds.tvPrice)).isEmpty()
        val tooltip = createTooltipForGroup(finalPriceGroup, onDismiss)
        // The delayed show is scheduled only when a root is given, the group has a tooltip and the
        // price text's Coordinates are not empty.
        if (rootView == null || tooltip == null || !shouldShowTooltip) return

        handler.postDelayed({ showTooltip(rootView, tooltip) }, SHOW_SUGGESTION_DELAY_MILLIS)
    }

    private fun showTooltip(root: ViewGroup, tooltip: TooltipView) {
        tooltipManager.show(
            TooltipConfig(
                anchorView = findViewById<TextView>(ViewIds.tvPrice),
                rootView = root,
                contentView = tooltip
            )
        )

        // A running timer is not restarted: a tooltip shown at 0 s and another at 5 s are both
        // hidden when the first countdown ends at 8 s.
        if (countDownTimer == null) {
            countDownTimer = createCountDownTimer()
            countDownTimer?.start()
        }
    }

    private fun createTooltipForGroup(
        group: ExtendedGroupType,
        onDismiss: (() -> Unit)?
    ): TooltipView? = when (group) {
        // Only groups B and C get a tooltip; every other group yields null, which stops
        // showTooltipDelayed.
        ExtendedGroupType.B -> createTooltip(onDismiss, StringIds.groupBTooltip)
        ExtendedGroupType.C -> createTooltip(onDismiss, StringIds.groupCTooltip)
        else -> null
    }

    private fun createTooltip(onDismiss: (() -> Unit)?, @StringRes textRes: Int): TooltipView =
        TooltipView(context).apply {
            // Hides every tooltip held by this view's controller before notifying the caller.
            setDismissTooltipsListener {
                dismissTooltips()
                onDismiss?.invoke()
            }
            setText(textRes)
        }


    private fun onHighDemandClick(highDemandClickListener: () -> Unit, view: View) =
        highDemandClickListener.invoke()

    private companion object {
        const val SUGGESTION_DELAY_IN_MILLIS = 8000L
        const val SUGGESTION_TICK_IN_MILLIS = 1000L
        private const val SHOW_SUGGESTION_DELAY_MILLIS = 250L
    }

    /**
     * Bound to the main looper, so the posted show runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tooltipManager = TooltipController()
}
