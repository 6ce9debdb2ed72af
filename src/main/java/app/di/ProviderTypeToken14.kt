package app.di

import di.core.TypeToken
import order.CommentTypesProvider

/**
 * Type key for resolving CommentTypesProvider from the container.
 */
class ProviderTypeToken14 : TypeToken<CommentTypesProvider>()
