package app.di

import app.home.UserNameSource
import di.core.TypeToken

/**
 * Same type as UserNameSourceToken, but kept as a distinct key class.
 */
class UserNameSourceAltToken : TypeToken<UserNameSource>()
