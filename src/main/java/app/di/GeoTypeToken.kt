/*
 * Type token naming UserStateProvider, for resolution through instance(token).
 */
package app.di

import app.user.sections.UserStateProvider
import org.kodein.di.TypeReference

class GeoTypeToken : TypeReference<UserStateProvider>()
