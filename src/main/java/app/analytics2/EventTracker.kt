/*
 * Forwards events, user properties, theme icons, initialization and fragment tracking to
 * AnalyticsFacade, and logEvent pushes the user's properties to the facade before each event it
 * tracks.
 */
package app.analytics2

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import app.city2.User
import app.info2.AnalyticsFacade
import app.theme.ThemeSettings
import app.theme.TypographyTheme

/**
 * Sends app events and user properties to an external SDK
 */
class EventTracker {

    /**
     * Keys are added only for non-null values, so a null user, or one without a phone or city
     * code, yields an empty map.
     */
    private fun buildUserInfo(user: User?): Map<String, Any> = LinkedHashMap<String, Any>().apply {
        user?.phone?.let { put("user_info", it) }
        user?.city?.code?.let { put("user_location", it) }
    }

    fun logEvent(context: Context, event: String, user: User?) {
        // Any exception from either facade call is swallowed, so tracking failures never reach the
        // caller.
        runCatching {
            AnalyticsFacade.setUserProperties(buildUserInfo(user))
            AnalyticsFacade.trackEvent(context, event)
        }
    }

    /**
     * The two drawable ids become the last two TypographyTheme arguments.
     */
    fun setMarkerIcons(@DrawableRes startIcon: Int, @DrawableRes stopIcon: Int) {
        AnalyticsFacade.applyTheme(
            ThemeSettings(
                null,
                TypographyTheme(
                    emptyList(),
                    emptyList(),
                    startIcon,
                    stopIcon
                )

            )
        )
    }

    fun init(context: Context, appId: String) {
        AnalyticsFacade.initialize(context, appId, null, null)
    }

    fun showInFragment(fragmentManager: FragmentManager) {

        AnalyticsFacade.trackFragments(fragmentManager)
    }

    companion object
}
