/*
 * Shows a bottom sheet that asks one yes-or-no question, titled by titleRes, and reports the
 * answer through Listener. The sheet owns a UserInfoAdapter that lists Yes and No and is seeded
 * with the starting answer so its check mark shows. Each tap updates value, re-evaluates the save
 * button against the previous and new selection, then stores the new selection. Saving sends value
 * to the one Listener method that matches titleRes and collapses the sheet.
 */
package app.additionalinfo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.localization.LocalizedStrings
import app.order.ui.BooleanState
import app.order.ui.toTriState
import app.order.ui.booleanValue
import uj.BaseBottomSheet
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView

open class AdditionalUserInfoSheet(
    private val titleRes: Int,
    private val listener: Listener,
    private var value: Boolean?,
    view: View,
) : BaseBottomSheet(view) {

    /**
     * Starting answer as a three-way state; the save-button checks compare against it, so it never
     * changes.
     */
    private val initial = value.toTriState()
    private val adapter = UserInfoAdapter().apply { setSelectedOption(initial) }
    private var selected: BooleanState = initial

    override fun bindViews(view: View) {
        super.bindViews(view)
        view.findViewById<TextView>(R.id.tvAdditionalUserInfoTitle).apply {
            text = LocalizedStrings.getLocalizedString(context, titleRes)
        }

        val btSave = view.findViewById<MainButtonWithDescriptionCellView>(R.id.btAdditionalUserInfoListSave)
        btSave.run {
            text = LocalizedStrings.getLocalizedString(context, R.string.common_save)
            updateSaveButton(this, selected)
            clickListener = View.OnClickListener { onSaveClicked(it) }
        }

        view.findViewById<RecyclerView>(R.id.rvAdditionalUserInfoList).apply {
            adapter = this@AdditionalUserInfoSheet.adapter.apply {
                appendItems(listOf(BooleanState.Yes, BooleanState.No))
                setClickListener { item, _, _ ->
                    value = item.booleanValue
                    // Runs before selected is overwritten because isPartiallyAnswered needs the
                    // previous selection; item is None when the user taps the already checked row.
                    updateSaveButton(btSave, selected, item)
                    selected = item
                }
            }
        }
    }

    // Save is only enabled once a real answer differs from the initial one.
    private fun updateSaveButton(saveButton: MainButtonWithDescriptionCellView, selected: BooleanState, value: BooleanState? = null) {
        // Traced: with initial None, opening gives selected None and value null, so isDefaultState
        // disables the button, and tapping Yes enables it. Tapping Yes again yields None after
        // Yes, so isPartiallyAnswered disables it. With initial Yes, the first bind is disabled by
        // isPartiallyAnswered, and picking Yes again is disabled by isInitialValue.
        saveButton.isEnabled = !isDefaultState(selected, value) && !isPartiallyAnswered(selected, value) && !isInitialValue(value)
    }

    private fun isPartiallyAnswered(selected: BooleanState, value: BooleanState?) =
        selected != BooleanState.None && (value == null || value == BooleanState.None)

    private fun isDefaultState(selected: BooleanState, value: BooleanState?) =
        selected == BooleanState.None && value == null && initial == BooleanState.None

    private fun isInitialValue(value: BooleanState?) = initial == value

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(R.layout.bottom_sheet_addititonal_user_info, container, false)

    private fun onSaveClicked(view: View) {
        // A null value sends nothing, but the sheet still closes.
        value?.let {
            // A titleRes other than these three strings matches no branch, so nothing is reported.
            when (titleRes) {
                R.string.settings_car_info_card_title -> listener.onCarChanged(it)
                R.string.settings_children_info_card_title -> listener.onChildrenChanged(it)
                R.string.settings_pets_info_card_title -> listener.onPetsChanged(it)
            }
        }
        collapse()
    }

    interface Listener {
        fun onCarChanged(checked: Boolean): Unit
        fun onChildrenChanged(checked: Boolean): Unit
        fun onPetsChanged(checked: Boolean): Unit
    }
}
