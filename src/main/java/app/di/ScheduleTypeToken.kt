package app.di

import app.ride2.AuthStateProvider
import di.core.e0_2

/**
 * Type token naming AuthStateProvider as the binding to resolve.
 */
class ScheduleTypeToken : e0_2<AuthStateProvider>()
