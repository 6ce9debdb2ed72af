/*
 * Captures CommentHintsPresenter as a runtime type for keying Kodein bindings.
 */
package app.di

import app.selection.CommentHintsPresenter
import org.kodein.di.TypeReference

class CommentHintsPresenterTypeToken : TypeReference<CommentHintsPresenter>() {
}
