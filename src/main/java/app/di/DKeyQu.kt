/*
 * Type key for AppRepository.TokenRepository, read from the generic supertype.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class DKeyQu : TypeReference<AppRepository.TokenRepository>()
