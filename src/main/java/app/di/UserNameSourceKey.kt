package app.di

import app.home.UserNameSource
import org.kodein.di.TypeReference

/**
 * Type key under which the injector resolves the UserNameSource binding.
 */
class UserNameSourceKey : TypeReference<UserNameSource>()
