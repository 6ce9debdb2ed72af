/*
 * Kodein binding factory that builds PropertyEventTracker from one dependency, with the key
 * inferred from the constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.analytics5.PropertyEventTracker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvidePropertyEventTrackerBinding : Function1<NoArgSimpleBindingKodein<*>, PropertyEventTracker> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): PropertyEventTracker =
        PropertyEventTracker(provider.instance())
}
