package app.di

import app.user.sections.UserStateProvider
import di.core.e0_2

/**
 * Type token naming UserStateProvider as the binding to resolve.
 */
class GeoTypeToken : e0_2<UserStateProvider>()
