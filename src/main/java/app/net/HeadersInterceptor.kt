/*
 * Rebuilds the header set of every request. Fixed app headers go first, then locale, city and, in
 * debug mode, an identity Accept-Encoding, and last every header the request already carried.
 * Because the request's own headers are appended with add, a name present in both ends up with
 * several values.
 */
package app.net

import app.info.AppInfo
import ua.com.renritra.domain.contract.AppLocaleProvider
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import ua.com.renritra.base.data.util.getUserAgent

class HeadersInterceptor(
    private val localeProvider: AppLocaleProvider,
    private val appDataProvider: AppInfo,
) : Interceptor {

    /**
     * Lazy, so app_uid is fetched by blocking on the first request rather than at construction,
     * and then reused.
     */
    private val authHeader: Pair<String, String> by lazy {
        "app_uid" to appDataProvider.observeToken().blockingGet()
    }

    /**
     * This and the following header values are read once when the interceptor is built.
     */
    private val userAgentHeader = "User-Agent" to "TaxiAppAndroid/${appDataProvider.getMinSdkVersion()}"
    private val fpHeader = "X-FP" to "E164"
    private val clientIdHeader = "client_id" to appDataProvider.getChannel()
    private val deviceNameHeader = "device_name" to getUserAgent()
    private val appVersionHeader = "app_version" to appDataProvider.getVersionName()

    private fun Headers.Builder.addCityHeader(autoCompleteCity: String?) {
        // Without an autocomplete_city header, the time zone is used instead; a null or empty
        // result adds no city header.
        val city = autoCompleteCity ?: appDataProvider.getTimeZone()
        if (!city.isNullOrEmpty()) {
            set("city", city)
        }
    }

    private fun Headers.Builder.addLocaleAndCity(autoCompleteCity: String?) {
        set("locale", localeProvider.provideCurrentAppLocale())
        addCityHeader(autoCompleteCity)
        if (appDataProvider.isDebugMode()) {
            set("Accept-Encoding", "Identity")
        }
    }

    private fun Headers.Builder.addStaticHeaders() {
        add(userAgentHeader.first, userAgentHeader.second)

        add(fpHeader.first, fpHeader.second)

        add(authHeader.first, authHeader.second)

        add(clientIdHeader.first, clientIdHeader.second)

        add(deviceNameHeader.first, deviceNameHeader.second)

        add(appVersionHeader.first, appVersionHeader.second)
    }

    private fun buildHeaders(headers: Headers): Headers {
        val builder = Headers.Builder()
        builder.addStaticHeaders()
        // The autocomplete_city value feeds the city header, and the original autocomplete_city
        // header is still copied below.
        builder.addLocaleAndCity(headers["autocomplete_city"])

        for (header in headers.names()) {
            // Only the last value of each header name is taken, so a request header with several
            // values contributes just one.
            val headerValue = headers[header]
            if (headerValue != null) {
                builder.add(header, headerValue)
            }
        }

        return builder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .headers(buildHeaders(chain.request().headers))
                .build()
        )
    }
}
