/*
 * Keeps UserSession as a runtime type; PaymentConfigFactory resolves its second argument through
 * it.
 */
package app.di

import app.repository.UserSession
import org.kodein.di.TypeReference

class UserSessionTypeToken : TypeReference<UserSession>()
