package app.di

import app.selection.CommentHintsPresenter
import di.core.TypeToken

/**
 * A second token class for CommentHintsPresenter.
 */
class CommentHintsPresenterTypeTokenB : TypeToken<CommentHintsPresenter>() {
}
