/*
 * Room data access for the user_detail table: saving a UserDetail and reading one back by userId
 * or by vsId.
 */
package com.bririro.onechat.Room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririro.onechat.model.UserDetail

/**
 * An insert replaces any existing row with the same primary key. Lookups return null when no row
 * matches. All calls are suspend functions.
 */
@Dao
interface UserDetailDao {

    /*------------------------
          Room Insert
    -------------------------*/
    @Insert(entity = UserDetail::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserDetail(userDetail: UserDetail)

    /*--------------------
        Room Query
    ---------------------*/
    @Query("SELECT * FROM user_detail WHERE userId = :userId")
    suspend fun getUserDetailByUserId(userId: String?): UserDetail?


    @Query("SELECT * FROM user_detail WHERE vsId = :id ")
    suspend fun getUserDetailById(id: Int): UserDetail?

}
