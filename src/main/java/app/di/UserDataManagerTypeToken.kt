package app.di

import app.payment.model.UserDataManager
import di.core.TypeToken

/**
 * The empty subclass keeps the UserDataManager type at runtime for container lookup.
 */
class UserDataManagerTypeToken : TypeToken<UserDataManager>()
