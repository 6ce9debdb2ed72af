/*
 * Another type token for PaymentHelper, matched by Kodein on its type.
 */
package app.di

import payment.PaymentHelper
import org.kodein.di.TypeReference

class PaymentHelperKeyAlt : TypeReference<PaymentHelper>()
