/*
 * Wraps a non-cancelable alert dialog with a transparent background and a Lottie animation, used
 * as a blocking progress indicator. show sets the showing flag, opens the dialog and starts the
 * animation only if it is not already running. close clears the flag, stops the animation and
 * dismisses, but only while the dialog reports itself showing. isShowing returns the flag, not the
 * dialog's own state.
 */
package ua.com.renritra.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.annotation.RawRes
import androidx.appcompat.app.AlertDialog

import com.airbnb.lottie.LottieAnimationView

import timber.log.Timber

import ua.com.renritra.R

class MainProgressView(context: Context) {
    private val dialog: AlertDialog
    private val animationView: LottieAnimationView
    private var showing = false

    init {
        val view = View.inflate(context, R.layout.view_main_progress, null)
        dialog = AlertDialog.Builder(context).setView(view).create()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        animationView = view.findViewById(R.id.animationPinSearchingView)
    }

    fun show() {
        showing = true
        dialog.show()
        playAnimationIfIdle()
    }

    private fun playAnimationIfIdle() {
        if (!animationView.isAnimating) animationView.playAnimation()
    }

    fun close() {
        if (dialog.isShowing) {
            try {
                showing = false
                animationView.cancelAnimation()
                dialog.dismiss()
            } catch (ex: IllegalStateException) {
                Timber.e(ex)
            }
        }
    }

    fun isShowing() = showing

    fun setAnimationResource(@RawRes resId: Int) {
        animationView.setAnimation(resId)
    }
}
