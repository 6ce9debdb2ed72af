package app.di

import app.payment.model.UserDataManager
import di.core.TypeToken

/**
 * Captures UserDataManager as a container lookup key via a generic subclass.
 */
class UserDataManagerTypeToken : TypeToken<UserDataManager>()
