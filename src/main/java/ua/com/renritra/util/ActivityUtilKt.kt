/*
 * Holds Activity and Context helpers for hiding the keyboard, switching the soft-input mode,
 * starting activities with a slide-in transition, and reaching the application object.
 */
package ua.com.renritra.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import ua.com.renritra.R
import ua.com.renritra.core.EvrivelApp
import ua.com.renritra.uicomponents.util.view.hideKeyboard

/**
 * When nothing has focus, a new unattached View is used so that the view-level hideKeyboard always
 * has a receiver.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: View(this)).hideKeyboard()
}

fun Activity.keyboardModeNothind() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
}

fun Activity.keyboardModeResize() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/**
 * overridePendingTransition has to come right after startActivity so that the animation applies to
 * that launch.
 */
fun Activity.startActivityWithAnimation(intent: Intent) {
    startActivity(intent)
    overridePendingTransition(R.anim.transition_in_right, R.anim.no_change)
}

/**
 * This pairs the transition with startActivityForResult, and requestCode comes back in the
 * caller's onActivityResult.
 */
fun Activity.startActivityWithAnimationForResult(intent: Intent, requestCode: Int) {
    startActivityForResult(intent, requestCode)
    overridePendingTransition(R.anim.transition_in_right, R.anim.no_change)
}

/**
 * This throws ClassCastException if the application context is not a EvrivelApp.
 */
fun Context.evrivelApp() = this.applicationContext as EvrivelApp
