/*
 * Rebuilds each request's headers: fixed client headers come first, then locale and, when known,
 * city, then the request's own headers. The app id is resolved lazily on first use. User agent,
 * X-FP and client_id are fixed when the interceptor is created, while locale and city are read
 * again on every request.
 */
package ua.com.renritra.data.remote.rest.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.domain.contract.AppLocaleProvider

class EvrivelHeadersInterceptor(private val localeProvider: AppLocaleProvider,
                              private val appDataProvider: AppDataProvider) : Interceptor {
    /**
     * blockingGet runs once, on the thread of the first request, and later requests reuse the
     * cached pair.
     */
    private val uidPair by lazy { "app_uid" to appDataProvider.getAppUID().blockingGet() }
    private val userAgentHeader = "User-Agent" to "EvrivelAndroid/${appDataProvider.getVersionCode()}"
    private val fpHeader = "X-FP" to "E164"
    private val clientIdHeader = "client_id" to appDataProvider.getOaUID()

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().headers(buildHeaders(chain.request().headers)).build())
    }

    private fun Headers.Builder.addCityHeader() {
        val cityCode = appDataProvider.getCityCode()
        // A null or empty city code leaves the city header out entirely.
        if (!cityCode.isNullOrEmpty()) {
            set("city", cityCode)
        }
    }

    private fun Headers.Builder.addLocaleHeader() {
        set("locale", localeProvider.provideCurrentAppLocale())
        addCityHeader()
    }

    private fun Headers.Builder.addDefaultHeaders() {
        add(userAgentHeader.first, userAgentHeader.second)
        add(fpHeader.first, fpHeader.second)
        add(uidPair.first, uidPair.second)
        add(clientIdHeader.first, clientIdHeader.second)
    }

    private fun buildHeaders(headers: Headers): Headers {
        val builder = Headers.Builder()
        builder.addDefaultHeaders()
        builder.addLocaleHeader()
        // headers[name] yields only the last value for a repeated name. add appends, so an
        // original header with the same name as one set above is sent next to it.
        headers.names().forEach { name ->
            headers[name]?.run { builder.add(name, this) }
        }
        return builder.build()
    }
}
