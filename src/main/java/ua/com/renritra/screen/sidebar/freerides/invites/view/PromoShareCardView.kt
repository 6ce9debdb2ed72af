/*
 * Card that shows the user's own promocode with copy, edit and share actions, and fills its info
 * and description texts once its layout is inflated. setCallback routes each action of
 * pseUserPromocode to a PromoShareCallback. setPromocodeInfo shows the code and whether it may
 * still be edited.
 */
package ua.com.renritra.screen.sidebar.freerides.invites.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import callbacks.PromoShareCallback
import app.views.setHtmlText
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.layout_promocode.view.*
import app.localization.LocalizedStrings
import app.wallet2.PromocodeInfo
import ua.com.renritra.R
import app.ui.view.TaggableButtonView

@StabilityInferred(parameters = 0)
class PromoShareCardView(context: Context, attrs: AttributeSet?) :
    TaggableButtonView(context, attrs) {

    /**
     * Weak reference to the callback; the click listeners set in setCallback capture the callback
     * itself.
     */
    private var callbackRef: WeakReference<PromoShareCallback>? = null

    override fun getLayoutResId() = R.layout.layout_promocode

    override fun onLayoutInflated() {
        super.onLayoutInflated()
        tvInfo.text = LocalizedStrings.getLocalizedString(context, R.string.referral_details_info)
        tvDescription.setHtmlText(R.string.referral_details_description_android)
    }

    fun setCallback(callback: PromoShareCallback) {
        callbackRef = WeakReference(callback)
        // Copy and edit hand the listener's argument on as a string; share passes nothing.
        pseUserPromocode.setOnCopyClickListener {
            callback.onPromocodeCopy(it.toString())
        }
        pseUserPromocode.setOnEditClickListener {
            callback.onPromocodeEdit(it.toString())
        }
        pseUserPromocode.setOnShareClickListener {
            callback.onPromocodeShare()
        }
    }

    fun setPromocodeInfo(promocodeInfo: PromocodeInfo) {
        tvUserPromocode.text = promocodeInfo.promocode
        // The edit icon disappears once the code has been changed; isAlreadyChanged = true hides
        // it.
        icEdit.isVisible = !promocodeInfo.isAlreadyChanged
    }
}
