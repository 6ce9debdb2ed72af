package app.di

import app.home.UserNameSource
import org.kodein.di.TypeReference

/**
 * Key for UserNameSource; UserNameSourceAltToken names the same type.
 */
class UserNameSourceToken : TypeReference<UserNameSource>()
