/*
 * Builds and opens the SQLite database behind LocalDatabase and hands out its one ContestDao.
 * createOpenHelper wires up a RoomOpenHelper whose delegate creates the Contest table on first use
 * and drops it when tables are rebuilt. After a migration, the delegate checks the stored table
 * shape against the expected one. The invalidation tracker watches Contest, clearAllTables empties
 * that table, and contestDao lazily creates a single ContestDao_Impl that all callers share.
 */
package com.velritro.bakbuckcaptain.Room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
    // volatile so that a DAO built by one thread is seen fully built by other threads in the
    // double-checked lookup in contestDao.
    private volatile ContestDao _contestDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper uses the schema version given here and the identity hash passed after the
        // delegate to decide whether to create, migrate or reject an existing file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column list and NOT NULL flags must match both the insert in ContestDao_Impl
                // and the expected table in validateMigration. id has AUTOINCREMENT, which is what
                // lets the nullif in the insert produce new ids.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Contest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT, `channel_name` TEXT, `channel_image` TEXT, `question` TEXT, `answer_type` TEXT, `answer_description` TEXT, `answer` TEXT, `media_type` TEXT, `a` TEXT, `b` TEXT, `c` TEXT, `d` TEXT, `media` TEXT, `image_a` TEXT, `image_b` TEXT, `image_c` TEXT, `image_d` TEXT, `submitted` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity hash, the same string passed to RoomOpenHelper
                // below, so a later open can tell whether the file was built for this schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9dbcc37b72ebad3a81b6e04dc4e0ca4c\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only Contest is dropped, and room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `Contest`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks registered on the database builder are told once the tables exist, and
                // the null check covers the case where no callback list is set.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference is stored before the invalidation tracker starts, and
                // user callbacks run last so that they see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsContest = new HashMap<String, TableInfo.Column>(19);
                // Column arguments are name, type, NOT NULL and primary-key position. id is NOT
                // NULL and the first key column, the text columns are nullable with position 0,
                // and submitted is NOT NULL.
                _columnsContest.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsContest.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0));
                _columnsContest.put("channel_name", new TableInfo.Column("channel_name", "TEXT", false, 0));
                _columnsContest.put("channel_image", new TableInfo.Column("channel_image", "TEXT", false, 0));
                _columnsContest.put("question", new TableInfo.Column("question", "TEXT", false, 0));
                _columnsContest.put("answer_type", new TableInfo.Column("answer_type", "TEXT", false, 0));
                _columnsContest.put("answer_description", new TableInfo.Column("answer_description", "TEXT", false, 0));
                _columnsContest.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
                _columnsContest.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0));
                _columnsContest.put("a", new TableInfo.Column("a", "TEXT", false, 0));
                _columnsContest.put("b", new TableInfo.Column("b", "TEXT", false, 0));
                _columnsContest.put("c", new TableInfo.Column("c", "TEXT", false, 0));
                _columnsContest.put("d", new TableInfo.Column("d", "TEXT", false, 0));
                _columnsContest.put("media", new TableInfo.Column("media", "TEXT", false, 0));
                _columnsContest.put("image_a", new TableInfo.Column("image_a", "TEXT", false, 0));
                _columnsContest.put("image_b", new TableInfo.Column("image_b", "TEXT", false, 0));
                _columnsContest.put("image_c", new TableInfo.Column("image_c", "TEXT", false, 0));
                _columnsContest.put("image_d", new TableInfo.Column("image_d", "TEXT", false, 0));
                _columnsContest.put("submitted", new TableInfo.Column("submitted", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContest = new TableInfo("Contest", _columnsContest, _foreignKeysContest, _indicesContest);
                // Reads the table as it exists in the file. Any difference from the expected
                // columns, foreign keys or indices fails the open, and the message shows both
                // shapes.
                final TableInfo _existingContest = TableInfo.read(_db, "Contest");
                if (!_infoContest.equals(_existingContest)) {
                    throw new IllegalStateException("Migration didn't properly handle Contest(com.velritro.bakbuckcaptain.Room.Contest).\n"
                            + " Expected:\n" + _infoContest + "\n"
                            + " Found:\n" + _existingContest);
                }
            }
        }, "9dbcc37b72ebad3a81b6e04dc4e0ca4c", "1e1c64c18b63d16326fd2b47e8276ce8");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory taken from the configuration decides the concrete SQLite helper; this method
        // supplies only the name and the callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the Contest table is tracked, so observers are told of changes to that table alone.
        return new InvalidationTracker(this, "Contest");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete and the VACUUM below can be slow.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Contest`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages into the main
            // file. VACUUM cannot run inside a transaction, so it is skipped while an outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ContestDao contestDao() {
        // Fast path with no locking once the DAO exists. The second null check inside the lock
        // stops two threads from each creating a DAO.
        if (_contestDao != null) {
            return _contestDao;
        } else {
            synchronized(this) {
                if(_contestDao == null) {
                    _contestDao = new ContestDao_Impl(this);
                }
                return _contestDao;
            }
        }
    }
}
