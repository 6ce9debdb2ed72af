package ua.com.renritra.screen.flow.map.v2.animation

import com.airbnb.lottie.LottieAnimationView

/**
 * Plays the pin animation between the two frames of one of its modes (lifted, searching, set).
 */
fun LottieAnimationView.setMode(minFrame: Int, maxFrame: Int) {
    setMinAndMaxFrame(minFrame, maxFrame)
    playAnimation()
}
