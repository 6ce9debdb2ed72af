package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Fixes AppRepository.Analytics as the generic argument so it stays readable at runtime.
 */
class AnalyticsTypeToken : e0_2<AppRepository.Analytics>()
