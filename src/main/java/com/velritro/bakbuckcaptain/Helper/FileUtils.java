/*
 * Maps a Uri to a local File. A file: or scheme-less Uri becomes its path directly. content: Uris
 * are read through the ContentResolver and http(s) Uris are downloaded, and both are then written
 * by copyToCache into the cache directory under a time-prefixed name. Any other scheme, an
 * unopenable stream or a non-2xx status throws IOException.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Turns a stored media Uri into a File that can be uploaded. content: and http(s): Uris are copied
 * into the cache dir first; this blocks, so call it off the main thread.
 */
public class FileUtils {

    public static File getFile(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            // No copy is made, and whether the file exists is not checked.
            return new File(uri.getPath());
        }
        if (scheme.equals("content")) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            return copyToCache(context, uri, in);
        }
        if (scheme.equals("http") || scheme.equals("https")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try {
                int status = connection.getResponseCode();
                // A non-2xx status, for example 404, throws before any body is read. finally
                // disconnects in every case, but only after copyToCache has read the whole stream.
                if (status < 200 || status >= 300) {
                    throw new IOException("Download of " + uri + " failed: HTTP " + status);
                }
                return copyToCache(context, uri, connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        }
        throw new IOException("Unsupported Uri " + uri);
    }

    private static File copyToCache(Context context, Uri uri, InputStream in) throws IOException {
        // The last path segment supplies the name; when there is none, "media" is used.
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "media";
        }
        // Keeps the original name (and so its extension) but only safe characters.
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        // The millisecond prefix keeps repeated copies of the same name apart, e.g.
        // "<millis>_my_photo_1_.jpg" for "my photo(1).jpg".
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even when a read or write fails. The copy stays in the cache
            // dir for the caller to use or delete.
            out.close();
            in.close();
        }
        return file;
    }
}
