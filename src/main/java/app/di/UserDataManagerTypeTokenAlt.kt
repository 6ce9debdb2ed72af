package app.di

import app.payment.model.UserDataManager
import di.core.TypeToken

/**
 * Describes the same UserDataManager type as UserDataManagerTypeToken.
 */
class UserDataManagerTypeTokenAlt : TypeToken<UserDataManager>()
