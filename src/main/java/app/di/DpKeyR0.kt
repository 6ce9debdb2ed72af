/*
 * Fixes CommentTypesProvider as the generic supertype so it can serve as a type key.
 */
package app.di

import org.kodein.di.TypeReference
import order.CommentTypesProvider

internal class DpKeyR0 : TypeReference<CommentTypesProvider>()
