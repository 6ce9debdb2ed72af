/*
 * Extension helpers for Android views: visibility switches that skip redundant assignments,
 * padding and width edits, touch and ripple triggers, dp-to-pixel conversion and recursive walks
 * over view trees. Each function acts only on its receiver and its arguments and keeps no shared
 * state.
 */
package ua.com.renritra.uicomponents.util.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.core.view.get

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

fun TextInputLayout.clearError() {
  this.error = ""
  this.isErrorEnabled = false
}

fun View.clearPaddings() {
  setPadding(0, 0, 0, 0)
}

/**
 * The layout params are cast to FrameLayout.LayoutParams, so the view must sit in a FrameLayout or
 * the cast throws. The new pixel width takes effect through requestLayout.
 */
fun View.changeWidth(width: Int) {
  (layoutParams as FrameLayout.LayoutParams).apply {
    this.width = width
    requestLayout()
  }
}

/**
 * The action runs only on ACTION_DOWN, and false is returned so the event is not consumed and the
 * view's own touch handling still receives it.
 */
fun View.doOnTouch(action: () -> Unit) {
  setOnTouchListener { v, event ->
    if (event.action == MotionEvent.ACTION_DOWN) action()
    return@setOnTouchListener false
  }
}

/**
 * Depth-first search that returns the first CheckableImageButton found, descending into nested
 * groups in child order, or null if there is none.
 */
fun ViewGroup.findTogglePasswordButton(): View? {
  (0 until childCount).forEach {
    val childAt = getChildAt(it)
    if (childAt is ViewGroup) {
      childAt.findTogglePasswordButton()?.let {
        return it
      }
    } else if (childAt is CheckableImageButton) {
      return childAt
    }
  }
  return null
}

/*The goal is to drop ripple inside exactly on the place where user has clicked it*/
fun View.forceRippleAnimation(motionEvent: MotionEvent) {
  // Subtracting the view's on-screen origin from the raw touch point gives view-local coordinates,
  // e.g. rawX 150 with rect.left 100 puts the hotspot at x 50; toggling pressed on and off then
  // plays the ripple there.
  val rect = Rect()
  getGlobalVisibleRect(rect)
  val left = rect.left
  val top = rect.top
  if (background is StateListDrawable || background is RippleDrawable)
    background.setHotspot(motionEvent.rawX - left, motionEvent.rawY - top)
  isPressed = true
  isPressed = false
}

val View.layoutInflater: LayoutInflater
  get() = LayoutInflater.from(context)

fun View.getViewHeight(): Int {
  // Both specs of 0 mean UNSPECIFIED, so the result is the height the content asks for with no
  // parent limit.
  this.measure(0, 0)
  return measuredHeight
}

fun View.gone() {
  if (visibility != View.GONE) {
    visibility = View.GONE
  }
}

fun View.invisible() {
  if (visibility != View.INVISIBLE) {
    visibility = View.INVISIBLE
  }
}

fun View.isVisible(): Boolean {
  return View.VISIBLE == visibility
}

/**
 * Logs every view taller than 1000 pixels; groups recurse into their children, but a
 * BaseModuleCellBlock is checked alone without descending.
 */
fun View.logAllChildViewsHeight() {
  fun ViewGroup.log() {
    if (height > 1000) {
      Log.e("logAllChildViewsHeight", "HEIGHT = $height, view is = $this")
    }
    (0 until childCount).forEach {
      this[it].logAllChildViewsHeight()
    }
  }

  if (this is ViewGroup && this !is BaseModuleCellBlock) {
    this.log()
  } else if (height > 1000) {
    Log.e("logAllChildViewsHeight", "HEIGHT = $height, view is = $this")
  }
}

fun View.makeWidthWrapContent() {
  val params = layoutParams
  if (params != null) {
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    layoutParams = params
  }
}

fun View.notVisible() = View.VISIBLE != visibility

fun Context.provideLayoutInflater() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

/**
 * Treats the receiver as dp and returns pixels for the display density, e.g. 10 at density 2 gives
 * 20.
 */
fun Float.toDp(context: Context): Float {
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
}

fun Int.toDp(context: Context): Float = this.toFloat().toDp(context)

fun View.setTransitionNameByStrId(@StringRes strId: Int) {
  this.transitionName = context.getString(strId)
}

fun View.setVisibility(visible: Boolean) {
  if (visible) visible() else gone()
}

fun View.setVisibilityOrThrow(visibility: Int) {
  if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE) {
    this.visibility = visibility
  }
}

fun View.updatePadding(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
  setPadding(
      left ?: paddingLeft,
      top ?: paddingTop,
      right ?: paddingRight,
      bottom ?: paddingBottom
  )
}

fun View.visible() {
  if (visibility != View.VISIBLE) {
    visibility = View.VISIBLE
  }
}

fun Boolean.getAlphaEnabled() = if (this) 1f else 0.4f
