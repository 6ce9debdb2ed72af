/*
 * Type token that PrivaTixMapViewModelProvider uses to look up UserStateProvider.
 */
package app.di

import app.user.sections.UserStateProvider
import org.kodein.di.TypeReference

class UserStateProviderToken : TypeReference<UserStateProvider>()
