/*
 * Builds a new FeedbackSender per call from three dependencies, each resolved from dkodein by its
 * constructor parameter's type.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.FeedbackSender
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderB0: NoArgSimpleBindingKodein<*>.() -> FeedbackSender = {
    FeedbackSender(
        dataSection = dkodein.instance(),
        historySection = dkodein.instance(),
        getMeUseCase = dkodein.instance(),
    )
}
