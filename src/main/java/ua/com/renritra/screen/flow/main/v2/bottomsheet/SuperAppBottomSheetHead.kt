/*
 * Builds the header of the home bottom sheet: a location button and a promo-code banner whose
 * clicks go to a weakly held GPS interactor, plus getters for the nested main bottom sheet and
 * notification stack. Each accessor looks its view up again with findViewById instead of caching
 * it. setState records the GPS state for getPromoCodeHeight and forwards it to the banner. Clicks
 * only reach the interactor once setGpsEnabledInteractor has been called and while that interactor
 * is still alive.
 */
package ua.com.renritra.screen.flow.main.v2.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import app.di.ViewIds
import ff.GpsState
import ho.GpsEnabledInteractor
import java.lang.ref.WeakReference
import oi.getDimenPx
import oi.invisible
import qi.BaseBottomSheetView
import ua.com.renritra.R
import ua.com.renritra.view.bottomnotifications.StackView

class SuperAppBottomSheetHead @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : BaseBottomSheetView(context, attrs, defAttr) {

    /**
     * Held weakly so this view does not keep the interactor alive; once it is collected, get()
     * returns null and clicks are silently dropped.
     */
    private var gpsEnabledInteractor: WeakReference<GpsEnabledInteractor>? = null
    /**
     * Until setState is called, getPromoCodeHeight treats the state as enabled and measures the
     * banner.
     */
    private var state: GpsState = GpsState.GpsStateEnabled

    override fun getLayoutId() = R.layout.layout_superapp_bottomsheet_head

    val bottomSheet: SuperAppMainBottomSheet get() = findViewById(ViewIds.clSuperAppBottomSheet)
    val notificationWidget: StackView get() = findViewById(ViewIds.superAppNotificationsWidget)

    fun hideLocationButton() {
        findViewById<ImageButton>(ViewIds.ibSuperAppLocationButton).invisible()
    }

    fun setLocationButtonVisible(visible: Boolean) {
        // With isVisible set to false the button becomes GONE and gives up its layout space.
        findViewById<ImageButton>(ViewIds.ibSuperAppLocationButton).isVisible = visible
    }

    fun setPromoCodeVisible(visible: Boolean) {
        findViewById<SuperAppBannerBottomSheet>(ViewIds.superAppBanner).setPromoCodeVisible(visible)
    }

    // The promo code banner only takes space while GPS is enabled or the user is in another city
    fun getPromoCodeHeight(): Int {
        // For any other state, such as GpsStateDisabled, this stays 0 and the banner is never
        // measured.
        var promoCodeHeight = 0
        if (state == GpsState.GpsStateEnabled || state == GpsState.GpsStateAnotherCity) {
            promoCodeHeight = findViewById<SuperAppBannerBottomSheet>(ViewIds.superAppBanner).getPromoCodeHeight()
        }
        return promoCodeHeight
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are attached here because the child views exist only after inflation; each
        // click resolves the interactor at click time.
        findViewById<ImageButton>(ViewIds.ibSuperAppLocationButton).setOnClickListener {
            gpsEnabledInteractor?.get()?.onLocationButtonClick()
        }
        findViewById<SuperAppBannerBottomSheet>(ViewIds.superAppBanner).setOnClickPromoCodeListener {
            gpsEnabledInteractor?.get()?.onPromoCodeClick()
        }
    }

    fun setGpsEnabledInteractor(interactor: GpsEnabledInteractor) {
        gpsEnabledInteractor = WeakReference(interactor)
    }

    fun updateLocationButtonMargin(isPeek: Boolean) {
        val locationButton = findViewById<ImageButton>(ViewIds.ibSuperAppLocationButton)
        // updateLayoutParams casts to LinearLayout.LayoutParams, so the button must stay a direct
        // child of a LinearLayout or this throws.
        locationButton.updateLayoutParams<LinearLayout.LayoutParams> {
            // Only the bottom margin changes, to post_base_dimen in the peek state and
            // smallest_dimen otherwise; the other margins keep their values.
            val margin = if (isPeek) {
                context.getDimenPx(R.dimen.post_base_dimen)
            } else {
                context.getDimenPx(R.dimen.smallest_dimen)
            }
            updateMargins(bottom = margin)
        }
    }

    /**
     * The stored copy drives getPromoCodeHeight, and the banner receives the same state so it can
     * update itself.
     */
    fun setState(state: GpsState) {
        this.state = state
        findViewById<SuperAppBannerBottomSheet>(ViewIds.superAppBanner).setState(state)
    }
}
