package app.di

import app.selection.CommentHintsPresenter
import di.core.TypeToken

/**
 * Type token that keys the CommentHintsPresenter binding.
 */
class CommentHintsPresenterTypeToken : TypeToken<CommentHintsPresenter>() {
}
