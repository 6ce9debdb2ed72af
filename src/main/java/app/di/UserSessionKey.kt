/*
 * Type token that names UserSession for Kodein binding and resolution.
 */
package app.di

import app.repository.UserSession
import org.kodein.di.TypeReference

class UserSessionKey : TypeReference<UserSession>()
