/*
 * Third Kodein type key for AdditionalServicesInteractor, with the same type argument as the
 * others.
 */
package app.di

import app.carclass2.AdditionalServicesInteractor
import org.kodein.di.TypeReference

class AdditionalServicesInteractorAlt2Token : TypeReference<AdditionalServicesInteractor>()
