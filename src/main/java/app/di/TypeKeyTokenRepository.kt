/*
 * Records the nested AppRepository.TokenRepository as a Kodein type key.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeKeyTokenRepository : TypeReference<AppRepository.TokenRepository>()
