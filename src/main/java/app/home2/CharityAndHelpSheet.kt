/*
 * Shows a bottom sheet with two tappable rows, one for helping the army and one for helping
 * citizens, inflated from bottom_sheet_charity_and_help. bindViews runs the base class setup
 * first, then configures both cells in code. Each tap closes the sheet and then reports to the
 * CharityAndHelpListener passed to the constructor. The army row is shown only when the
 * CharityAndHelpViewModel reports it as available, while this class leaves the citizens row's
 * visibility as inflated.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import app.localization.getStringL
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import uj.BaseKodeinBottomSheet
import app.ui.ext.getDimenPixelSize
import ua.com.renritra.uicomponents.util.view.setBGColor
import app.ui.ext.setVisible
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.screen.flow.main.v2.CharityAndHelpViewModel
import ua.evrivel.base.BaseActivity

class CharityAndHelpSheet(
    activity: BaseActivity,
    view: View,
    private val listener: CharityAndHelpListener
) : BaseKodeinBottomSheet<CharityAndHelpViewModel>(activity, view) {

    /**
     * Assigned in bindHelpArmyCell during bindViews; because it is lateinit, reading it before
     * then throws.
     */
    private lateinit var tmHelpArmy: TripleModuleCellView
    private lateinit var tmHelpCitizens: TripleModuleCellView

    /**
     * Builds the army row with a dove icon on the left, an arrow on the right, a multi-line title
     * and no divider beneath it.
     */
    private fun bindHelpArmyCell(view: View) {
        tmHelpArmy = view.findViewById<TripleModuleCellView>(R.id.tmHelpArmy).apply {
            setDividerVisible(false)
            updatePaddingVertical(this)
            leftBlock = IconCellBlock(context, R.drawable.ic_dove)
            rightBlock = IconCellBlock(context, R.drawable.ic_arrow_small_right)
            mainBlock = TextCellView(
                context,
                context.getStringL(R.string.help_army_title),
                textLinePolicy = TextLinePolicy(TextLinePolicy.TEXT_MULTI_LINE)
            )
            setBGColor(R.color.uk_background)
            // The listener sits on the cell root view, so the whole row is tappable. The sheet is
            // closed before the listener is called, so the listener runs after dismissal has been
            // requested.
            getCellRootView().setOnClickListener {
                this@CharityAndHelpSheet.close()
                listener.onDonateLinkClicked()
            }
        }

        // Visibility is decided once, at bind time, from the view model, and this class does not
        // update it later.
        tmHelpArmy.setVisible(viewModel.isCharityAndHelpAvailable())
    }

    private fun bindCitizensCell(view: View) {
        tmHelpCitizens = view.findViewById<TripleModuleCellView>(R.id.tmHelpCitizens).apply {
            // Unlike the army row, this row keeps a divider, set by main content.
            setDividerByMainContent()
            updatePaddingVertical(this)
            leftBlock = IconCellBlock(context, R.drawable.ic_flag_ukraine)
            rightBlock = IconCellBlock(context, R.drawable.ic_arrow_small_right)
            mainBlock = TextCellView(
                context,
                context.getStringL(R.string.bottom_sheet_charity_and_help_cell_title),
                textLinePolicy = TextLinePolicy(TextLinePolicy.TEXT_MULTI_LINE)
            )
            setBGColor(R.color.uk_background)
            getCellRootView().setOnClickListener {
                this@CharityAndHelpSheet.close()
                listener.onSupportCitizensClicked()
            }
        }
    }

    /**
     * Uses the same post_base_dimen pixel size for the top and bottom padding of the main block,
     * then centres the content, so both rows follow the same height rules.
     */
    private fun updatePaddingVertical(tripleModuleCellView: TripleModuleCellView) {
        tripleModuleCellView.setMainBlockPaddingVertical(
            tripleModuleCellView.context.getDimenPixelSize(R.dimen.post_base_dimen),
            tripleModuleCellView.context.getDimenPixelSize(R.dimen.post_base_dimen)
        )
        tripleModuleCellView.centerContentVertically()
    }

    override fun bindViews(view: View) {
        // The base setup runs first, and the cells are configured after it; viewModel is read
        // while the army row is bound.
        super.bindViews(view)

        bindHelpArmyCell(view)
        bindCitizensCell(view)
    }

    override fun provideViewModelClass(): Class<CharityAndHelpViewModel> {
        return CharityAndHelpViewModel::class.java
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(R.layout.bottom_sheet_charity_and_help, container, false)

    /**
     * Callbacks for the two rows. Each one fires at most once per tap, right after close().
     */
    interface CharityAndHelpListener {

        fun onSupportCitizensClicked()

        fun onDonateLinkClicked()
    }
}
