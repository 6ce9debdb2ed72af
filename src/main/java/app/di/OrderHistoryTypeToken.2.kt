package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Holds the nested OrderHistory type. The Two variant declares the same type.
 */
class OrderHistoryTypeToken : TypeToken<AppRepository.OrderHistory>()
