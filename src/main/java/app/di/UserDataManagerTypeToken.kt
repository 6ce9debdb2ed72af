/*
 * Subclassing TypeReference keeps UserDataManager as a runtime type for container lookups.
 */
package app.di

import app.payment.model.UserDataManager
import org.kodein.di.TypeReference

class UserDataManagerTypeToken : TypeReference<UserDataManager>()
