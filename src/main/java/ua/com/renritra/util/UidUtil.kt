package ua.com.renritra.util

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import ua.com.renritra.domain.util.RandomUtil

object UidUtil {
	fun nextUID(context: Context): String {
		// Falls back to a random UUID when the advertising id is unavailable, blank or reset
		return try {
			AdvertisingIdClient.getAdvertisingIdInfo(context).id
		} catch (e: Throwable) {
			""
		}.takeUnless { it.isNullOrBlankOrReset() } ?: RandomUtil.getRandomUUID()
	}

	fun CharSequence?.isNullOrBlankOrReset(): Boolean {
		// The all-zero id is treated like a missing one, so such devices get a random UUID instead
		// of a shared value.
		return this == null || isBlank() || "00000000-0000-0000-0000-000000000000" == this
	}
}
