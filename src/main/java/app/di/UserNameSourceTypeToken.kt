package app.di

import app.home.UserNameSource
import org.kodein.di.TypeReference

/**
 * Fixes UserNameSource as the generic argument so it stays readable at runtime.
 */
class UserNameSourceTypeToken : TypeReference<UserNameSource>()
