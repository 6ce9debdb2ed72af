/*
 * Type token naming AuthStateProvider, for resolution through instance(token).
 */
package app.di

import app.ride2.AuthStateProvider
import org.kodein.di.TypeReference

class ScheduleTypeToken : TypeReference<AuthStateProvider>()
