/*
 * Extension functions and helpers for Android views: resolving color, dimension and drawable
 * resources, measuring screen and status-bar height, hit-testing a touch against a button,
 * toggling visibility, inflating layouts, and moving focus, cursor and soft keyboard on text
 * fields. The height helpers build on getStatusBarHeight, whose sign getScreenHeight and
 * includeButtonLocation drop with an absolute value. The text-entry helpers chain: startEdit and
 * setTextWithStartEdit focus the field, call moveCursorToEndLine and may call showKeyboard.
 * listenScroll and tabSelectListener register listeners and return a handle that undoes the
 * registration.
 */
package ua.com.renritra.uicomponents.util.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import io.reactivex.functions.Cancellable
import ua.com.renritra.uicomponents.R

fun Context.getColorByRes(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getDimens(@DimenRes dimens: Int) = resources.getDimensionPixelSize(dimens)

fun View.getDrawableByRes(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(this.context, id)

/**
 * Returns the display height in pixels with the absolute value of getStatusBarHeight added on top of it.
 */
fun getScreenHeight(activity: Activity): Int {
    val display = activity.windowManager.defaultDisplay

    // screen size plus the status bar
    val size = Point()
    display.getSize(size)
    return size.y + Math.abs(getStatusBarHeight(activity))
}

/**
 * The result is the content view's top minus the visible frame's top, so it is usually zero or
 * negative. For example, a frame top of 24 and a content top of 0 give -24, which is why callers
 * wrap it in an absolute value.
 */
fun getStatusBarHeight(activity: Activity): Int {
    val rectangle = Rect()
    val window = activity.window
    window.decorView.getWindowVisibleDisplayFrame(rectangle)
    val statusBarHeight = rectangle.top
    val contentViewTop = window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
    return contentViewTop - statusBarHeight
}

/**
 * With gone set, views take no layout space; otherwise they become INVISIBLE and keep their space.
 */
fun List<View>.hideAllViews(gone: Boolean = false) {
    forEach { if (gone) it.visibility = View.GONE else it.visibility = View.INVISIBLE }
}

fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Returns true only when the raw screen touch lies strictly inside the button, so touches exactly
 * on an edge count as outside. The button's x and y are relative to its parent, and only y is
 * shifted by the status-bar height to approximate screen coordinates.
 */
fun includeButtonLocation(button: ImageButton, motionEvent: MotionEvent, activity: Activity): Boolean {
    val statusBarHeight = Math.abs(getStatusBarHeight(activity))
    val width = button.width
    val height = button.height
    val xPosition = button.x
    val yPosition = button.y + statusBarHeight
    // The bottom is the shifted top plus the height. For example, with y=100, height=40 and a bar
    // of 24, the range runs from 124 to 164.
    val maxY = yPosition + height

    val widthEndPosition = xPosition + width
    // Raw coordinates are truncated to whole pixels before the comparison.
    val rawX = motionEvent.rawX.toInt()
    val rawY = motionEvent.rawY.toInt()

    return if (xPosition < rawX && rawX < widthEndPosition) {
        yPosition < rawY && rawY < maxY
    } else false
}

fun TabLayout.indicatorColorByResId(@ColorRes colorId: Int) {
    setSelectedTabIndicatorColor(ContextCompat.getColor(context, colorId))
}

fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
    val layoutInflater = LayoutInflater.from(parent.context)
    // The parent supplies layout params for the inflated root, but the view is not attached, so
    // the caller must add it.
    return layoutInflater.inflate(layoutRes, parent, false)
}

fun ViewGroup.inflateView(@LayoutRes res: Int): View = LayoutInflater.from(context).inflate(res, this, false)

/**
 * The callback receives this view's scrollY whenever the view tree reports a scroll change, which
 * may come from another view in the same tree.
 */
fun ScrollView.listenScroll(onVerticalScrollCallback: (scrolledValue: Int) -> Unit): Cancellable {
    // the same listener instance must be removed that was added
    val callback = ViewTreeObserver.OnScrollChangedListener { onVerticalScrollCallback(scrollY) }
    val observer = viewTreeObserver
    observer.addOnScrollChangedListener(callback)
    // Cancelling uses the observer the listener was added to while it is alive; once it has been
    // merged into another observer, the current one is used.
    return Cancellable { (if (observer.isAlive) observer else viewTreeObserver).removeOnScrollChangedListener(callback) }
}

/**
 * Places the cursor after the last character; on empty text it sits at position 0.
 */
fun EditText.moveCursorToEndLine() = setSelection(text.length)

fun View.removeMargins() {
    // Views whose layout params carry no margins are left unchanged.
    val marginsParams = (layoutParams as? ViewGroup.MarginLayoutParams) ?: return
    marginsParams.marginEnd = 0
    marginsParams.marginStart = 0
    marginsParams.topMargin = 0
    marginsParams.bottomMargin = 0
    // Reassigning the params requests a new layout, so the zeroed margins take effect.
    layoutParams = marginsParams
}

fun View.setBGColor(@ColorRes colorResId: Int) = setBackgroundColor(ContextCompat.getColor(context, colorResId))

fun View.setBGTint(@ColorRes colorResId: Int) = setBackgroundTintList(ContextCompat.getColorStateList(context, colorResId))

fun View.setBgDrawable(@DrawableRes id: Int) = setBackgroundResource(id)

fun TextView.setTextColorError() = setTextColorRes(R.color.red)

fun TextView.setTextColorFocused() = setTextColorRes(R.color.graphite)

fun TextView.setTextColorHint() = setTextColorRes(R.color.subtitle)

fun TextView.setTextColorRes(colorResId: Int) = setTextColor(ContextCompat.getColor(context, colorResId))

fun Button.setTextColorSelector(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColorStateList(context, id))
}

fun EditText.setTextWithStartEdit(text: CharSequence) {
    // The work runs after a 200 ms delay. The text is set before the cursor moves, so the cursor
    // lands after the new text.
    postDelayed({
        setText(text)
        requestFocus()
        moveCursorToEndLine()
        showKeyboard()
    }, 200)
}

fun List<View>.showAllViews() = forEach {
    it.visibility = View.VISIBLE
}

fun EditText.showKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.startEdit(forceShowKeyboard: Boolean = false) {
    requestFocus()
    moveCursorToEndLine()
    if (forceShowKeyboard) {
        showKeyboard()
    }
}

/**
 * Only selection events reach the callback, and null tabs are skipped. The returned listener is
 * needed to remove it later.
 */
fun TabLayout.tabSelectListener(tabSelectCallback: (TabLayout.Tab) -> Unit): TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let(tabSelectCallback)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

    }
    addOnTabSelectedListener(listener)
    return listener
}

fun View.visibilityByCondition(showView: Boolean, hideType: Int = View.INVISIBLE) {
    if (showView) visible() else setVisibilityOrThrow(hideType)
}

/**
 * With a null root, layout params declared on the layout's root element are not applied.
 */
fun inflate(context: Context, @LayoutRes layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, null, false)

/**
 * The non-null assertion throws if inflation returns null.
 */
fun Context.inflateView(@LayoutRes layoutId: Int, root: ViewGroup? = null) = View.inflate(this, layoutId, root)!!

fun Dialog.showKeyboard() {
    // Only changes the window's soft input mode and does nothing when the dialog has no window.
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
}

/**
 * False maps to GONE, not INVISIBLE.
 */
fun Boolean.toViewVisibility() = if (this) View.VISIBLE else View.GONE
