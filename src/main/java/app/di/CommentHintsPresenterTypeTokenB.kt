/*
 * Second token naming CommentHintsPresenter, the same type as CommentHintsPresenterTypeToken.
 */
package app.di

import app.selection.CommentHintsPresenter
import org.kodein.di.TypeReference

class CommentHintsPresenterTypeTokenB : TypeReference<CommentHintsPresenter>() {
}
