package app.mapping

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

val Context.themeMode: ThemeMode
    get() = if (isDarkMode) ThemeMode.DARK else ThemeMode.LIGHT

val Context.isDarkMode: Boolean
    get() = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
        // Under follow-system the device configuration decides; otherwise only an explicit night
        // mode counts as dark.
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    } else AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

/** Whether the app draws light or dark, as the night-mode setting decides. */
enum class ThemeMode { LIGHT, DARK }

/** The theme-mode reads for callers that hold a context. */
object ThemeUtils {
    fun getThemeMode(context: Context): ThemeMode = context.themeMode

    fun isDarkMode(context: Context): Boolean = context.isDarkMode
}
