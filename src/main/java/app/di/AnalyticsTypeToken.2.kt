package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Captures the nested Analytics type so lookups can name it without erasure.
 */
class AnalyticsTypeToken : TypeToken<AppRepository.Analytics>()
