/*
 * Captures ClearPaymentSectionUseCase as a generic Kodein type reference.
 */
package app.di

import app.payment.methods.ClearPaymentSectionUseCase
import org.kodein.di.TypeReference

internal class TypeTokenGb : TypeReference<ClearPaymentSectionUseCase>()
