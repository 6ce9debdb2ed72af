package app.di

import org.kodein.di.TT
import reporting.ErrorReportingService
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Binding for the provider scope; it resolves through ErrorReporterKeyAlt, not ErrorReporterKey,
 * and passes a null tag.
 */
class ErrorReportingServiceBinding : (NoArgSimpleBindingKodein<*>) -> ErrorReportingService {
    // Creates a new service on every request, backed by the untagged error reporter.
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ErrorReportingService = ErrorReportingService(
        scope.Instance(TT(ErrorReporterKeyAlt()), null)
    )
}
