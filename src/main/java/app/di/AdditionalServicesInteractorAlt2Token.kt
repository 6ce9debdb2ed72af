package app.di

import app.carclass2.AdditionalServicesInteractor
import di.core.TypeToken

/**
 * Third key class for AdditionalServicesInteractor, alongside the plain and Alt tokens.
 */
class AdditionalServicesInteractorAlt2Token : TypeToken<AdditionalServicesInteractor>()
