/*
 * Starts activities with the shared enter and exit animations, hides the soft keyboard, sets the
 * window input mode, and reaches the application as a Versioned.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import app.di2.AnimResources
import app.payment.model.Versioned
import app.ui.ext.hideKeyboard

fun Activity.startActivityWithTransition(intent: Intent) {
    startActivity(intent)
    // Must run right after the start call so the animations apply to that transition.
    overridePendingTransition(AnimResources.enterAnim, AnimResources.exitAnim)
}

fun Activity.startActivityForResultWithTransition(intent: Intent, requestCode: Int) {
    startActivityForResult(intent, requestCode)
    overridePendingTransition(AnimResources.enterAnim, AnimResources.exitAnim)
}

fun Activity.hideKeyboard() {
    val current = currentFocus
    val targetView = current ?: View(this)
    targetView.hideKeyboard()
}

fun Activity.setAdjustNothing() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
}

fun Activity.setAdjustResize() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

fun Context.getVersionProvider(): Versioned {
    // Throws ClassCastException if the application does not implement Versioned.
    return applicationContext as Versioned
}
