package app.di

import app.yearsummary.GetUIYearSummariesStoryPostUseCase
import di.core.i0_2
import wc.j_2

class GetUIYearSummariesStoryPostUseCaseFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // This uses ContextTypeRef and FormatTypeRef rather than the ContextTypeToken class
        // declared alongside.
        val context = provider.a().b(i0_2.b(ContextTypeRef()), (null as Any?))
        val format = provider.a().b(i0_2.b(FormatTypeRef()), (null as Any?))
        // The arguments are in constructor order: context first, then format.
        return GetUIYearSummariesStoryPostUseCase(context, format)
    }
}
