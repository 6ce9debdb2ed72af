/*
 * One recently used contact: a name and phone number exposed through getters, plus an update
 * timestamp kept as a raw string.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

public final class LastUsedContactItemResponse {

  @SerializedName("name")
  private String name;

  @SerializedName("phone_number")
  private String phoneNumber;

  @SerializedName("updated_at")
  private String updatedAt;

  public String getName() {
    return name;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }
}
