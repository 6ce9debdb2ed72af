/*
 * Kodein type key for the nested AppRepository.OrderHistory type.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class OrderHistoryToken : TypeReference<AppRepository.OrderHistory>()
