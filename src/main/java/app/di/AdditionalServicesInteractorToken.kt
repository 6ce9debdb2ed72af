/*
 * Base Kodein type key whose type argument is AdditionalServicesInteractor.
 */
package app.di

import app.carclass2.AdditionalServicesInteractor
import org.kodein.di.TypeReference

class AdditionalServicesInteractorToken : TypeReference<AdditionalServicesInteractor>()
