package app.di

import app.analytics3.AnalyticsManager
import di.core.TypeToken

/**
 * A concrete subclass keeps AnalyticsManager as a type argument for runtime use.
 */
class AnalyticsManagerTypeToken : TypeToken<AnalyticsManager>()
