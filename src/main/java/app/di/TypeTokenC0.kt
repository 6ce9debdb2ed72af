package app.di

import app.order.FeedbackSender
import di.core.e0_2

/**
 * Carries FeedbackSender, the type that ProviderB0 builds.
 */
class TypeTokenC0 : e0_2<FeedbackSender>()
