package orderflow

import android.view.View
import app.address.OrderOptions

/**
 * The ride order flow's navigation through its host activity: opening the route point search and
 * adding a stop. The hosting activity hands it out through [Provider].
 */
interface OrderFlowHostNavigator {

    /**
     * Opens the route point search in [openMode] for a new flow: with the chosen [product], for the
     * pickup when [isStartPointSelection], keeping the current route when [keepRoute].
     */
    fun navigate(
        openMode: String,
        animate: Boolean,
        product: OrderOptions? = null,
        isStartPointSelection: Boolean = false,
        keepRoute: Boolean = false,
        fromMainScreen: Boolean = false,
    )

    fun addRoutePoint(sharedView: View)

    interface Provider {
        fun provideOrderFlowHostNavigator(): OrderFlowHostNavigator
    }
}
