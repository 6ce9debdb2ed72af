/*
 * Gson-parsed reply holding one denial count; if the "denials_count" key is absent, the count
 * reads as 0.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

public final class DenialStatisticResponse {

  @SerializedName("denials_count")
  private int denialsCount;

  public int getDenialsCount() {
    return denialsCount;
  }
}
