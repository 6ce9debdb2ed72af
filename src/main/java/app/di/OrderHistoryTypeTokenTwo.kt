package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Same type as OrderHistoryTypeToken, but a different class, so a separate token.
 */
class OrderHistoryTypeTokenTwo : TypeToken<AppRepository.OrderHistory>()
