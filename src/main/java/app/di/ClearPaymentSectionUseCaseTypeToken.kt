/*
 * Kodein type key that binds or retrieves ClearPaymentSectionUseCase by type.
 */
package app.di

import app.payment.methods.ClearPaymentSectionUseCase
import org.kodein.di.TypeReference

class ClearPaymentSectionUseCaseTypeToken : TypeReference<ClearPaymentSectionUseCase>()
