/*
 * Captures the nested AppRepository.OrderHistory type as a reified Kodein key through subclassing.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class OrderHistoryTypeToken : TypeReference<AppRepository.OrderHistory>()
