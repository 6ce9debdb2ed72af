/*
 * Keeps AddCardUseCase's generic type at runtime for Kodein container lookups.
 */
package app.di

import app.payment.methods.AddCardUseCase
import org.kodein.di.TypeReference

class AddCardUseCaseTypeToken : TypeReference<AddCardUseCase>()
