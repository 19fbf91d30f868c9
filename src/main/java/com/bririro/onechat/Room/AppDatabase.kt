/*
 * Declares the Room database that holds the UserDetail table at schema version DB_VERSION and
 * exposes its DAO.
 */
package com.bririro.onechat.Room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bririro.onechat.Room.dao.UserDetailDao
import com.bririro.onechat.model.UserDetail

@Database(entities = [UserDetail::class], version = DB_VERSION)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDetailDao(): UserDetailDao

}
