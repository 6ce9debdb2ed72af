/*
 * Kodein type key capturing LastUsedContactsUseCase for explicit TT-based instance lookups.
 */
package app.di

import app.order.LastUsedContactsUseCase
import org.kodein.di.TypeReference

internal class LastUsedContactsUseCaseKey : TypeReference<LastUsedContactsUseCase>()
