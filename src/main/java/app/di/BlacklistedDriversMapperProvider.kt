/*
 * Kodein factory for BlacklistedDriversMapper. Both constructor arguments are resolved untagged,
 * each by the type the compiler infers for that parameter position.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecase.BlacklistedDriversMapper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class BlacklistedDriversMapperProvider : Function1<NoArgSimpleBindingKodein<*>, BlacklistedDriversMapper> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): BlacklistedDriversMapper {
        return BlacklistedDriversMapper(scope.instance(), scope.instance())
    }
}
