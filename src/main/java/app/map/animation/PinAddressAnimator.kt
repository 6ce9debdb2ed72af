/*
 * Drives a Lottie pin by scrubbing its progress. Progress 1 goes with ADDRESS mode, 0 goes with
 * POINT mode, and 0.5 is the midpoint between them. showAddress and showPoint record the mode and
 * animate from the midpoint out to their end. switchMode animates from the current mode's end back
 * to the midpoint without changing the mode, so a switchMode followed by a show call plays the
 * full transition.
 */
package app.map.animation

import android.animation.ValueAnimator
import app.holiday.HolidayResourceHelper as PinResources
import com.airbnb.lottie.LottieAnimationView

class PinAddressAnimator(
  animationPinAddressView: LottieAnimationView,
  private val resourcesHelper: PinResources
) {
    private val animationView: LottieAnimationView = animationPinAddressView
    
    private var mode: PinMode = PinMode.ADDRESS

    private enum class PinMode {
        ADDRESS, POINT
    }

    /**
     * Starts at progress 1, the ADDRESS end, which matches the initial mode.
     */
    init {
        animationView.setAnimation(resourcesHelper.getAddressPinRawId())
        animationView.setProgress(1f)
    }

    fun showAddress() {
        mode = PinMode.ADDRESS
        animateProgress(animationView, 0.5f, 1f, 400)
    }

    fun showPoint() {
        mode = PinMode.POINT
        animateProgress(animationView, 0.5f, 0f, 400)
    }

    fun switchMode() {
        when (mode) {
            PinMode.POINT -> animateProgress(animationView, 0f, 0.5f, 400)
            PinMode.ADDRESS -> animateProgress(animationView, 1f, 0.5f, 400)
        }
    }

    /**
     * Reloads the animation and jumps to progress 1 without animating, but leaves mode unchanged.
     */
    fun reset() {
        animationView.setAnimation(resourcesHelper.getAddressPinRawId())
        animationView.setProgress(1f)
    }

    private fun animateProgress(view: LottieAnimationView, from: Float, to: Float, duration: Long) {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = duration
        // On every frame the animated value is copied into the view's progress.
        animator.addUpdateListener { valueAnimator -> updateProgress(view, valueAnimator) }
        animator.start()
    }

    private fun updateProgress(view: LottieAnimationView, valueAnimator: ValueAnimator) {
        view.progress = valueAnimator.animatedValue as Float
    }

    private companion object
}
