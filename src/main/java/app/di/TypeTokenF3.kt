/*
 * Captures FondyUrlUseCase as a reusable Kodein type reference.
 */
package app.di

import app.payment.methods.FondyUrlUseCase
import org.kodein.di.TypeReference

internal class TypeTokenF3 : TypeReference<FondyUrlUseCase>()
