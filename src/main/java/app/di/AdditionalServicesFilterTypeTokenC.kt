package app.di

import app.ride2.AdditionalServicesFilter
import di.core.TypeToken

/**
 * A third token class for AdditionalServicesFilter.
 */
class AdditionalServicesFilterTypeTokenC : TypeToken<AdditionalServicesFilter>() {
}
