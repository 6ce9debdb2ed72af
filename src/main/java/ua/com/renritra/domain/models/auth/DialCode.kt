/*
 * Country dialing entry mapped from JSON keys code, dial_code and name, plus an unannotated
 * selected flag for local use.
 */
package ua.com.renritra.domain.models.auth

import com.google.gson.annotations.SerializedName

data class DialCode(@field:SerializedName("code")  var code: String,
                    @field:SerializedName("dial_code")  var dialCode: String,
                    @field:SerializedName("name")  var name: String,
                    var selected: Boolean = false)
