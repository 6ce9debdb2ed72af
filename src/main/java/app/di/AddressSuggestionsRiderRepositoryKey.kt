/*
 * Type key for RiderRepository; it supplies the sixth AddressSuggestions argument in
 * ClientBundleProvider.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class AddressSuggestionsRiderRepositoryKey : TypeReference<AppRepository.RiderRepository>()
