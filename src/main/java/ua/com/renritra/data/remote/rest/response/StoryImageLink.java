/*
 * Optional link attached to a story image, made of a display title and a target url, both read as
 * plain strings.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

public final class StoryImageLink {

  @SerializedName("title")
  private String title;

  @SerializedName("url")
  private String url;

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }
}
