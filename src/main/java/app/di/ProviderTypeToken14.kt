/*
 * Runtime type token naming CommentTypesProvider for Kodein binding lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order.CommentTypesProvider

class ProviderTypeToken14 : TypeReference<CommentTypesProvider>()
