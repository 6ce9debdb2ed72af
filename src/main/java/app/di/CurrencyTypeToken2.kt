package app.di

import app.order.FeedbackSender
import di.core.e0_2

/**
 * Type token naming FeedbackSender as the binding to resolve.
 */
class CurrencyTypeToken2 : e0_2<FeedbackSender>()
