package utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import ua.com.renritra.R

/**
 * The main screen draws the map under a transparent status bar with dark icons.
 */
fun applyMapStatusBar(activity: Activity) {
    activity.window.statusBarColor = Color.TRANSPARENT
    activity.window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/**
 * Other screens get the app's opaque status bar back.
 */
fun applyDefaultStatusBar(activity: Activity) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
