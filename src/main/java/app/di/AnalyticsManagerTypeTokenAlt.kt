package app.di

import app.analytics3.AnalyticsManager
import di.core.TypeToken

/**
 * TypedListenerFetcher looks up its AnalyticsManager with this token.
 */
class AnalyticsManagerTypeTokenAlt : TypeToken<AnalyticsManager>()
