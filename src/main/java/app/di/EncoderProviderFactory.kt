/*
 * Each invoke builds a new NotificationsEnabledUseCase; its one constructor argument comes from a
 * Kodein lookup keyed by the type Kotlin infers for that parameter.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import usecase.NotificationsEnabledUseCase

// Builds NotificationsEnabledUseCase from its scope dependency.
internal class EncoderProviderFactory : (NoArgSimpleBindingKodein<*>) -> NotificationsEnabledUseCase {
    override fun invoke(p1: NoArgSimpleBindingKodein<*>): NotificationsEnabledUseCase {
        return NotificationsEnabledUseCase(
            p1.instance()
        )
    }
}
