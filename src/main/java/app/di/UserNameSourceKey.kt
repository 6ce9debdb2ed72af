package app.di

import app.home.UserNameSource
import di.core.TypeToken

/**
 * Type key under which the injector resolves the UserNameSource binding.
 */
class UserNameSourceKey : TypeToken<UserNameSource>()
