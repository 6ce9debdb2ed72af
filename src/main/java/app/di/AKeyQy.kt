package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Type key for UserCardProvider; GrowthDriverSearchAnalytics gets its first argument through it.
 */
internal class AKeyQy : TypeReference<UserCardProvider>()
