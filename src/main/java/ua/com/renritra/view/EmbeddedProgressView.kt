/*
 * Wraps a Lottie animation in a frame that stops the animation when hidden and starts it when
 * shown.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.R

class EmbeddedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val animationView: LottieAnimationView

    init {
        inflate(context, R.layout.view_main_progress, this)
        animationView = findViewById(R.id.animationPinSearchingView)
    }

    /**
     * Cancels first, so the animation does not keep running while the view is hidden.
     */
    fun hide() {
        animationView.cancelAnimation()
        (this as View).hide()
    }

    fun show() {
        (this as View).show()
        animationView.show()
        // Repeated show calls leave an animation that is already running alone.
        if (!animationView.isAnimating) {
            animationView.playAnimation()
        }
    }

    /**
     * Only swaps the animation and does not start playback, which show does.
     */
    fun setAnimationResource(@RawRes res: Int) {
        animationView.setAnimation(res)
    }
}
