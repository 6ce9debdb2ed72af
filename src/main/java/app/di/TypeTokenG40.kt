/*
 * Captures the nested AppRepository.PaymentRepository type for Kodein lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeTokenG40 : TypeReference<AppRepository.PaymentRepository>()
