/*
 * Kodein type token capturing the nested AppRepository.OrderHistory type for lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class OrderHistoryTypeTokenTwo : TypeReference<AppRepository.OrderHistory>()
