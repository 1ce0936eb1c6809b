/*
 * Holds app-wide string and number constants, server and media endpoints, and two helpers: one
 * gives a context a Hindi locale, the other probes connectivity by running a ping. cache and
 * APP_LANGUAGE are the only fields that are not final, and cache stays null until
 * MyApplication.onCreate assigns it.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.IOException;
import java.util.Locale;

public class Config {
    public static final String DATABASE_NAME = "bakbuck_cap_db";
    public static final String ROOT_FOLDER = "Bakbuck";

    public static final String SHAREDPREF = "sharedPref";

    public static final String SHARED_SHOW_IMAGE_SEARCH_GIF = "showimagesearchgif";
    public static final String SHARED_CREATE_POST_STATUS = "postStatus";
    public static final String SHARED_CREATE_POST_MESSAGE = "postMsg";
    public static final String SHARED_USERNAME = "username";
    public static final String SHARED_USERID = "userid";
    public static final String SHARED_USERMOBILE = "usermobile";
    public static final String SHARED_USERTOKEN = "usertoken";
    public static final String SHARED_CHECKSELECTINTEREST = "interestselected";
    public static final String SHARED_USERIMAGEURL = "userimageurl";
    public static final String SHARED_USERLANGUAGE = "userlanguage";

    public static final String SHARED_DASHBOARD_TOUR = "dashboardtour";

    /**
     * Read from the JVM settings named here, defaulting to the given values; runs and tests point them
     * at this machine.
     */
    public static final String BASE_URL = System.getProperty("captain.base_url", "https://admin.app-host.example/api/captain/v1/");
    /**
     * Derived by swapping the "captain/v1/" segment for "v3/", so a base ending in
     * "api/captain/v1/" gives one ending in "api/v3/". A configured base without that segment is
     * used unchanged.
     */
    public static final String BASE_URL_UPI = BASE_URL.replace("captain/v1/", "v3/");
    public static final String IFSC_URL = System.getProperty("captain.ifsc_url", "http://ifsc.datayuge.com/api/v1/");
    public static final String TEST_VIDEO_URL = System.getProperty("captain.test_video_url", "https://storage.googleapis.com/appmedia/1782/VIDEO_20190715_150037.mp4");

    public static final String SHARED_IMAGES_FOLDER = "Bakbuck Shared Files";
    public static final String TIMEZONE = "UTC+0530", TIMEZONE_UTC = "UTC";
    public static final int uploadNotificationId = 2434;
    /**
     * Shared media cache, assigned in MyApplication.onCreate; reads before that see null.
     */
    public static Cache cache;
    /**
     * Not final, so any code may change it at run time; it starts as "hi".
     */
    public static String APP_LANGUAGE = "hi";
    public static final String DEEP_LINK_URL = "links.app-host.example";
    public static final String DEEP_LINK_AUTHORITY = "app-host.example";
    public static final String SHARED_CHARACTERID = "usercharacterid";
    public static final String SHARED_FLAGLIST = "reportflaglist";
    /**
     * The given context with a Hindi configuration, for the screens that always run in Hindi. Only
     * that screen's context changes; the default locale and the other screens keep their language.
     */
    public static Context inHindi(Context base) {
        // Copying the current configuration keeps every setting except the locale as it was.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale("hi"));
        return base.createConfigurationContext(config);
    }

    /**
     * Runs one ping and waits for it to exit; exit code 0 means a reply came back. The program and
     * the address can both be overridden through system properties. The call blocks until the
     * process ends, and a failure to start or to wait yields false.
     */
    public static boolean isOnline() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ipProcess = runtime.exec(System.getProperty("captain.ping_program", "/system/bin/ping") + " -c 1 " + System.getProperty("captain.ping_address", "8.8.8.8"));
            int     exitValue = ipProcess.waitFor();
            return (exitValue == 0);
        } catch (IOException e)          { e.printStackTrace(); }
        catch (InterruptedException e) { e.printStackTrace(); }
        return false;
    }
}
