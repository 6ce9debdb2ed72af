/*
 * Stops change animations so updated items rebind in place; the cast requires the animator to be a
 * SimpleItemAnimator.
 */
package ua.com.renritra.uicomponents.util.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.disableItemAnimation() {
  (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
}
