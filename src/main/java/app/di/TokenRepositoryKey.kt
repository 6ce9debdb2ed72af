/*
 * Module-internal type token naming the nested AppRepository.TokenRepository type for Kodein.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TokenRepositoryKey : TypeReference<AppRepository.TokenRepository>()
