package app.di

import app.order.FeedbackSender
import di.core.i0_2
import wc.j_2

/**
 * The three dependencies are resolved in order: cancel API, then tip API, then rating facade.
 */
val ProviderB0: j_2.() -> FeedbackSender = {
    FeedbackSender(
        orderCancelApi = a().b(i0_2.b(TypeTokenL20()), null),
        tipApi = a().b(i0_2.b(TypeTokenM20()), null),
        ratingFacade = a().b(i0_2.b(TypeTokenN20()), null),
    )
}
