/*
 * Room data-access contract for the contest table: fetch every row, insert any number of rows, or
 * delete one row.
 */
package com.velritro.bakbuckcaptain.Room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ContestDao {

    @Query("SELECT * FROM contest")
    List<Contest> getAll();

    @Insert
    void insertAll(Contest... contest);

    @Delete
    void delete(Contest contest);

}
