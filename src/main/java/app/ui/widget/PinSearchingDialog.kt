/*
 * Wraps a non-cancelable AlertDialog that has a transparent background and an inflated layout
 * holding a Lottie animation. show starts the animation unless it is already running. hide acts
 * only while the dialog is showing: it cancels the animation, dismisses the dialog and logs any
 * IllegalStateException this raises. isShown reports a flag that show sets and hide clears, not
 * the dialog's own state.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.RawRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import app.di2.LayoutIds
import app.di.ViewIds
import com.airbnb.lottie.LottieAnimationView
import ua.com.renritra.util.EvrivelLogger

@StabilityInferred(parameters = 0)
class PinSearchingDialog(context: Context) {

    private val dialog: AlertDialog
    private var animationView: LottieAnimationView
    private var showing: Boolean = false

    init {
        val view = View.inflate(context, LayoutIds.pinSearching, null)
        dialog = AlertDialog.Builder(context)
            .setView(view).create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        animationView = view.findViewById(ViewIds.animationPinSearchingView)
    }

    private fun playAnimation() {
        if (!animationView.isAnimating) {
            animationView.playAnimation()
        }
    }

    fun hide() {
        if (dialog.isShowing) {
            // The flag clears before dismissal, so it reads false even when dismiss throws.
            showing = false
            try {
                animationView.cancelAnimation()
                dialog.dismiss()
            } catch (e: IllegalStateException) {
                EvrivelLogger.log(e)
            }
        }
    }

    fun show() {
        showing = true
        dialog.show()
        playAnimation()
    }

    fun isShown() = showing

    fun setAnimation(@RawRes rawRes: Int) {
        animationView.setAnimation(rawRes)
    }

}
