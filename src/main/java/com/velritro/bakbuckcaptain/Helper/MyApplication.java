/*
 * Sets up process-wide services once at start: Stetho debugging, and the shared media cache
 * exposed through Config.cache.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.app.Application;

import com.facebook.stetho.Stetho;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
        // A cache in the Bakbuck folder of the app's cache directory, capped at 200 × 1024 × 1024
        // = 209,715,200 bytes; when the cap is reached, the least recently used content is dropped
        // first.
        Config.cache = new SimpleCache(new File(getCacheDir(), Config.ROOT_FOLDER), new LeastRecentlyUsedCacheEvictor(200 * 1024 * 1024));
    }
}
