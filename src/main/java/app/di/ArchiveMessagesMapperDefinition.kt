/*
 * Creates an ArchiveMessagesMapper from four dependencies resolved from the scope.
 */
package app.di

import org.kodein.di.generic.instance
import app.ride2.ArchiveMessagesMapper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ArchiveMessagesMapperProvider : (NoArgSimpleBindingKodein<*>) -> Any {
    /**
     * Each argument is still inferred from its constructor parameter type, and only the returned
     * value is widened to Any.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Any = ArchiveMessagesMapper(
        promoSection = scope.instance(),
        historySection = scope.instance(),
        activeOrderSection = scope.instance(),
        platform = scope.instance()
    )
}
