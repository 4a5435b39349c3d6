package app.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.List;

/**
 * Stand-in for Android's media provider, which Robolectric lacks: one SQLite table of media rows
 * and their files in a temporary folder. Paths are {volume}/{video|images}/media[/id]; the volumes
 * "external" and "external_primary" are the same. No thumbnails are stored: a query on
 * {volume}/{type}/thumbnails is empty, so Glide reads the file itself. Pending rows (is_pending 1)
 * are left out of queries, as the real provider hides them from other apps. As there, a MIME type
 * outside the collection's kind (video/ or image/) is refused on insert.
 */
public final class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;
    private File folder;

    /** Registers a new, empty provider for the authority "media". */
    public static MediaStoreProvider register() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A database with no path lives only in memory, so each registered provider starts empty
        // and nothing carries over between tests.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type TEXT,"
                + " title TEXT, _display_name TEXT, relative_path TEXT, mime_type TEXT,"
                + " is_pending INTEGER DEFAULT 0, date_added INTEGER, _data TEXT)");
        try {
            folder = Files.createTempDirectory("media").toFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static String type(Uri uri) {
        // Segment 1 is the collection, "video" or "images"; a URI with fewer than two segments
        // throws here.
        return uri.getPathSegments().get(1);
    }

    private static String idOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Only an item URI ({volume}/{type}/media/{id}) has a fourth segment; a collection URI
        // gives null.
        return segments.size() > 3 ? segments.get(3) : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        // Any collection other than "video" is held to image/ types; a row with no MIME type is
        // let through.
        if (mime != null && !mime.startsWith("video".equals(type(uri)) ? "video/" : "image/")) {
            throw new IllegalArgumentException("MIME type " + mime + " cannot be inserted into " + uri);
        }
        ContentValues row = new ContentValues(values);
        row.put("media_type", type(uri));
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (!row.containsKey("title") && name != null) {
            // The title drops only the last extension: "new.mp4" gives "new", "a.b.jpg" gives
            // "a.b", and a name without a dot is kept whole.
            row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        }
        if (!row.containsKey("date_added")) {
            // Seconds since the epoch, like the date_added values the tests pass.
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        long id = db.insert("files", null, row);
        ContentValues path = new ContentValues();
        // The path needs the row id, so a second statement writes it after the insert; the id
        // prefix keeps two rows with the same display name on separate files.
        path.put("_data", new File(folder, id + "_" + name).getAbsolutePath());
        db.update("files", path, "_id = ?", new String[] {String.valueOf(id)});
        // The returned URI keeps the caller's volume, so an insert under external_primary yields
        // an external_primary URI.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        if ("thumbnails".equals(uri.getPathSegments().get(2))) {
            return new MatrixCursor(projection);
        }
        StringBuilder where = new StringBuilder("media_type = ? AND is_pending = 0");
        // The type goes first because its ? comes first in the WHERE clause; the caller's
        // arguments follow for the ? marks in their selection.
        String[] args = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        args[0] = type(uri);
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        // The id goes in as a number, not a ? argument, so it does not shift the argument order;
        // parseLong throws on a non-numeric id.
        if (idOf(uri) != null) {
            where.append(" AND _id = ").append(Long.parseLong(idOf(uri)));
        }
        // Parentheses keep an OR in the caller's selection from escaping the type and pending
        // filters.
        if (selection != null) {
            where.append(" AND (").append(selection).append(')');
        }
        return db.query("files", projection, where.toString(), args, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Matches by id only: the selection, the collection type and is_pending are not checked,
        // and delete does the same.
        return db.update("files", values, "_id = ?", new String[] {idOf(uri)});
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", "_id = ?", new String[] {idOf(uri)});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The file behind a row, or null when there is no such row. */
    public File fileOf(Uri uri) {
        // Looks up by id alone, pending rows included.
        try (Cursor cursor = db.query("files", new String[] {"_data"}, "_id = ?",
                new String[] {idOf(uri)}, null, null, null)) {
            return cursor.moveToFirst() ? new File(cursor.getString(0)) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // The file exists only after a first write; mode "w" creates it, while reading a row never
        // written to throws FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
