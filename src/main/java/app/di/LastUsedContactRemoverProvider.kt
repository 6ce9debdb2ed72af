/*
 * Kodein factory that builds LastUsedContactRemover from one untagged dependency, keyed by its
 * inferred constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.LastUsedContactRemover
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class LastUsedContactRemoverProvider : Function1<NoArgSimpleBindingKodein<*>, LastUsedContactRemover> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): LastUsedContactRemover {
        return LastUsedContactRemover(scope.instance())
    }
}
