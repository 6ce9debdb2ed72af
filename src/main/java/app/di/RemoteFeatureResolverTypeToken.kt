package app.di

import di.core.TypeToken
import easteregg2.RemoteFeatureResolver

/**
 * HolidayCarClassStatsFactory uses this token as its first dependency.
 */
class RemoteFeatureResolverTypeToken : TypeToken<RemoteFeatureResolver>()
