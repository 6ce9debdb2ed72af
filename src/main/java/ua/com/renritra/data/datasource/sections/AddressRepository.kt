/*
 * Serves address autocomplete and address details from the remote source, tying the requests
 * together with a session id. Queries reuse the current id. A details lookup ends the session by
 * drawing a new id when it finishes, and callers can also force a new id.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Single
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.util.handleTracingError
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.address.AddressDetailsResponse
import ua.com.renritra.domain.models.address.GoogleAutocompleteAddressResponse
import ua.com.renritra.domain.util.RandomUtil

class AddressRepository(
    repositoryProvider: RepositoryProvider,
    private val firebaseAnalytics: DataSource.FirebaseAnalyticsSection
) : BaseRepository(repositoryProvider),
    DataSource.AddressSection {
    /**
     * Starts out with a random id, so the first queries already share one session.
     */
    private var sessionId = RandomUtil.getRandomUUID()

    override fun generateNewSessionId() {
        sessionId = RandomUtil.getRandomUUID()
    }

    override fun getAddressDetails(addressId: String): Single<AddressDetailsResponse> {
        return remote.getAddressDetails(addressId, sessionId)
            .handleApiException()
            .doFinally {
                // doFinally runs on success, on error and on disposal, so even a failed or
                // abandoned details lookup starts a new session.
                sessionId = RandomUtil.getRandomUUID()
            }
    }

    /**
     * Errors pass through handleApiException first and are then reported through
     * handleTracingError with the Autocomplete_Error_ prefix. A query never changes sessionId.
     */
    override fun getAddressesListByQuery(query: String, limit: Int): Single<GoogleAutocompleteAddressResponse> =
        Single.defer {
            val trace = firebaseAnalytics.startTrace("AutocompleteTrace")
            remote.getAddressListByQuery(query, limit, sessionId)
                .doFinally {
                    // The trace is started on subscription and stopped here, so it measures
                    // the request duration.
                    firebaseAnalytics.stopTrace(trace)
                }
        }
            .handleApiException()
            .doOnError { handleTracingError(it, firebaseAnalytics, "Autocomplete_Error_") }
}
