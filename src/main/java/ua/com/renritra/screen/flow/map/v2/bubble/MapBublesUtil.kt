/*
 * Creates a spring animation on one float property of obj, using a fresh default SpringForce the
 * caller configures and targets.
 */
package ua.com.renritra.screen.flow.map.v2.bubble

import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

fun <K> createSpringAnimation(obj: K, property: FloatPropertyCompat<K>): SpringAnimation =
    SpringAnimation(obj, property)
        .setSpring(SpringForce())
