/*
 * Type key for AppRepository.PaymentRepository; PfJKeyRu and PfJKeyS50 name it too.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class JKeyR50 : TypeReference<AppRepository.PaymentRepository>()
