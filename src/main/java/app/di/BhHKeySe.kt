package app.di

import app.user.sections.UserFlagProvider
import org.kodein.di.TypeReference

/**
 * Type key for UserFlagProvider, held in the generic supertype.
 */
internal class BhHKeySe : TypeReference<UserFlagProvider>()
