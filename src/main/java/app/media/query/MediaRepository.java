/*
 * Base class for listing media files the app keeps in one folder of shared storage. Subclasses fix
 * the folder, the content URIs, the column names and the projection. queryItems combines them into
 * a MediaStore query whose form depends on the API level, and returns the rows as MediaItem
 * values, newest first.
 */
package app.media.query;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaRepository {

  public final Context context;

  public MediaRepository(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  // Folder below the external storage root that holds the media.
  public abstract String getFolderPath();

  // Queried on API 30 and above.
  public abstract Uri getContentUri();

  // Queried below API 30.
  public abstract Uri getExternalContentUri();

  // Columns: id, title, date added.
  public abstract String[] getProjection();

  public abstract String getRelativePathColumn();

  public abstract String getDataColumn();

  /**
   * Returns an empty list without querying when storage read permission is missing, so callers
   * cannot tell that case apart from an empty folder.
   */
  public final List<MediaItem> queryItems() {
    List<MediaItem> items = new ArrayList<>();
    boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    if (!granted) return items;

    String externalStoragePath = Environment.getExternalStorageDirectory().toString();
    String folderAbsolutePath = externalStoragePath + "/" + getFolderPath();
    int sdkValue = Build.VERSION.SDK_INT;
    // Match by relative path on API 30+, by file path before that.
    StringBuilder selectionBuilder = new StringBuilder();
    // Example for folder Movies/PinDown/: on API 30+ the selection is relative_path = ? with the
    // folder as argument; below that it is _data like ? with %<storage root>/Movies/PinDown/% as
    // argument.
    if (sdkValue >= Build.VERSION_CODES.R) {
      selectionBuilder.append(getRelativePathColumn()).append(" = ?");
    } else {
      selectionBuilder.append(getDataColumn()).append(" like ?");
    }
    String selection = selectionBuilder.toString();
    String[] selectionArgsCompat = sdkValue >= Build.VERSION_CODES.R ?
            new String[] { getFolderPath() } :
            new String[] { "%" + folderAbsolutePath + "%" };
    Uri contentUri = sdkValue >= Build.VERSION_CODES.R ?
            getContentUri() :
            getExternalContentUri();

    // Sorting descending on projection index 2, the date-added column, lists the newest file
    // first.
    Cursor cursor = context.getContentResolver()
        .query(contentUri, getProjection(), selection, selectionArgsCompat,
            getProjection()[2] + " DESC");
    // A null cursor from the resolver is turned into a NullPointerException rather than an empty
    // list.
    if (cursor == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    try {
      while (cursor.moveToNext()) {
        int id = cursor.getInt(0);
        String name = cursor.getString(1);
        long dateAdded = cursor.getLong(2);

        MediaItem item = new MediaItem(id, name, dateAdded);
        items.add(item);
      }
    } finally {
      // Closed even when a row fails, e.g. a null title that MediaItem refuses.
      cursor.close();
    }

    return items;
  }
}
