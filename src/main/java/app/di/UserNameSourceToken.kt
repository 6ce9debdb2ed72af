package app.di

import app.home.UserNameSource
import di.core.TypeToken

/**
 * Key for UserNameSource; UserNameSourceAltToken names the same type.
 */
class UserNameSourceToken : TypeToken<UserNameSource>()
