/*
 * Builds the app's single Room database lazily and gives it migrations that replay SQL scripts
 * from the assets folder. getMigrations creates one step per version up to DB_VERSION. Each step
 * hands its script to executeSqlScript, which splits the file into statements and runs them one at
 * a time. getWritableDb and closeDb give raw SQLite access to that same database.
 */
package com.bririro.onechat.Room

import android.util.Log
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bririro.onechat.base.YApp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.LazyThreadSafetyMode
import okhttp3.internal.closeQuietly

object RoomHelper {
    /**
     * Built on first access under a lock, so concurrent first callers share one instance.
     * YApp.application must already be set at that point.
     */
    val appDatabase: AppDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Room.databaseBuilder(YApp.application, AppDatabase::class.java, "yako.db")
            .addMigrations(*getMigrations("yako.db", DB_VERSION))
            .allowMainThreadQueries()
            .build()
    }

    internal fun executeSqlScript(db: SupportSQLiteDatabase, file: String) {
        val reader: BufferedReader
        try {
            reader = BufferedReader(InputStreamReader(YApp.application.assets.open("migration/$file")))
        } catch (e: IOException) {
            Log.e("Failed to execute $file", e.toString())
            return
        }
        val sqlStatement = StringBuffer()
        // True when the last chunk ended in ';', so more statements may follow. The outer loop
        // stops once a chunk reaches the end of the file.
        var last: Boolean
        do{
            try {
                last = false
                // Joins non-empty lines, with a space between them, until a line ends in ';'. For
                // the lines 'CREATE TABLE t (' and 'id INTEGER);', the buffer becomes 'CREATE
                // TABLE t ( id INTEGER);'.
                while(true){
                    val line = reader.readLine() ?: break
                    if (line.isNotEmpty()) {
                        if (line.endsWith(";")) {
                            sqlStatement.append(line)
                        } else {
                            sqlStatement.append("$line ")
                        }
                        if (line.endsWith(";")) {
                            last = true
                            break
                        }
                    }
                }
                if(sqlStatement.isNotBlank()){
                    try {
                        // Drops the last character, giving 'CREATE TABLE t ( id INTEGER)'. For
                        // trailing text with no ';', the character dropped is the added space.
                        db.execSQL(sqlStatement.substring(0, sqlStatement.length - 1))
                    } catch (e: Exception) {
                        // a failing statement is skipped
                    }finally {
                        sqlStatement.delete(0, sqlStatement.length)
                    }
                }else{
                    // An empty buffer here means the end of the file was reached.
                    break
                }
            } catch (e: IOException) {
                Log.e("Failed to execute $file", e.toString())
                reader.closeQuietly()
                return
            }
        }while (last)
        reader.closeQuietly()
    }

    internal fun getMigrations(dbName: String, toVersion: Int): Array<Migration> {
        if (toVersion < 2) return arrayOf()
        // Lists assets/migration/<name before the first dot> once, for example 'yako' for
        // 'yako.db'. Every step checks this captured list.
        val files = YApp.application.assets.list("migration/${dbName.substringBefore(".")}")?.sorted()
        val migrations = mutableListOf<Migration>()
        for (i in 2..toVersion) {
            // Step i upgrades from i-1 to i using migrations<i>.sql, so toVersion 3 gives 1→2 and
            // 2→3. A missing script makes that step run no SQL.
            migrations.add(object : Migration(i - 1, i) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    val f = "migrations$i.sql"
                    if (files != null && files.contains(f)) executeSqlScript(
                        database,
                        "${dbName.substringBefore(".")}/$f"
                    )
                }
            })
        }
        return migrations.toTypedArray()
    }

     /**
      * Returns appDatabase's writable database, building it if needed, or null if opening it
      * throws.
      */
     fun getWritableDb(dbName: String = "yako.db"): SupportSQLiteDatabase?{
        return runCatching {
            appDatabase.openHelper.writableDatabase
        }.getOrElse {
            return null
        }
    }
    /**
     * A null argument is ignored.
     */
    fun closeDb(db: SupportSQLiteDatabase?) {
        db?.closeQuietly()
    }

}
