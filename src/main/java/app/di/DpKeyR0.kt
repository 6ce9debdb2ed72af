package app.di

import di.core.TypeToken
import order.CommentTypesProvider

/**
 * Type key for CommentTypesProvider, held in the generic supertype.
 */
internal class DpKeyR0 : TypeToken<CommentTypesProvider>()
