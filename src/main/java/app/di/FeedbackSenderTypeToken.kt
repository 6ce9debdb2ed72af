package app.di

import app.order.FeedbackSender
import di.core.e0_2

/**
 * Key type token for the FeedbackSender binding in this module.
 */
internal class FeedbackSenderTypeToken : e0_2<FeedbackSender>()
