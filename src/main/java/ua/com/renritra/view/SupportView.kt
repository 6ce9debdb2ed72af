/*
 * Shows a horizontal row of status choices, each drawn as an icon with a label, and tracks which
 * one the user picks. setItems rebuilds the row and applies a starting choice. Both a tap and
 * clearSelection go through updateSelection, which redraws every icon, stores the choice and tells
 * the listener only when the choice is not null. itemViews links each status to its view so that
 * redraw can reach every item.
 */
package ua.com.renritra.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ua.com.renritra.R

class SupportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * NOT_SOLVED and DISLIKED use the same pair of icons, as do SOLVED and LIKED, so only their
     * labels tell them apart.
     */
    @Parcelize
    enum class ProblemStatus(
        @DrawableRes
        private val selectedIconRes: Int,
        @DrawableRes
        private val unselectedIconRes: Int,
        @StringRes
        private val labelRes: Int
    ) : Parcelable {
        NOT_SOLVED(
            R.drawable.ic_selected_no,
            R.drawable.ic_unselected_no,
            R.string.rt_prblm_status_no
        ),
        NOT_QUITE_SOLVED(
            R.drawable.ic_selected_not_quite,
            R.drawable.ic_unselected_not_quite,
            R.string.rt_prblm_status_partly
        ),
        SOLVED(
            R.drawable.ic_selected_yes,
            R.drawable.ic_unselected_yes,
            R.string.rt_prblm_status_solved
        ),
        DISLIKED(
            R.drawable.ic_selected_no,
            R.drawable.ic_unselected_no,
            R.string.delivery_disliked
        ),
        LIKED(
            R.drawable.ic_selected_yes,
            R.drawable.ic_unselected_yes,
            R.string.delivery_liked
        );

        @DrawableRes
        fun getIcon(selected: Boolean) =
            when {
                selected -> selectedIconRes
                else -> unselectedIconRes
            }

        /**
         * Items are first drawn with this icon, and updateSelection then switches them to the
         * right state.
         */
        val selectedIcon: Int
            @DrawableRes
            get() =
                selectedIconRes

        @StringRes
        fun getLabel(): Int =
            labelRes
    }

    /**
     * A status passed twice to setItems keeps only its last view here, so the earlier view stays
     * in the row but is never redrawn.
     */
    private val itemViews = mutableMapOf<ProblemStatus, IconTextView>()

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.view_support, this)
        gravity = Gravity.CENTER_HORIZONTAL
    }


    /**
     * This changes only through updateSelection, so it always matches the icons last drawn.
     */
    var selectedValue: ProblemStatus? = null
        private set

    interface SelectListener {
        fun onSelected(status: ProblemStatus)
    }

    var selectListener: SelectListener? = null

    // With nothing selected every item shows its selected icon
    private fun updateSelection(status: ProblemStatus?) {
        // With SOLVED picked from NOT_SOLVED, NOT_QUITE_SOLVED and SOLVED, only SOLVED gets its
        // selected icon and the other two get unselected ones.
        val hasSelection = status != null
        itemViews.forEach {
            it.value.setIconAndText(
                it.key.getIcon(!hasSelection || it.key == status)
            )
        }
        selectedValue = status
        // The listener also fires for a non-null starting choice passed to setItems and for a tap
        // on an item that is already selected.
        if (status != null) selectListener?.onSelected(status)
    }

    private fun setItemViews(list: List<ProblemStatus>) {
        list.forEach {
            val v = IconTextView(context)
            v.setIconAndText(it.selectedIcon, it.getLabel())
            // The click captures this item's status, so a tap selects exactly the status the view
            // was built for.
            v.setOnClickListener { _ -> updateSelection(it) }
            addView(v)
            itemViews[it] = v
        }
    }

    fun setItems(items: List<ProblemStatus>, selected: ProblemStatus?) {
        // removeAllViews also removes any children inflated from view_support in init, not just
        // the status items.
        removeAllViews()
        itemViews.clear()
        setItemViews(items)
        updateSelection(selected)
    }

    fun clearSelection() {
        updateSelection(null)
    }

}
