/*
 * Stand-in for the phone's media store (the "media" content authority, host part only): nothing answers
 * it under Robolectric. Lists the audio files of stubs/audio (beside BackendServer's data file) in name
 * order, date_added counting up in that order.
 * The Device registers it.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;

public class MediaProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_display_name", "_data", "date_added"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File folder = new File(BackendServer.DATA_FILE.getParentFile(), "audio");
        File[] files = folder.listFiles(File::isFile);
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        if (files == null) {
            return cursor;
        }
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++) {
            cursor.newRow().add("_id", i + 1).add("_display_name", files[i].getName())
                    .add("_data", files[i].getAbsolutePath()).add("date_added", i + 1);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
