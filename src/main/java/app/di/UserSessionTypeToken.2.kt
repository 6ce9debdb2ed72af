package app.di

import app.repository.UserSession
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is UserSession.
 */
class UserSessionTypeToken : TypeToken<UserSession>()
