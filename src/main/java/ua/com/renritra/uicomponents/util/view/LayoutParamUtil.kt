/*
 * Each function replaces the receiver's layoutParams with a new width and height pair, dropping
 * any margins, weight or gravity set before.
 */
package ua.com.renritra.uicomponents.util.view

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

/**
 * Wraps content in both dimensions.
 */
fun FrameLayout.setDefaultCellIconBlockParams() {
  layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.WRAP_CONTENT,
      FrameLayout.LayoutParams.WRAP_CONTENT
  )
}

/**
 * Fills the parent in both dimensions.
 */
fun FrameLayout.setDefaultCellSecondaryBlockParams() {
  layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
  )
}

fun FrameLayout.setDefaultCellLayoutParams() {
  layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
  )
}

fun FrameLayout.setDefaultParentCellLayoutParams() {
  // LinearLayout.LayoutParams adds weight and gravity fields that a LinearLayout parent reads;
  // here width fills and height wraps.
  layoutParams = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
  )
}

fun RelativeLayout.setDefaultParentCellLayoutParams() {
  layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
  )
}
