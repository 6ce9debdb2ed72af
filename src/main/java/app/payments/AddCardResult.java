/*
 * Holds a JSON response parsed by Gson: each private field is filled from the key named in its
 * SerializedName annotation and is exposed through a read-only getter.
 */
package app.payments;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(
   parameters = 0
)
public final class AddCardResult {
   /**
    * No setters exist, so a key absent from the JSON leaves its field, and that getter's result,
    * null.
    */
   @SerializedName("md")
   private String merchantData;
   @SerializedName("pareq")
   private String paReq;
   @SerializedName("acs_url")
   private String acsUrl;
   @SerializedName("temp_url")
   private String tempUrl;
   @SerializedName("status")
   private String status;
   @SerializedName("error_code")
   private String errorCode;

   public final String getAcsUrl() {
      return this.acsUrl;
   }

   public final String getErrorCode() {
      return this.errorCode;
   }

   public final String getMerchantData() {
      return this.merchantData;
   }

   public final String getPaReq() {
      return this.paReq;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getTempUrl() {
      return this.tempUrl;
   }
}
