/*
 * Immutable row from a media query: the MediaStore id, the title shown in lists and the date-added
 * value in seconds. Equality and hashing use all three fields; toString gives the id and name, for
 * example 42: clip.
 */
package app.media.query;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {

  public final int mediaId;
  public final String displayName;
  public final long dateAdded;

  public MediaItem(int mediaId, String displayName, long dateAdded) {
    Intrinsics.checkNotNullParameter(displayName, "name");
    this.mediaId = mediaId;
    this.displayName = displayName;
    this.dateAdded = dateAdded;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (other instanceof MediaItem) {
      MediaItem o = (MediaItem) other;

      return mediaId == o.mediaId &&
          Intrinsics.areEqual(displayName, o.displayName) &&
          dateAdded == o.dateAdded;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = mediaId;
    result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
    result = 31 * result + Long.hashCode(dateAdded);
    return result;
  }

  @Override
  public String toString() {
    return mediaId + ": " + displayName;
  }
}
