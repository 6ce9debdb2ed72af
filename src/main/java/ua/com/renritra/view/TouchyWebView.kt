package ua.com.renritra.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class TouchyWebView constructor(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stops parent containers from intercepting the rest of the gesture. The event is then
        // handled by the WebView itself.
        this.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
