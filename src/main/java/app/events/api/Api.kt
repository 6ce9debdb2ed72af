package app.events.api

import analytics.InternalEvent
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The events endpoint EventSender posts its batches to; the full URL is passed on each call. */
internal interface Api {
    @POST
    fun send(@Url url: String, @Body events: List<InternalEvent>): Completable
}
