/*
 * Captures nested AppRepository.PaymentRepository as a Kodein type token for lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenI20 : TypeReference<AppRepository.PaymentRepository>()
