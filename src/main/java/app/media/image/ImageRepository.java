/*
 * Supplies the image-specific values that MediaRepository.queryItems needs to list pictures saved
 * under Pictures/PinDown/: the folder, one content URI per API range, the columns to match and the
 * projection. All values are fixed in the constructor and the getters just return them, so each
 * query uses the same settings.
 */
package app.media.image;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.query.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRepository extends MediaRepository {

  public final String folderPath;
  public final Uri contentUri;
  public final Uri externalContentUri;
  public final String[] projection;
  public final String relativePathColumn;
  public final String dataColumn;

  public ImageRepository(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");

    // Compared exactly with RELATIVE_PATH on API 30+, and embedded in a LIKE pattern under the
    // storage root on older releases.
    folderPath = "Pictures/PinDown/";
    relativePathColumn = MediaStore.MediaColumns.RELATIVE_PATH;
    dataColumn = MediaStore.MediaColumns.DATA;

    Uri contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
    Intrinsics.checkNotNullExpressionValue(contentUri, "MediaStore.Images.Media.\u2026diaStore.VOLUME_EXTERNAL)");
    this.contentUri = contentUri;

    Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    Intrinsics.checkNotNullExpressionValue(externalContentUri, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI");
    this.externalContentUri = externalContentUri;

    // The order is a contract: queryItems reads index 0 as id, 1 as title and 2 as date added, and
    // sorts by index 2.
    projection = new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE,
        MediaStore.Images.Media.DATE_ADDED };
  }

  @Override
  public String getFolderPath() {
    return folderPath;
  }

  @Override
  public Uri getContentUri() {
    return contentUri;
  }

  @Override
  public Uri getExternalContentUri() {
    return externalContentUri;
  }

  @Override
  public String[] getProjection() {
    return projection;
  }

  @Override
  public String getRelativePathColumn() {
    return relativePathColumn;
  }

  @Override
  public String getDataColumn() {
    return dataColumn;
  }
}
