package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for the nested AppRepository.OrderHistory type.
 */
internal class OrderHistoryToken : TypeToken<AppRepository.OrderHistory>()
