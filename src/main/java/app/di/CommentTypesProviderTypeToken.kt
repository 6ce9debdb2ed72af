/*
 * Captures CommentTypesProvider at runtime; CommentHintsPresenterProvider resolves its second
 * argument with it.
 */
package app.di

import org.kodein.di.TypeReference
import order.CommentTypesProvider

class CommentTypesProviderTypeToken : TypeReference<CommentTypesProvider>() {
}
