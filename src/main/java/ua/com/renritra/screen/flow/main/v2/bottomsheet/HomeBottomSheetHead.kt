/*
 * Header view that sits above the home bottom sheet, inflated from
 * layout_superapp_bottomsheet_head, holding the location button, promo banner and notification
 * widget. onFinishInflate wires the location and promo code clicks, which are forwarded to a
 * GpsInteractor held through a weak reference. A click does nothing if no interactor has been set
 * or it has been collected. setState stores the screen state and passes it to the banner, and
 * getPromoCodeHeight depends on that stored state. Child views are looked up by id on every call
 * rather than cached.
 */
package ua.com.renritra.screen.flow.main.v2.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import callbacks.GpsInteractor
import extensions.getDimenPixelSize
import extensions.invisible
import app.maps.HomeScreenState
import app.di.ViewIds
import callback.api.BaseLayoutView
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.view.bottomnotifications.StackView

class HomeBottomSheetHead @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0
) : BaseLayoutView(context, attrs, defStyleAttr) {

    /**
     * Starts as Collapsed, so getPromoCodeHeight returns the banner height even before any
     * setState call.
     */
    private var state: HomeScreenState = HomeScreenState.Collapsed
    /**
     * A weak reference does not keep the interactor alive, so once it is collected the clicks are
     * silently dropped.
     */
    private var gpsEnabledInteractor: WeakReference<GpsInteractor>? = null

    override fun getLayoutResId(): Int {
        return R.layout.layout_superapp_bottomsheet_head
    }

    fun getPromoCodeHeight() : Int {
        // Only Collapsed and Expanded report the banner's promo height; every other state yields
        // 0.
        return when(state) {
            HomeScreenState.Collapsed, HomeScreenState.Expanded -> findViewById<SuperAppBannerBottomSheet>(ViewIds.superAppBanner).promoCodeHeight
            else -> 0
        }
    }

    fun getBottomSheet(): HomeMainBottomSheet {
        return findViewById(ViewIds.clSuperAppBottomSheet)
    }

    fun getNotificationWidget(): StackView {
        return findViewById(ViewIds.superAppNotificationsWidget)
    }

    fun hideLocationButton() {
        findViewById<ImageButton>(ViewIds.ibSuperAppLocationButton).invisible()
    }

    fun setLocationButtonVisible(visible: Boolean) {
        // Passing false uses GONE, so the button also gives up its layout space.
        findViewById<ImageButton>(ViewIds.ibSuperAppLocationButton).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPromoBannerVisible(visible: Boolean) {
        findViewById<SuperAppBannerBottomSheet>(ViewIds.superAppBanner).promoCodeVisible = visible
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Wired after inflation so the child views exist; the function references forward to the
        // interactor at click time.
        findViewById<ImageButton>(ViewIds.ibSuperAppLocationButton).setOnClickListener(::onLocationButtonClick)
        findViewById<SuperAppBannerBottomSheet>(ViewIds.superAppBanner).setOnClickPromoCodeListener(::onPromoCodeClick)
    }

    fun setLocationButtonBottomMargin(needPromoBottomMargin: Boolean) {
        val locationButton = findViewById<ImageButton>(ViewIds.ibSuperAppLocationButton)
        // Requires the button's parent to be a LinearLayout, otherwise the cast throws.
        val params = locationButton.layoutParams as LinearLayout.LayoutParams
        val margin = if (needPromoBottomMargin) getDimenPixelSize(context, R.dimen.post_base_dimen)
            else getDimenPixelSize(context, R.dimen.smallest_dimen)
        // Only the bottom margin changes, picked from one of two dimens; the other three margins
        // are kept.
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            margin
        )
        // Assigning the params back makes the view apply the new margin.
        locationButton.layoutParams = params
    }

    fun setGpsEnabledInteractor(interactor: GpsInteractor) {
        gpsEnabledInteractor = WeakReference(interactor)
    }

    fun setState(state: HomeScreenState) {
        // The state is stored before it is forwarded, so a later getPromoCodeHeight sees the new
        // state.
        this.state = state
        findViewById<SuperAppBannerBottomSheet>(ViewIds.superAppBanner).setState(state)
    }

    private fun onLocationButtonClick(view: View) {
        gpsEnabledInteractor?.get()?.onLocationButtonClicked()
    }

    private fun onPromoCodeClick(view: View) {
        gpsEnabledInteractor?.get()?.onPromoCodeClicked()
    }
}
