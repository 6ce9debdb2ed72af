/*
 * Type token naming UserProvider, for resolution through instance(token).
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.TypeReference

class NavigationTypeToken : TypeReference<UserProvider>()
