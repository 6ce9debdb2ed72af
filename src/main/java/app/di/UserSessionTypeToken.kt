package app.di

import app.repository.UserSession
import di.core.TypeToken

/**
 * PaymentConfigFactory uses this token as its second dependency.
 */
class UserSessionTypeToken : TypeToken<UserSession>()
