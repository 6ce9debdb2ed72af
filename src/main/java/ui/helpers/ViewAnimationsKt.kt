package ui.helpers

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.resources.DimenIds as DimenResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.animation.hideWithAlpha

/**
 * Extension function to apply an animation to a list of views, then execute a callback when the last view's animation ends.
 *
 * @param show A boolean flag indicating whether the views should be shown or hidden. The default is `true`.
 * @param endElementCallback A lambda function (callback) to be executed when the animation of the last view ends.
 */
fun List<View>.animateViewsThen(show: Boolean = true, endElementCallback: () -> Unit) {
    // An empty list has no last view to listen on, so the callback runs at once rather than never.
    if (isEmpty()) {
        endElementCallback() // Call the callback immediately if the list is empty
        return
    }

    // Every view starts its animation in the same pass, so they run together and only the last one
    // signals the end.
    forEach { view ->
        if (view != last()) {
            view.hideWithAlpha(show)
        } else {
            view.hideWithAlpha(show).addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                // Only the end of the last view's animation is observed; a cancelled animation
                // still reaches onAnimationEnd under Animator's contract, so the callback fires
                // then too.
                override fun onAnimationEnd(animation: Animator) {
                    endElementCallback() // Execute the callback when the animation ends
                }
            })
        }
    }
}

/**
 * Extension function for the View class to apply a bounce animation to the bottom sheet's peek height.
 *
 * @param bottomSheetBehavior The bottom sheet behavior whose peek height is animated.
 */
fun View.bounceBottomSheetPeek(bottomSheetBehavior: BottomSheetBehavior<View>) {
    // The bounce starts 2000 ms after the call, and the lambda reads the peek height at that
    // moment rather than at call time.
    postDelayed({
        val currentPeekHeight = bottomSheetBehavior.peekHeight
        // A dimension is a float in pixels and is truncated here, so a 24.6px bounce adds 24 to
        // the peek height.
        val increasedPeekHeight = currentPeekHeight + resources.getDimension(DimenResources.peekHeightBounce).toInt()

        // The property name is resolved by reflection to setPeekHeight, so the up and back
        // keyframes must stay Int.
        val animator = ObjectAnimator.ofInt(
            bottomSheetBehavior,
            "peekHeight",
            currentPeekHeight,
            increasedPeekHeight,
            currentPeekHeight
        ).apply {
            duration = 800 // Set the total duration of the animation
            // With one repeat the up-and-down cycle plays twice, so the full bounce lasts about
            // 1600 ms.
            repeatCount = 1 // Repeat the animation once
            interpolator = LinearInterpolator() // Use linear interpolation
        }

        animator.start() // Start the animation
    }, 2000)
}
