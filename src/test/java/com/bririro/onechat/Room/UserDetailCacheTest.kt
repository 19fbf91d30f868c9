/*
 * Checks the Room cache of user details. A lookup of a missing id gives null, and a second insert
 * with the same vsId replaces the first row. Lists such as secrets and covers survive the round
 * trip, whether read by vsId or by userId.
 */
package com.bririro.onechat.Room

import androidx.room.Room
import com.bririro.onechat.model.UserDetail
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDetailCacheTest {
    @Test
    fun cacheKeepsOneRowPerVsId() = runBlocking {
        // Built with a named database file rather than in memory.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "yako.db").build()
        val dao = db.userDetailDao()
        assertNull(dao.getUserDetailById(7))
        dao.insertUserDetail(UserDetail(vsId = 7, userId = "u7", nickName = "a"))
        val d = UserDetail(vsId = 7, userId = "u7", nickName = "b", specialId = true,
            secrets = listOf(UserDetail.Secrets("v.mp4")), covers = listOf("c1", "c2"))
        dao.insertUserDetail(d)
        // Equality with the second insert shows the replace kept a single row holding the new
        // fields.
        assertEquals(d, dao.getUserDetailById(7))
        assertEquals(d, dao.getUserDetailByUserId("u7"))
        assertNull(dao.getUserDetailByUserId("u8"))
        db.close()
    }
}
