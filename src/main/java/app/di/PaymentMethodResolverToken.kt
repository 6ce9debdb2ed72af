/*
 * Runtime-retained Kodein type key for PaymentMethodResolver bindings and lookups.
 */
package app.di

import app.ride2.PaymentMethodResolver
import org.kodein.di.TypeReference

internal class PaymentMethodResolverToken : TypeReference<PaymentMethodResolver>()
