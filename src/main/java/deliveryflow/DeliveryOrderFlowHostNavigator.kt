package deliveryflow

/**
 * Navigation inside the delivery order flow host; the hosting activity hands it out through
 * [Provider].
 */
interface DeliveryOrderFlowHostNavigator {

    interface Provider {
        fun provideDeliveryOrderFlowHostNavigator(): DeliveryOrderFlowHostNavigator
    }
}
