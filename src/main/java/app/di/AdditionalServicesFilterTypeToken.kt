package app.di

import app.ride2.AdditionalServicesFilter
import di.core.TypeToken

/**
 * Type token that keys the AdditionalServicesFilter binding, keeping its generic type at runtime.
 */
class AdditionalServicesFilterTypeToken : TypeToken<AdditionalServicesFilter>() {
}
