/*
 * Builds a PreorderTimeLoader for Kodein from its createOrderProvider and timeProvider arguments.
 */
package app.di

import org.kodein.di.generic.instance
import app.carclass2.PreorderTimeLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PreorderTimeLoaderProvider : (NoArgSimpleBindingKodein<*>) -> PreorderTimeLoader {
    /**
     * Both arguments are resolved from the scope by their inferred constructor parameter types.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): PreorderTimeLoader = PreorderTimeLoader(
        createOrderProvider = scope.instance(),
        timeProvider = scope.instance()
    )
}
