package app.di

import app.repository.UserSession
import di.core.TypeToken

/**
 * Type key used to look up the UserSession binding in the container.
 */
class UserSessionKey : TypeToken<UserSession>()
