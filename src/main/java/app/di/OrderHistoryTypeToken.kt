package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Key type token for the nested AppRepository.OrderHistory binding in this module.
 */
internal class OrderHistoryTypeToken : e0_2<AppRepository.OrderHistory>()
