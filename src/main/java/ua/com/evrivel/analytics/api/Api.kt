package ua.com.evrivel.analytics.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import ua.com.evrivel.analytics.model.InternalEvent

/**
 * The analytics events endpoint: ThreadedApi posts a batch of stored events to the full URL it
 * builds.
 */
internal interface Api {
    @POST
    fun send(@Url url: String, @Body events: List<InternalEvent>): Completable
}
