/*
 * Reads and writes either the API base URL or the analytics URL, chosen by the type set through
 * setUrlType, and exposes the matching preset list.
 */
package ua.com.renritra.screen.debug

import ua.com.renritra.data.analytics.EvrivelAnalyticsTracker
import ua.com.renritra.domain.contract.DataSource
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ua.com.renritra.data.remote.rest.Urls

class DebugViewModel(
    private val appSection: DataSource.AppSection,
    private val evrivelAnalyticsProvider: EvrivelAnalyticsTracker
) : RiderBaseViewModel() {

    /**
     * Uninitialized until setUrlType; calling options, getUrl or saveUrl earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: DebugUrlType

    val options: List<String>
        get() = when (type) {
            DebugUrlType.APP -> Urls.URLS
            DebugUrlType.ANALYTICS -> Urls.ANALYTICS_URLS
        }

    fun getUrl(): Single<String> = when (type) {
        DebugUrlType.APP -> Single.just(appSection.baseApiUrl)
        // A missing analytics URL is reported as an empty string.
        DebugUrlType.ANALYTICS -> Single.just(evrivelAnalyticsProvider.currentUrl.orEmpty())
    }.ioToMainSingle()

    fun saveUrl(url: String): Completable =
        when (type) {
            // Completable.fromPublisher ignores any emitted items and completes when the
            // setBaseUrl stream completes.
            DebugUrlType.APP -> Completable.fromPublisher(appSection.setBaseUrl(url).toFlowable<Any>())
            DebugUrlType.ANALYTICS ->
                Completable.fromAction {
                    evrivelAnalyticsProvider.setUrl(url)
                }
        }.ioToMainCompletable()

    fun setUrlType(type: DebugUrlType) {
        this.type = type
    }
}
