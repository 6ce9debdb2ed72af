package flow

import androidx.fragment.app.FragmentActivity
import deliveryflow.DeliveryOrderFlowHostNavigator

/**
 * The delivery order flow's navigation through its host activity.
 */
class FlowHostNavigator(private val activity: FragmentActivity) : DeliveryOrderFlowHostNavigator
