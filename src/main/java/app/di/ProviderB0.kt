package app.di

import org.kodein.di.TT
import app.order.FeedbackSender
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The three dependencies are resolved in order: cancel API, then tip API, then rating facade.
 */
val ProviderB0: NoArgSimpleBindingKodein<*>.() -> FeedbackSender = {
    FeedbackSender(
        orderCancelApi = a().b(TT(TypeTokenL20()), null),
        tipApi = a().b(TT(TypeTokenM20()), null),
        ratingFacade = a().b(TT(TypeTokenN20()), null),
    )
}
