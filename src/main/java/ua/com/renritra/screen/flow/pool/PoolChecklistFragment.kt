/*
 * Shows a read-only pool checklist of three rows: route points, additional conditions and
 * passenger. Each row has a green check or a wrong icon taken from the view model's PoolChecklist.
 * The close and hide buttons both go through the activity's back handling, which calls onBackPress
 * here, so each way out of the screen records the same analytics event.
 */
package ua.com.renritra.screen.flow.pool

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import ua.com.renritra.R
import ua.com.renritra.models.createorder.PoolChecklist
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.flow.BackPressListener
import ua.com.renritra.uicomponents.util.cell.getTwoLinesTextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.getStringL

class PoolChecklistFragment :
    AbsMvvmFragment<PoolChecklistViewModel>(R.layout.fragment_pool_checklist),
    BackPressListener {

    override fun provideViewModelClass() = PoolChecklistViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageButton>(R.id.ibClose).setDebounceClickListener {
            goBack()
        }
        requireView().findViewById<Button>(R.id.btHide).setDebounceClickListener {
            goBack()
        }

        // The checklist is fetched once, when the view is created, and is not observed, so the
        // rows show its state at that moment.
        val poolChecklist = viewModel.getPoolChecklist()
        bindRouteCell(poolChecklist)
        bindAdditionalServicesCell(poolChecklist)
        bindRiderCell(poolChecklist)
    }

    override fun onBackPress() {
        // Called by the host activity before its own back handling, including system back.
        viewModel.trackPoolAnalyticsEvent("Share checklist screen closed")
    }

    private fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Each bind method sets a divider, a two-line text block and an icon block; only the icon
     * depends on the checklist.
     */
    private fun bindRouteCell(poolChecklist: PoolChecklist) {
        requireView().findViewById<TripleModuleCellView>(R.id.tmErrorRoute).apply {
            setDividerByMainContent()
            mainBlock = TextCellView(
                context = context,
                text = getStringL(R.string.pool_chek_point_route_points_number),
                textLinePolicy = getTwoLinesTextLinePolicy()
            )
            // A true isRouteValid shows the green check and false shows the wrong icon; the other
            // two rows follow the same rule with their own flags.
            leftBlock = IconCellBlock(
                context = context,
                iconRes = if (poolChecklist.isRouteValid) R.drawable.ic_check_green else R.drawable.ic_wrong
            )
        }
    }

    private fun bindAdditionalServicesCell(poolChecklist: PoolChecklist) {
        requireView().findViewById<TripleModuleCellView>(R.id.tmErrorAdditionalServices).apply {
            setDividerByMainContent()
            mainBlock = TextCellView(
                context = context,
                text = getStringL(R.string.pool_chek_point_additional_conditions),
                textLinePolicy = getTwoLinesTextLinePolicy()
            )
            leftBlock = IconCellBlock(
                context = context,
                iconRes = if (poolChecklist.isAdditionalServicesValid) R.drawable.ic_check_green else R.drawable.ic_wrong
            )
        }
    }

    private fun bindRiderCell(poolChecklist: PoolChecklist) {
        requireView().findViewById<TripleModuleCellView>(R.id.tmErrorRider).apply {
            setDividerByMainContent()
            mainBlock = TextCellView(
                context = context,
                text = getStringL(R.string.pool_chek_point_passenger),
                textLinePolicy = getTwoLinesTextLinePolicy()
            )
            leftBlock = IconCellBlock(
                context = context,
                iconRes = if (poolChecklist.isRiderValid) R.drawable.ic_check_green else R.drawable.ic_wrong
            )
        }
    }

    companion object {
        /**
         * Takes no arguments, since all data comes from the view model.
         */
        fun newInstance() = PoolChecklistFragment()
    }
}
