/*
 * A second token that yields the same UserDataManager runtime type as UserDataManagerTypeToken.
 */
package app.di

import app.payment.model.UserDataManager
import org.kodein.di.TypeReference

class UserDataManagerTypeTokenAlt : TypeReference<UserDataManager>()
