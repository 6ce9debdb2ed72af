/*
 * Custom view that inflates the super-app banner layout and shows or hides its promo-code and debt
 * text views. Stored flags decide which views come back when setState reports the expanded home
 * screen. Any other state hides both views, and the flags are left unchanged.
 */
package ua.com.renritra.screen.flow.main.v2.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import app.di.ViewIds
import app.maps.HomeScreenState
import extensions.getDimenPixelSize

import callback.api.BaseLayoutView

import ua.com.renritra.R

import animation.hideWithAlpha
import animation.showWithAlpha

class SuperAppBannerBottomSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLayoutView(context, attrs, defStyleAttr) {

    private var debtVisible = false
    private var promoCodeVisible = false


    override fun getLayoutResId() = R.layout.layout_superapp_banner

    /**
     * Returns the medium dimension only while the flag is set, so callers reserving space for the
     * promo code get 0 when it is hidden.
     */
    fun getPromoCodeHeight(): Int = if (promoCodeVisible) {
        context.getDimenPixelSize(R.dimen.medium_dimen)
    } else 0

    /**
     * The flag is stored as well as applied because showVisibleBanners and getPromoCodeHeight read
     * it later, not the view's current visibility.
     */
    fun setPromoCodeVisible(visible: Boolean) {
        promoCodeVisible = visible
        findViewById<TextView>(ViewIds.v_promo_code).visibility = if (visible) VISIBLE else GONE
    }

    private fun hideDebtAndPromoCode() {
        findViewById<TextView>(ViewIds.v_debt).hideWithAlpha(false, GONE)
        findViewById<TextView>(ViewIds.v_promo_code).hideWithAlpha(false, GONE)
    }

    private fun showVisibleBanners() {
        if (promoCodeVisible) findViewById<TextView>(ViewIds.v_promo_code).showWithAlpha(true)
        if (debtVisible) findViewById<TextView>(ViewIds.v_debt).showWithAlpha(true)
    }

    /**
     * Expanded reshows only the flagged views. Hiding does not clear the flags, so the next
     * expansion restores the same views.
     */
    fun setState(state: HomeScreenState) {
        if (state == HomeScreenState.Expanded) {
            showVisibleBanners()
        } else {
            hideDebtAndPromoCode()
        }
    }

    fun setOnClickPromoCodeListener(onClickListener: OnClickListener) {
        findViewById<TextView>(ViewIds.v_promo_code).setOnClickListener(onClickListener)
    }
}
