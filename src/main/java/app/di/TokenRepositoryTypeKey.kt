/*
 * Captures the AppRepository.TokenRepository type as a Kodein generic type reference.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TokenRepositoryTypeKey : TypeReference<AppRepository.TokenRepository>()
