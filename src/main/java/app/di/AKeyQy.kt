package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Type key for UserCardProvider; GrowthDriverSearchAnalytics gets its first argument through it.
 */
internal class AKeyQy : TypeToken<UserCardProvider>()
