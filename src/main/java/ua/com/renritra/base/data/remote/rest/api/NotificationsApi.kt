/*
 * Retrofit endpoints for subscribing to pushes, unsubscribing on logout, and reporting a push as
 * viewed. All three return a Completable that only reports success or failure.
 */
package ua.com.renritra.base.data.remote.rest.api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ua.com.renritra.base.data.remote.rest.request.notifications.PushEventRequest
import ua.com.renritra.base.data.remote.rest.request.notifications.SubscribeNotificationsRequest
import ua.com.renritra.data.remote.rest.request.notifications.LogoutRequest

interface NotificationsApi {
    @POST("/api/v1/notifications/subscribe")
    fun subscribeNotifications(@Body request: SubscribeNotificationsRequest): Completable

    @POST("/api/v1/notifications/unsubscribe")
    fun unsubscribeNotifications(@Body request: LogoutRequest): Completable

    /**
     * The push's uid goes into the path, and the PushEventRequest body carries the event.
     */
    @PUT("/api/v1/notifications/{uid}")
    fun pushViewed(@Path("uid") uid: String, @Body request: PushEventRequest): Completable
}
