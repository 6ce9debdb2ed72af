/*
 * Base cell that stores a divider type and leaves it to subclasses to decide how dividers are
 * shown and whether they count as visible. Changing the type calls showDivider only when
 * isDividerVisible reported true before the change, so a hidden divider stays hidden.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import callback.api.BaseLayoutView

abstract class DividerCellView : BaseLayoutView {
    abstract fun isDividerVisible(): Boolean

    @DividerType
    var currentDividerType: Int = 1
        set(dividerType) {
            // Visibility is read before the field is assigned because a subclass may compute it
            // from the current type.
            val wasVisible = isDividerVisible()
            field = dividerType
            // Refresh the shown divider only when dividers are currently visible
            if (wasVisible) {
                showDivider()
            }
        }

    fun setDividerType2() {
        currentDividerType = 2
    }

    fun setDividerType5() {
        currentDividerType = 5
    }

    fun setDividerType3() {
        currentDividerType = 3
    }

    fun setDividerType1() {
        currentDividerType = 1
    }

    fun setDividerType6() {
        currentDividerType = 6
    }

    abstract fun showDivider()

    companion object {
        // Source retention keeps this marker out of the compiled classes.
        @Retention(AnnotationRetention.SOURCE)
        annotation class DividerType
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
