package app.di

import app.user.sections.UserProvider
import di.core.e0_2

/**
 * Type token naming UserProvider as the binding to resolve.
 */
class NavigationTypeToken : e0_2<UserProvider>()
