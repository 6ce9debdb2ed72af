/*
 * Kodein type token capturing the FondyUrlUseCase type for binding lookups.
 */
package app.di

import app.payment.methods.FondyUrlUseCase
import org.kodein.di.TypeReference

class FondyUrlUseCaseTypeToken : TypeReference<FondyUrlUseCase>()
