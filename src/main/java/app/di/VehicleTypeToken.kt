/*
 * Type token for ScreenTracker, passed fourth by OrderDetailsViewModelProvider.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class VehicleTypeToken : TypeReference<ScreenTracker>()
