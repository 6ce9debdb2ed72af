/*
 * Gson-mapped card status reply; both fields are nullable and default to null when their keys are
 * missing.
 */
package ua.com.renritra.domain.models.payment

import com.google.gson.annotations.SerializedName

data class CardStatus(@SerializedName("status")
                      val status: String? = null,
                      @SerializedName("error_code")
                      val errorCode: String? = null)
