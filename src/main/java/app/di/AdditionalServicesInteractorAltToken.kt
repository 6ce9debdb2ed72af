package app.di

import app.carclass2.AdditionalServicesInteractor
import di.core.TypeToken

/**
 * Same type as AdditionalServicesInteractorToken; ConditionerServiceProviderProvider asks for this
 * one.
 */
class AdditionalServicesInteractorAltToken : TypeToken<AdditionalServicesInteractor>()
