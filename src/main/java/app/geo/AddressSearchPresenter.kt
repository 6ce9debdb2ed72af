/*
 * Serves address autocomplete and address-details lookups, grouping them under one session id.
 * Autocomplete requests reuse the current id; a details request, or clearHistory, ends the session
 * by generating a new id. Autocomplete calls are timed with a trace, report their errors through
 * handleTracingError, and ask for fewer results when the quality reported by appSection is poor.
 */
package app.geo

import address.AddressDetails2
import address.GoogleAutocompleteAddressResponse
import app.network.errors.handleTracingError
import app.payment.model.AppRepository
import app.payment.model.isPoor
import app.repository.AppDependencies
import app.ui.UuidGenerator
import io.reactivex.rxjava3.core.Single

internal class AddressSearchPresenter(repositoryProvider: AppDependencies,
                                      private val firebaseAnalyticsSection: AppRepository.AuthRepository,
                                      private val appSection: AppRepository.UserState
) : BaseSection(repositoryProvider), AppRepository.OrderHistory {

    private var sessionId = UuidGenerator.generate()

    override fun getAddressDetails(addressId: String): Single<AddressDetails2> {
        // doFinally runs after success, error or disposal, so the session always rolls over once a
        // details lookup ends.
        return remote.getAddressDetails(addressId, sessionId).doFinally { sessionId = UuidGenerator.generate() }
    }

    override fun getAutocompleteAddresses(query: String, anotherCityId: String?): Single<GoogleAutocompleteAddressResponse> {
        // The trace starts before the request and stops when it ends, so it times the request.
        val trace = firebaseAnalyticsSection.startTrace("AutocompleteTrace")
        return remote.getAddressListByQuery(query, getLimit(), sessionId, anotherCityId)
            .doFinally { firebaseAnalyticsSection.stopTrace(trace) }
            .doOnError { handleTracingError(it, firebaseAnalyticsSection, "Autocomplete_Error_") }
    }

    private fun getLimit(): Int {
        val quality = appSection.getQuality()
        // A poor quality asks for 5 results; any other quality asks for 20.
        return if (quality.isPoor()) 5 else 20
    }

    override fun clearHistory() {
        sessionId = UuidGenerator.generate()
    }

    companion object
}
