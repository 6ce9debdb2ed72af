package app.mapping

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

val Context.themeMode: FeedbackItem
    get() = if (isDarkMode) FeedbackItem.DARK else FeedbackItem.LIGHT

val Context.isDarkMode: Boolean
    get() = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
        // Under follow-system the device configuration decides; otherwise only an explicit night
        // mode counts as dark.
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    } else AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
