/*
 * Top-level Android view helpers: inflating layouts with or without a parent, wiring tab and
 * scroll listeners, clipboard and dialog keyboard settings, resource lookups, and dp and
 * visibility conversions. The two scroll observers each register one listener on the view tree
 * observer. They return a Disposable whose disposal removes that same listener from whichever
 * observer still holds it. The color and pixel size lookups also serve the TextView helpers in
 * this package.
 */
package app.ui.ext

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.ScrollView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener

fun inflateLayout(context: Context, @LayoutRes layoutRes: Int): View {
    // With a null root, the layout params of the layout's root element are not applied, and the
    // caller must attach the result.
    return LayoutInflater.from(context).inflate(layoutRes, null, false)
}

fun inflateLayoutInParent(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
    // The parent supplies layout params, but the view is not attached; the caller must add it.
    return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}

fun Context.inflateView(@LayoutRes viewRes: Int, parent: ViewGroup? = null) : View {
    // When a parent is given, the view is attached to it and the parent itself is returned, not
    // the inflated child.
    return View.inflate(this, viewRes, parent)
}

fun ViewGroup.inflateChild(@LayoutRes childLayout: Int): View {
    return LayoutInflater.from(context).inflate(childLayout, this, false)
}

fun TabLayout.addOnTabSelected(tabSelectCallback: (TabLayout.Tab) -> Unit): OnTabSelectedListener {
    val listener = object : OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        // Null tabs are skipped, and unselect and reselect events are ignored.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                tabSelectCallback(tab)
            }
        }
    }

    addOnTabSelectedListener(listener)

    // Returned so the caller can later remove it with removeOnTabSelectedListener.
    return listener
}

fun ScrollView.observeVerticalScroll(onVerticalScrollCallback: (Int) -> Unit): Disposable {
    // scrollY is read each time an event fires, not when observing starts.
    val scrollViewCallback = { onVerticalScrollCallback(scrollY) }
    // The same listener instance is needed to unregister it later
    val listener = ViewTreeObserver.OnScrollChangedListener { scrollViewCallback() }
    val observer = viewTreeObserver
    // Tree observers report scroll changes anywhere in the view tree, so the callback can receive
    // the same scrollY more than once.
    observer.addOnScrollChangedListener(listener)

    // The removal action runs on the first disposal only; later disposals do nothing.
    return Disposables.fromAction {
        removeVerticalScrollListener(observer, listener)
    }
}

/**
 * Registers and disposes the same way as the ScrollView version, but reads this NestedScrollView's
 * scrollY.
 */
fun NestedScrollView.observeVerticalScroll(onVerticalScrollCallback: (Int) -> Unit) : Disposable {
    val scrollViewCallback = { onVerticalScrollCallback(scrollY) }
    // The same listener instance is needed to unregister it later
    val listener = ViewTreeObserver.OnScrollChangedListener { scrollViewCallback() }
    val observer = viewTreeObserver
    observer.addOnScrollChangedListener(listener)

    return Disposables.fromAction {
        removeNestedScrollListener(observer, listener)
    }
}

// The listener is removed from the observer it was added to while that one is alive; once it has
// been merged into the window's observer on attach, the current one holds it.
private fun ScrollView.removeVerticalScrollListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnScrollChangedListener) {
    (if (observer.isAlive) observer else viewTreeObserver).removeOnScrollChangedListener(listener)
}

/**
 * Chooses the observer the same way as removeVerticalScrollListener.
 */
private fun NestedScrollView.removeNestedScrollListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnScrollChangedListener) {
    (if (observer.isAlive) observer else viewTreeObserver).removeOnScrollChangedListener(listener)
}

fun Button.setButtonTextColorStateList(@ColorRes colorsState: Int) {
    // A state list keeps a separate color per state, such as pressed or disabled, unlike a single
    // color int.
    setTextColor(ContextCompat.getColorStateList(context, colorsState))
}

fun Context.copyToClipboard(description: String, text: String) {
    val clipBoardManager = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    val clipData = ClipData.newPlainText(description, text)

    // Nothing is copied when the clipboard service is unavailable.
    clipBoardManager?.setPrimaryClip(clipData)
}

fun Dialog.setSoftInputAlwaysVisible() {
    // Has no effect when the dialog has no window. The mode asks for the keyboard whenever the
    // window gains input focus.
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
}

//
// Resources helpers
//

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getDimenPixelSize(@DimenRes dimenRes: Int): Int {
    // Rounds to whole pixels, and a non-zero size gives at least one pixel.
    return resources.getDimensionPixelSize(dimenRes)
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? {
    // The result is nullable, so callers must check it.
    return ContextCompat.getDrawable(this, drawableRes)
}

fun TabLayout.setTabIndicatorColorRes(@ColorRes colorRes: Int) {
    setSelectedTabIndicatorColor(ContextCompat.getColor(context, colorRes))
}

fun Context.getLayoutInflater(): LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

fun dpToPx(dp: Float, context: Context): Float {
    // Scales by display density: 16dp at density 2.0 gives 32f.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )
}

/**
 * Takes an Int but returns the unrounded Float from dpToPx.
 */
fun dpToPxInt(dp: Int, context: Context) = dpToPx(dp.toFloat(), context)

/**
 * GONE frees the view's layout space, unlike INVISIBLE.
 */
fun boolToVisibility(boolean: Boolean) = if (boolean) View.VISIBLE else View.GONE

/**
 * False gives a faded alpha of 0.4 and does not hide the view.
 */
fun boolToAlpha(boolean: Boolean) = if (boolean) 1.0f else 0.4f
