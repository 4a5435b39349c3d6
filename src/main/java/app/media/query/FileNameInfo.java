/*
 * Value object pairing a download URL, an int type and a title, with a helper that builds the file
 * name to save under. Equality, hashing and toString use all three fields.
 */
package app.media.query;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FileNameInfo {

  public final String url;
  public final int type;
  public final String title;

  public FileNameInfo(String url, int type, String title) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(title, "title");

    this.url = url;
    this.type = type;
    this.title = title;
  }

  /**
   * Takes the text after the last dot of the url, or the whole url if it has no dot, and maps m3u8
   * to mp4. For title clip, a url ending .../a.m3u8 gives clip.mp4 and one ending .../b.jpg gives
   * clip.jpg.
   */
  public final String buildFileName() {
    String extension = StringsKt.substringAfterLast(url, ".", url);
    if (Intrinsics.areEqual(extension, "m3u8")) {
      extension = "mp4";
    }
    return title + "." + extension;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof FileNameInfo) {
      FileNameInfo o = (FileNameInfo) other;
      return Intrinsics.areEqual(url, o.url) && type == o.type && Intrinsics.areEqual(title, o.title);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = url != null ? url.hashCode() : 0;
    result = 31 * result + type;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("title=").append(title).append(", ");
    sb.append("type=").append(type).append(", ");
    sb.append("url=").append(url);
    return sb.toString();
  }
}
