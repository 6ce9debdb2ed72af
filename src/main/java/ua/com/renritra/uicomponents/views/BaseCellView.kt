/*
 * Adds divider show and hide to compound views; subclasses override provideDivider to return their
 * divider, and while it returns null both calls do nothing.
 */
package ua.com.renritra.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class BaseCellView : BaseCompoundView {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  constructor(context: Context) : super(context)

  fun hideDivider() {
    provideDivider()?.visibility = View.GONE
  }

  fun showDivider() {
    provideDivider()?.visibility = View.VISIBLE
  }

  protected open fun provideDivider(): View? = null

}
