/*
 * Hosts the Compose CarInfoSheet inside a view-based bottom sheet and feeds it the order cost from
 * the order flow view model. bindViews builds the ComposeView once and adds it to the
 * flBottomSheetContent container. Its content collects the holder's loading toggle and cost
 * streams as Compose state. The sheet's action returns control to the order flow and collapses
 * this sheet.
 */
package app.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ua.evrivel.base.BaseActivity
import uj.BaseKodeinBottomSheet
import app.compose.stringResource
import app.route.contract.FlowInteractor
import resource.DataWrapper
import ua.com.renritra.R
import ua.com.renritra.screen.flow.createorder.screen.OrderFlowViewModel

class InclusiveBottomSheet(
    activity: BaseActivity,
    private val orderFlowInteractor: FlowInteractor,
    view: View
) : BaseKodeinBottomSheet<OrderFlowViewModel>(activity, view) {

    private lateinit var bottomSheetContainer: FrameLayout

    override fun bindViews(view: View) {
        super.bindViews(view)
        bottomSheetContainer = view.findViewById(R.id.flBottomSheetContent)
        val composeView = createComposeView()
        bottomSheetContainer.addView(composeView)
    }

    private fun createComposeView(): ComposeView {
        val composeView = ComposeView(getContext())
        // Keeps the composition alive until the lifecycle of the view tree it is attached to is
        // destroyed, rather than disposing it when the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // The starting values true and null show an empty cost until both streams emit; a cost
            // that arrives while loading is true is also shown as empty.
            val isPriceLoading = viewModel.createOrderEntityHolder.toggleSubject.subscribeAsState(true).value
            val cost = viewModel.createOrderEntityHolder.costSubject.subscribeAsState(null).value
            CarInfoSheet(
                costWrapper = if (isPriceLoading || cost == null) DataWrapper.empty() else DataWrapper(cost),
                optionalLink = stringResource(R.string.inclusive_link_android)
            ) {
                orderFlowInteractor.returnToFlow()
                collapse()
            }
        }

        return composeView
    }

    override fun provideViewModelClass(): Class<OrderFlowViewModel> {
        return OrderFlowViewModel::class.java
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(R.layout.bottom_sheet_inclusive, container, false)
}
