/*
 * Carries out the ContestDao operations on the Contest table through the Room database passed to
 * the constructor. The constructor builds two reusable adapters once. One binds all nineteen
 * columns of a Contest into an INSERT, and the other binds only its id into a DELETE. insertAll
 * and delete each wrap their adapter call in a transaction, while getAll runs a plain SELECT and
 * copies each cursor row into a new Contest. Contest fields are read and written directly, so
 * their names must stay in step with the column names used here.
 */
package com.velritro.bakbuckcaptain.Room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "OptionalUsedAsFieldOrParameterType"})
public final class ContestDao_Impl implements ContestDao {
    // Every statement and transaction below runs on this database, and the adapters compile their
    // statements against it.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Contest> __insertionAdapterOfContest;

    private final EntityDeletionOrUpdateAdapter<Contest> __deletionAdapterOfContest;

    public ContestDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the SQL, and bind fills its nineteen placeholders in column order
        // for each entity inserted.
        this.__insertionAdapterOfContest = new EntityInsertionAdapter<Contest>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so the AUTOINCREMENT key assigns a
                // fresh id, while an id of 5 is stored as 5. OR ABORT makes a row whose id already
                // exists fail with an exception instead of replacing the stored row.
                return "INSERT OR ABORT INTO `Contest`(`id`,`channel_id`,`channel_name`,`channel_image`,`question`,`answer_type`,`answer_description`,`answer`,`media_type`,`a`,`b`,`c`,`d`,`media`,`image_a`,`image_b`,`image_c`,`image_d`,`submitted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Contest value) {
                // Placeholder indexes start at 1 and follow the column list in the query, so index
                // 1 is id and index 19 is submitted.
                stmt.bindLong(1, value.id);
                // Each nullable text field is checked first and bound as SQL NULL when absent,
                // which the columns allow. The same pattern repeats for indexes 2 to 18.
                if (value.channel_id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.channel_id);
                }
                if (value.channel_name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.channel_name);
                }
                if (value.channel_image == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.channel_image);
                }
                if (value.question == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.question);
                }
                if (value.answer_type == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.answer_type);
                }
                if (value.answer_description == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.answer_description);
                }
                if (value.answer == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.answer);
                }
                if (value.media_type == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.media_type);
                }
                if (value.a == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.a);
                }
                if (value.b == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.b);
                }
                if (value.c == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.c);
                }
                if (value.d == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.d);
                }
                if (value.media == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.media);
                }
                if (value.image_a == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.image_a);
                }
                if (value.image_b == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.image_b);
                }
                if (value.image_c == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.image_c);
                }
                if (value.image_d == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.image_d);
                }
                final int _tmp;
                // SQLite has no boolean type, so submitted is stored as 1 for true and 0 for
                // false, and getAll reverses this.
                _tmp = value.submitted ? 1 : 0;
                stmt.bindLong(19, _tmp);
            }
        };
        // Deletes match on the primary key alone, so only the id of the passed Contest matters.
        this.__deletionAdapterOfContest = new EntityDeletionOrUpdateAdapter<Contest>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Contest` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Contest value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insertAll(Contest... contest) {
        // The transaction makes the batch all-or-nothing. If any row fails,
        // setTransactionSuccessful is skipped and endTransaction rolls every insert back.
        __db.beginTransaction();
        try {
            // Inserts the array one entity at a time with the shared statement; an empty array
            // inserts nothing.
            __insertionAdapterOfContest.insert(contest);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path and commits only when the transaction was marked successful, so
            // an exception never leaves a transaction open.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Contest contest) {
        __db.beginTransaction();
        try {
            // Runs the id-bound DELETE inside its own transaction, committed the same way as in
            // insertAll.
            __deletionAdapterOfContest.handle(contest);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Contest> getAll() {
        final String _sql = "SELECT * FROM contest";
        // Takes a pooled query object with zero bind arguments, which the finally block must
        // release after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException instead of reading the wrong column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
            final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channel_name");
            final int _cursorIndexOfChannelImage = _cursor.getColumnIndexOrThrow("channel_image");
            final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
            final int _cursorIndexOfAnswerType = _cursor.getColumnIndexOrThrow("answer_type");
            final int _cursorIndexOfAnswerDescription = _cursor.getColumnIndexOrThrow("answer_description");
            final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
            final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
            final int _cursorIndexOfA = _cursor.getColumnIndexOrThrow("a");
            final int _cursorIndexOfB = _cursor.getColumnIndexOrThrow("b");
            final int _cursorIndexOfC = _cursor.getColumnIndexOrThrow("c");
            final int _cursorIndexOfD = _cursor.getColumnIndexOrThrow("d");
            final int _cursorIndexOfMedia = _cursor.getColumnIndexOrThrow("media");
            final int _cursorIndexOfImageA = _cursor.getColumnIndexOrThrow("image_a");
            final int _cursorIndexOfImageB = _cursor.getColumnIndexOrThrow("image_b");
            final int _cursorIndexOfImageC = _cursor.getColumnIndexOrThrow("image_c");
            final int _cursorIndexOfImageD = _cursor.getColumnIndexOrThrow("image_d");
            final int _cursorIndexOfSubmitted = _cursor.getColumnIndexOrThrow("submitted");
            // The list is sized to the row count up front so it does not grow while filling, and
            // an empty table yields an empty list.
            final List<Contest> _result = new ArrayList<Contest>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contest _item;
                _item = new Contest();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // getString returns null for a NULL column, so absent text fields come back as
                // null, just as they were bound.
                _item.channel_id = _cursor.getString(_cursorIndexOfChannelId);
                _item.channel_name = _cursor.getString(_cursorIndexOfChannelName);
                _item.channel_image = _cursor.getString(_cursorIndexOfChannelImage);
                _item.question = _cursor.getString(_cursorIndexOfQuestion);
                _item.answer_type = _cursor.getString(_cursorIndexOfAnswerType);
                _item.answer_description = _cursor.getString(_cursorIndexOfAnswerDescription);
                _item.answer = _cursor.getString(_cursorIndexOfAnswer);
                _item.media_type = _cursor.getString(_cursorIndexOfMediaType);
                _item.a = _cursor.getString(_cursorIndexOfA);
                _item.b = _cursor.getString(_cursorIndexOfB);
                _item.c = _cursor.getString(_cursorIndexOfC);
                _item.d = _cursor.getString(_cursorIndexOfD);
                _item.media = _cursor.getString(_cursorIndexOfMedia);
                _item.image_a = _cursor.getString(_cursorIndexOfImageA);
                _item.image_b = _cursor.getString(_cursorIndexOfImageB);
                _item.image_c = _cursor.getString(_cursorIndexOfImageC);
                _item.image_d = _cursor.getString(_cursorIndexOfImageD);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSubmitted);
                // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false.
                _item.submitted = _tmp != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed on every path, including when a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
