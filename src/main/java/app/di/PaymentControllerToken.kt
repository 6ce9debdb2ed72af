/*
 * Kodein type token capturing PaymentController for lookup through TT().
 */
package app.di

import org.kodein.di.TypeReference
import payment.PaymentController

class PaymentControllerToken : TypeReference<PaymentController>()
