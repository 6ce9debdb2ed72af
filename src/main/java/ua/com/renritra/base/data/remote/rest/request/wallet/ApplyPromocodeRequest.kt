package ua.com.renritra.base.data.remote.rest.request.wallet

import e5.c_2

/**
 * The promo code is serialized under promo_code and is never read back in the app.
 */
data class ApplyPromocodeRequest(
        @c_2("promo_code")
        private val promo: String)
