/*
 * Request body that carries a single gender string, which Gson serializes under the "gender" key.
 */
package ua.com.renritra.data.remote.rest.request;

import com.google.gson.annotations.SerializedName;

public final class UpdateGenderRequest {

  @SerializedName("gender")
  private String gender;

  public void setGender(String gender) {
    this.gender = gender;
  }
}
