/*
 * Kodein TypeReference keeping PromoCodeApplier's full type for binding and lookup.
 */
package app.di

import app.payment.usecases.PromoCodeApplier
import org.kodein.di.TypeReference

class PromoCodeApplierTypeToken : TypeReference<PromoCodeApplier>()
