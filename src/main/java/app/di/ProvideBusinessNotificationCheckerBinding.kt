/*
 * Kodein binding factory that assembles BusinessNotificationChecker from three container lookups.
 */
package app.di

import org.kodein.di.generic.instance
import app.promo.bridge.BusinessNotificationChecker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideBusinessNotificationCheckerBinding : Function1<NoArgSimpleBindingKodein<*>, BusinessNotificationChecker> {
    /**
     * Each argument's key is inferred from its matching constructor parameter type, and Kotlin
     * resolves the three left to right.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): BusinessNotificationChecker =
        BusinessNotificationChecker(
            provider.instance(),
            provider.instance(),
            provider.instance())
}
