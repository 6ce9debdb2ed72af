package app.di

import app.ride2.AdditionalServicesFilter
import di.core.TypeToken

/**
 * A second token class for AdditionalServicesFilter, with the same generic type as the first.
 */
class AdditionalServicesFilterTypeTokenB : TypeToken<AdditionalServicesFilter>() {
}
