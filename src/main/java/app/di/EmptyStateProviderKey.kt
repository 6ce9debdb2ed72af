/*
 * Another EmptyStateProvider type key; TT reads only its captured generic argument.
 */
package app.di

import app.address.suggest.EmptyStateProvider
import org.kodein.di.TypeReference

internal class EmptyStateProviderKey : TypeReference<EmptyStateProvider>()
