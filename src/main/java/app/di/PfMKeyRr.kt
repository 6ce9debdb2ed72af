package app.di

import app.payment.model.UserDataManager
import di.core.TypeToken

/**
 * Type key for UserDataManager, held in the generic supertype.
 */
internal class PfMKeyRr : TypeToken<UserDataManager>()
