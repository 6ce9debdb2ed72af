/*
 * Captures nested AppRepository.TokenRepository as a Kodein type token for lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenGt : TypeReference<AppRepository.TokenRepository>()
