/*
 * Reads one string from the JSON key "provider" through Gson; the getter returns null when that
 * key is absent.
 */
package app.payments;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(
   parameters = 0
)
public final class ProviderInfo {
   @SerializedName("provider")
   private String provider;

   public final String getProvider() {
      return this.provider;
   }
}
