/*
 * ErrorReporter token that AddCommentPresenterImplProvider uses for its only constructor argument.
 */
package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

class ErrorReporterTypeTokenE : TypeReference<ErrorReporter>() {
}
