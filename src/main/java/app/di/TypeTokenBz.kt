/*
 * Carries nested AppRepository.TokenRepository as its superclass type argument.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenBz : TypeReference<AppRepository.TokenRepository>()
