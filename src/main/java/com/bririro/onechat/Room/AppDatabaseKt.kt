/*
 * Holds the schema version that both AppDatabase and RoomHelper's migration list read.
 */
package com.bririro.onechat.Room

const val DB_VERSION = 1
