/*
 * Shimmer frame layout that shows its shimmer only while running. Each constructor builds a
 * shimmer from the XML attributes with fixed alphas, startShimmer applies it before starting, and
 * stopShimmer swaps in a shimmer whose base and highlight alphas are both 1, so no highlight
 * remains.
 */
package ua.com.renritra.uicomponents.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet

import com.facebook.shimmer.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerLayout : ShimmerFrameLayout {

  private val noneShimmer: Shimmer = NoneHighlightBuilder().build()

  private lateinit var shimmer: Shimmer

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initAttributes(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initAttributes(context, attrs)
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs,
      defStyleAttr, defStyleRes) {
    initAttributes(context, attrs)
  }

  /**
   * Every constructor takes a non-null AttributeSet and calls this, so the lateinit shimmer is set
   * before startShimmer can read it; the styled array is recycled even if building fails.
   */
  private fun initAttributes(context: Context, attrsSet: AttributeSet) {
    val currentCr = context.obtainStyledAttributes(attrsSet, R.styleable.ShimmerFrameLayout, 0, 0)

    try {
      shimmer = Shimmer.AlphaHighlightBuilder()
          .consumeAttributes(context, attrsSet)
          .build()

      configureShimmer()
    } finally {
      currentCr.recycle()
    }
  }

  /**
   * Starts the shimmering effect.
   */
  override fun startShimmer() {
    setShimmer(shimmer) // apply initial appearance of shimmer

    super.startShimmer()
  }

  override fun stopShimmer() {
    super.stopShimmer()

    setShimmer(noneShimmer) // hide original shimmer
  }

  private fun configureShimmer() {
    // Keeps the attribute-derived settings but forces base alpha 1 and highlight alpha 0.5.
    shimmer = Shimmer.AlphaHighlightBuilder() //AlphaHighlightBuilder
        .copyFrom(shimmer)
        .setBaseAlpha(1f)
        .setHighlightAlpha(0.5f)
        .build()
  }

  class NoneHighlightBuilder : Shimmer.AlphaHighlightBuilder() {

    init {
      setBaseAlpha(1f)
      setHighlightAlpha(1f)
      setDirection(2)
    }
  }
}
