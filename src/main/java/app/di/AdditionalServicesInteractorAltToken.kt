/*
 * Second AdditionalServicesInteractor key, which ConditionerServiceProviderProvider resolves
 * through.
 */
package app.di

import app.carclass2.AdditionalServicesInteractor
import org.kodein.di.TypeReference

class AdditionalServicesInteractorAltToken : TypeReference<AdditionalServicesInteractor>()
