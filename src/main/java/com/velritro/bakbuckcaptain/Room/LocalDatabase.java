package com.velritro.bakbuckcaptain.Room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velritro.bakbuckcaptain.Helper.Config;

/**
 * The app's local database of contests saved on the device. Queries block, so callers run them off
 * the main thread.
 */
@Database(entities = {Contest.class}, version = 3)
public abstract class LocalDatabase extends RoomDatabase {

    private static LocalDatabase instance;

    public abstract ContestDao contestDao();

    public static synchronized LocalDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), LocalDatabase.class, Config.DATABASE_NAME)
                    .build();
        }
        return instance;
    }
}
