package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * RiderRepository key that ClientBundleProvider uses for its sixth, final argument.
 */
internal class AddressSuggestionsRiderRepositoryKey : TypeToken<AppRepository.RiderRepository>()
