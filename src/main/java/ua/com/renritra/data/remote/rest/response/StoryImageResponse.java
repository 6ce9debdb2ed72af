/*
 * Story image entry: the image url plus a nested StoryImageLink, which stays null when no "link"
 * key arrives.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

public final class StoryImageResponse {

  @SerializedName("url")
  private String url;

  @SerializedName("link")
  private StoryImageLink link;

  public StoryImageLink getLink() {
    return link;
  }

  public String getUrl() {
    return url;
  }
}
