/*
 * Kodein factory that returns a MainScreenLoader. All three constructor arguments are resolved
 * untagged, each by the parameter type the compiler infers.
 */
package app.di

import org.kodein.di.generic.instance
import app.ride2.MainScreenLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class CompositeResultProvider : Function1<NoArgSimpleBindingKodein<*>, MainScreenLoader> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): MainScreenLoader {
        return MainScreenLoader(scope.instance(), scope.instance(), scope.instance())
    }
}
