/*
 * A compound button whose label sits in a TextView and whose shimmer effect runs in a
 * ShimmerLayout wrapper, both found by id in the layout named for the base class. Each member
 * looks its child up again with findViewById on every call and keeps no references, so both ids
 * must already be in the view hierarchy before any member is used.
 */
package ua.com.renritra.uicomponents.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.StringRes

import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.BaseCompoundView
import ua.com.renritra.uicomponents.views.ShimmerLayout
import ua.com.renritra.uicomponents.views.ShimmerView

class ShimmerButtonView : BaseCompoundView, ShimmerView {

    /**
     * The getter converts whatever CharSequence the label holds with toString, and the setter
     * writes straight into the label view.
     */
    var text: String
        get() {
            val tvText = findViewById<TextView>(R.id.tvShimmerButtonText)
            return tvText.text.toString()
        }
        set(text) {
            val tvText: TextView = findViewById(R.id.tvShimmerButtonText)
            tvText.text = text
        }

    /**
     * No flag is kept here; the answer comes from the wrapper each time.
     */
    override val isShimmerStarted: Boolean
        get() {
            val flButtonShimmer = findViewById<ShimmerLayout>(R.id.flButtonShimmerWrapper)
            return flButtonShimmer.isShimmerStarted
        }

    override fun obtainLayoutResId() = R.layout.custom_view_shimmer_button

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    fun setText(@StringRes strId: Int) {
        val tvText: TextView = findViewById(R.id.tvShimmerButtonText)
        tvText.setText(strId)
    }

    override fun startShimmering() {
        val flButtonShimmer = findViewById<ShimmerLayout>(R.id.flButtonShimmerWrapper)
        flButtonShimmer.startShimmer()
    }

    override fun stopShimmering() {
        val flButtonShimmer = findViewById<ShimmerLayout>(R.id.flButtonShimmerWrapper)
        flButtonShimmer.stopShimmer()
    }
}
