/*
 * Type key for AppRepository.PaymentRepository, the same type that JKeyR50 names.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PfJKeyRu : TypeReference<AppRepository.PaymentRepository>()
