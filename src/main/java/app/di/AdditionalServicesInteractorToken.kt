package app.di

import app.carclass2.AdditionalServicesInteractor
import di.core.TypeToken

/**
 * Key for AdditionalServicesInteractor; it shares that type with the Alt and Alt2 tokens.
 */
class AdditionalServicesInteractorToken : TypeToken<AdditionalServicesInteractor>()
