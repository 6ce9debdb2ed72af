/*
 * Resolves the dial-code entry for the device's SIM country. getDialCode reads the SIM country and
 * loads the repository's dial-code list, then findDialCode picks the first matching entry and maps
 * it through DialCodeMapper. When nothing matches, the result is an empty DataWrapper rather than
 * an error.
 */
package app.auth.verification

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.auth.dialcode.DialCodeMapper
import app.mapping.getSimCountry
import io.reactivex.rxjava3.core.Single
import app.payment.model.AppRepository
import auth3.DialCode
import auth3.DialCodeData
import resource.DataWrapper

@StabilityInferred(parameters = 0)
class DialCodeResolver(
        private val context: Context,
        private val userDataSection: AppRepository.CityRepository
) {
    fun getDialCode(): Single<DataWrapper<DialCodeData>> {
        // When getSimCountry returns null, the fallback "UA" is matched instead.
        val countryCode = getSimCountry(context) ?: DEFAULT_COUNTRY_CODE

        return userDataSection
                .getDialCodes()
                .flatMap { dialCodes -> toDialCodeSingle(countryCode, dialCodes) }
    }

    private fun toDialCodeSingle(countryCode: String, list: List<DialCode>): Single<DataWrapper<DialCodeData>> =
            Single.just(findDialCode(list, countryCode))

    /**
     * The match ignores case, so "ua" matches "UA"; an empty list gives DataWrapper.empty().
     */
    private fun findDialCode(list: List<DialCode>, countryCode: String): DataWrapper<DialCodeData> =
            list.firstOrNull { it.code.equals(countryCode, true) }
                    ?.let { DataWrapper(DialCodeMapper().map(it)) } ?: DataWrapper.empty()

    private companion object {
        const val DEFAULT_COUNTRY_CODE = "UA"
    }
}
