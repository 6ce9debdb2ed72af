/*
 * Shows a bottom sheet with two tappable cells, one for helping the army and one for helping
 * citizens. createView inflates the layout, and onBindView then finds, styles and wires both
 * cells. Each tap dismisses the sheet first and then reports the choice to the listener, so the
 * host reacts after the sheet has closed. The army cell is visible only if the view model reports
 * charity as available, and that check runs once, at bind time.
 */
package ui.charity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ua.evrivel.base.BaseActivity
import uj.BaseKodeinBottomSheet
import app.layout.contentView
import app.localization.LocalizedStrings
import app.di2.ColorResources as ColorIds
import app.resources.DimenIds
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import app.resources.ResourceIds
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.getDimenPixelSize
import app.ui.ext.setBGColor
import app.ui.ext.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.delivery.presentation.screen.activeorder.bottomsheet.charity.CharityAndHelpViewModel

class CharityAndHelpSheet(
    activity: BaseActivity,
    view: View,
    private val listener: CharityAndHelpListener,
) : BaseKodeinBottomSheet<CharityAndHelpViewModel>(activity, view) {

    override val viewModelClass = CharityAndHelpViewModel::class.java

    /**
     * Implemented by the host; each callback fires only after the sheet has already been
     * dismissed.
     */
    interface CharityAndHelpListener {
        fun onDonateLinkClicked()
        fun onSupportCitizensClicked()
    }

    /**
     * Assigned in the bind helpers, so reading either field before onBindView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tmHelpCitizens: TripleModuleCellView
    private lateinit var tmHelpArmy: TripleModuleCellView

    override fun createView(container: ViewGroup, inflater: LayoutInflater): View {
        // attachToRoot is false, so inflate returns the new layout root without adding it to
        // container.
        return inflater.inflate(LayoutIds.charity_and_help_sheet, container, false)
    }

    override fun onBindView(view: View) {
        // The base binding runs first, ahead of the cells that are configured below.
        super.onBindView(view)

        bindHelpArmyCell(view)
        bindHelpCitizensCell(view)
    }

    private fun bindHelpArmyCell(view: View) {
        tmHelpArmy = view.findViewById(IdResources.tm_help_army)

        tmHelpArmy.apply {
            // The army cell hides its divider, while the citizens cell calls hideTopView instead,
            // so the two cells are styled differently here.
            setDividerVisible(false)
            styleCell(this)
            leftBlock = IconCellBlock(context, DrawableIds.dove)
            rightBlock = IconCellBlock(context, DrawableIds.forward_24)
            mainBlock = TextCellView(context, LocalizedStrings.getLocalizedString(context, ResourceIds.help_our_army), TextLinePolicy(3))
            setBGColor(ColorIds.form_dark_background_llf)
            // The listener goes on contentView, so only taps on the content area reach
            // onHelpArmyClicked.
            contentView.setOnClickListener(::onHelpArmyClicked)
            // Read once while binding; the cell does not update if availability changes while the
            // sheet stays open.
            visible = viewModel.isCharityAvailable()
        }
    }

    private fun onHelpArmyClicked(view: View) {
        // Dismissing before the callback means any screen the listener opens appears with the
        // sheet already closed.
        dismiss()

        listener.onDonateLinkClicked()
    }

    private fun bindHelpCitizensCell(view: View) {
        tmHelpCitizens = view.findViewById(IdResources.tm_help_citizens)
        tmHelpCitizens.apply {
            hideTopView()
            styleCell(this)
            leftBlock = IconCellBlock(context, DrawableIds.geo_flag)
            rightBlock = IconCellBlock(context, DrawableIds.forward_24)
            mainBlock = TextCellView(context, LocalizedStrings.getLocalizedString(context, ResourceIds.charity_and_help_cell_title), TextLinePolicy(3))
            setBGColor(ColorIds.form_dark_background_llf)
            // Unlike the army cell, this one gets no visibility check, so it shows whenever the
            // sheet is bound.
            contentView.setOnClickListener(::onHelpCitizensClicked)
        }
    }

    private fun onHelpCitizensClicked(view: View) {
        dismiss()

        listener.onSupportCitizensClicked()
    }

    private fun styleCell(cell: TripleModuleCellView) {
        with (cell) {
            // One dimension resource, converted to pixels, is used as both the top and bottom
            // padding, so the main block is padded evenly.
            val paddings = context.getDimenPixelSize(DimenIds.cell_vertical_padding)
            setMainBlockPadding(paddings, paddings)
            centerContentVertically()
        }
    }
}
