package app.di

import app.home.UserNameSource
import org.kodein.di.TypeReference

/**
 * Same type as UserNameSourceToken, but kept as a distinct key class.
 */
class UserNameSourceAltToken : TypeReference<UserNameSource>()
