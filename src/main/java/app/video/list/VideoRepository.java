/*
 * Fixes the video-specific settings that MediaRepository.queryItems uses to list videos stored
 * under Movies/PinDown/: the folder, the volume content URI for API 30+, the legacy external URI
 * for older releases, the path columns and a three-column projection. Values are set once in the
 * constructor and returned unchanged by the getters.
 */
package app.video.list;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.query.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRepository extends MediaRepository {

  public final String folderPath;
  public final Uri contentUri;
  public final Uri externalContentUri;
  public final String[] projection;
  public final String relativePathColumn;
  public final String dataColumn;

  public VideoRepository(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    // Kept with its trailing slash and used as-is, both for the exact RELATIVE_PATH match and
    // inside the LIKE pattern on older releases.
    this.folderPath = "Movies/PinDown/";
    this.relativePathColumn = MediaStore.MediaColumns.RELATIVE_PATH;
    this.dataColumn = MediaStore.MediaColumns.DATA;
    Uri contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
    Intrinsics.checkNotNullExpressionValue(contentUri, "MediaStore.Video.Media.g\u2026diaStore.VOLUME_EXTERNAL)");
    this.contentUri = contentUri;

    Uri externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    Intrinsics.checkNotNullExpressionValue(externalContentUri, "MediaStore.Video.Media.EXTERNAL_CONTENT_URI");
    this.externalContentUri = externalContentUri;

    String columnId = MediaStore.Video.Media._ID;
    String columnTitle = MediaStore.Video.Media.TITLE;
    String columnDate = MediaStore.Video.Media.DATE_ADDED;

    // queryItems reads these columns by position and sorts on the third, so the order id, title,
    // date added must hold.
    this.projection = new String[] { columnId, columnTitle, columnDate };
  }

  @Override
  public String getFolderPath() {
    return this.folderPath;
  }

  @Override
  public Uri getContentUri() {
    return this.contentUri;
  }

  @Override
  public Uri getExternalContentUri() {
    return this.externalContentUri;
  }

  @Override
  public String[] getProjection() {
    return this.projection;
  }

  @Override
  public String getRelativePathColumn() {
    return this.relativePathColumn;
  }

  @Override
  public String getDataColumn() {
    return this.dataColumn;
  }
}
