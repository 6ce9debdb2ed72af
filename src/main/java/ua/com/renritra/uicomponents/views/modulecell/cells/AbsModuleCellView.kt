/*
 * Abstract base for module cells that records which divider style a cell uses and asks subclasses
 * to hide, show and report the divider. Changing the style goes through the property setter, which
 * hides the divider, stores the new type and shows it again only if a divider was showing before.
 * Subclasses therefore render whichever divider matches the stored type when showDivider runs.
 */
package ua.com.renritra.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import kotlin.annotation.AnnotationRetention
import ua.com.renritra.uicomponents.views.BaseCompoundView

abstract class AbsModuleCellView : BaseCompoundView {

    @DividerType
    var currentDividerType: Int = DIVIDER_FULL_CONTENT_TYPE
    set(value) {
        // Visibility is read before the type changes, so hideDivider acts on the old type's
        // divider and showDivider on the new one. A hidden divider stays hidden and only the type
        // is stored.
        val wasVisible = isDividerVisible()
        if (wasVisible) hideDivider()
        field = value
        if (wasVisible) showDivider()
    }

    /**
     * The property already generates setCurrentDividerType on the JVM, so this function takes
     * another JVM name to avoid a signature clash.
     */
    @JvmName("putCurrentDividerType") fun setCurrentDividerType(@DividerType type: Int) { currentDividerType = type }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setDividerByMainContent() {
        currentDividerType = DIVIDER_BY_MAIN_CONTENT_TYPE
    }

    fun setDividerByMainContentTop() {
        currentDividerType = DIVIDER_BY_MAIN_CONTENT_TYPE_TOP
    }

    fun setDividerFullBottom() {
        currentDividerType = DIVIDER_FULL_CONTENT_TYPE_BOTTOM
    }

    fun setDividerFullTop() {
        currentDividerType = DIVIDER_FULL_CONTENT_TYPE_TOP
    }

    fun setFullContentDivider() {
        currentDividerType = DIVIDER_FULL_CONTENT_TYPE
    }

    abstract fun hideDivider()
    abstract fun showDivider()
    abstract fun isDividerVisible(): Boolean

    companion object {
        /**
         * Divider type ids 1 to 5, stored in currentDividerType.
         */
        const val DIVIDER_FULL_CONTENT_TYPE = 1
        const val DIVIDER_BY_MAIN_CONTENT_TYPE = 2
        const val DIVIDER_FULL_CONTENT_TYPE_TOP = 3
        const val DIVIDER_BY_MAIN_CONTENT_TYPE_TOP = 4
        const val DIVIDER_FULL_CONTENT_TYPE_BOTTOM = 5

        /**
         * SOURCE retention keeps the marker out of compiled classes; it only tags Int values as
         * divider types.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class DividerType
    }
}
