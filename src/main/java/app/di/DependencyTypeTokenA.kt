/*
 * Type key for resolving a PaymentReasonGateway from the injector.
 */
package app.di

import app.promo.bridge.PaymentReasonGateway
import org.kodein.di.TypeReference

internal class DependencyTypeTokenA : TypeReference<PaymentReasonGateway>()
