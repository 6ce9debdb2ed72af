/*
 * Builds a GetUIYearSummariesStoryPostUseCase from two dependencies, each fetched through an
 * explicit type token.
 */
package app.di

import org.kodein.di.TT
import app.yearsummary.GetUIYearSummariesStoryPostUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class GetUIYearSummariesStoryPostUseCaseFactory : (NoArgSimpleBindingKodein<*>) -> GetUIYearSummariesStoryPostUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetUIYearSummariesStoryPostUseCase {
        // Both lookups pass a null tag, so the untagged bindings for the types captured by
        // ContextTypeRef and FormatTypeRef are chosen, in that constructor order.
        val context = provider.Instance(TT(ContextTypeRef()), (null as Any?))
        val format = provider.Instance(TT(FormatTypeRef()), (null as Any?))
        return GetUIYearSummariesStoryPostUseCase(context, format)
    }
}
