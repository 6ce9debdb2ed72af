/*
 * Shows the invite-friend section's empty or error state inside a host layout, built on
 * BaseInfoView in EMBEDDED mode with only a bottom section. setState maps the InviteFriendError in
 * a state to a WizardItem of title, description and picture, and decides whether the
 * open-preferences button appears. The button is hidden as soon as the layout is inflated. It only
 * shows if setState or setPreferencesButtonVisible runs after that. Clicks reach the host through
 * the lambda passed to setOnOpenPreferencesListener.
 */
package ua.com.renritra.screen.sidebar.freerides.invites.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.invite.InviteFriendError
import app.invite.InviteFriendState
import kotlinx.android.synthetic.main.layout_invite_friend_bottom.view.btOpenPreferences
import app.order.ui.WizardItem
import ua.com.renritra.R
import ua.com.renritra.view.emptyview.BaseInfoView
import ua.com.renritra.view.emptyview.BaseInfoView.ScreenMode

@StabilityInferred(parameters = 0)
class InviteFriendStateView : BaseInfoView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val screenMode: ScreenMode get() = ScreenMode.EMBEDDED

    override val bottomLayoutRes: Int? get() = R.layout.layout_invite_friend_bottom

    override val topLayoutRes: Int? get() = null

    /**
     * Hides the button right after the base inflation hook, so it only appears when applyState or
     * a caller asks for it.
     */
    override fun onLayoutInflated() {
        super.onLayoutInflated()
        setPreferencesButtonVisible(false)
    }

    fun setState(state: InviteFriendState) {
        applyState(state.error)
    }

    /**
     * A null error, or one with no mapped model, keeps whatever info model was set before. Only
     * ServerError and UnknownError show the preferences button; every other case, null included,
     * hides it. For example, NetworkError replaces the model but hides the button.
     */
    private fun applyState(error: InviteFriendError?) {
        val infoModel = error?.let { createInfoModel(it) }
        if (infoModel != null) {
            setInfoModel(infoModel)
        }
        setPreferencesButtonVisible(error != null && (error == InviteFriendError.ServerError || error == InviteFriendError.UnknownError))
    }

    /**
     * NoFriends gets only a title, while the other three mapped errors add a description. All but
     * NetworkError use the shared invite picture, and any other subtype yields null.
     */
    private fun createInfoModel(error: InviteFriendError): WizardItem? {
        val errorImageId = R.drawable.ic_empty_invite_friend
        return when (error) {
            is InviteFriendError.NoFriends -> {
                WizardItem(
                    R.string.section_is_not_available_yet,
                    null,
                    null,
                    errorImageId
                )
            }
            is InviteFriendError.NetworkError -> {
                WizardItem(
                    R.string.user_invite_not_enough_rides_title,
                    R.string.user_invite_not_enough_rides_description,
                    null,
                    R.drawable.ic_onboarding_1_picture
                )
            }
            is InviteFriendError.ServerError -> {
                WizardItem(
                    R.string.user_invite_not_enough_user_info_title,
                    R.string.user_invite_not_enough_user_info_description,
                    null,
                    errorImageId
                )
            }
            is InviteFriendError.UnknownError -> {
                WizardItem(
                    R.string.referral_unavailable_title,
                    R.string.referral_unavailable_description,
                    null,
                    errorImageId
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * btOpenPreferences comes from the inflated bottom layout, so this must be called after
     * inflation; the clicked view is not passed on.
     */
    fun setOnOpenPreferencesListener(listener: () -> Unit) {
        btOpenPreferences.setOnClickListener { onOpenPreferencesClick(listener, it) }
    }

    private fun onOpenPreferencesClick(listener: () -> Unit, it: View?) {
        listener()
    }

    /**
     * Showing the button also narrows ivPicture to a width fraction read from resources, by
     * cloning the root ConstraintLayout's constraints, changing one and applying them back. Hiding
     * the button leaves the picture width as it was.
     */
    fun setPreferencesButtonVisible(visible: Boolean) {
        btOpenPreferences.isVisible = visible
        if (visible) {
            val percentageWidth: Float = ResourcesCompat.getFloat(
                context.resources,
                R.dimen.width_percentage_for_image_in_embedded_view
            )
            ConstraintSet().apply {
                clone(findViewById<ConstraintLayout>(R.id.clEmptyViewRoot))
                constrainPercentWidth(R.id.ivPicture, percentageWidth)
                applyTo(findViewById<ConstraintLayout>(R.id.clEmptyViewRoot))
            }
        }
    }
}
