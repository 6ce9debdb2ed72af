package app.di

import di.core.TypeToken
import order.CommentTypesProvider

/**
 * Type token for CommentTypesProvider, used by CommentHintsPresenterProvider.
 */
class CommentTypesProviderTypeToken : TypeToken<CommentTypesProvider>() {
}
