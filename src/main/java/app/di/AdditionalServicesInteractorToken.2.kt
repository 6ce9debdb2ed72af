package app.di

import app.carclass2.AdditionalServicesInteractor
import di.core.TypeToken

/**
 * Captures AdditionalServicesInteractor as a reified type key for lookups.
 */
internal class AdditionalServicesInteractorToken : TypeToken<AdditionalServicesInteractor>()
