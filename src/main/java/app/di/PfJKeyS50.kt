/*
 * Type key for AppRepository.PaymentRepository, the same type that JKeyR50 names.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PfJKeyS50 : TypeReference<AppRepository.PaymentRepository>()
