package ua.com.renritra.uicomponents.anim

import android.animation.ValueAnimator

/** The last alpha animation started on a view and the alpha it has reached. */
class AnimationState(val animator: ValueAnimator, var alpha: Float)
