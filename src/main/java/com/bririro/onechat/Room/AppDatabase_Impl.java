/*
 * Room's implementation of AppDatabase, holding schema version 1 with one table, user_detail.
 * createOpenHelper gives the platform open helper a RoomOpenHelper whose delegate creates the
 * table, writes the identity hash, checks the table on disk against the expected columns, and on
 * open stores the database and starts the invalidation tracker before any registered callbacks
 * run. The invalidation tracker watches only user_detail, so observers of that table hear about
 * writes. clearAllTables empties the table and then compacts the file. The DAO is built lazily
 * once and shared by all callers.
 */
package com.bririro.onechat.Room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bririro.onechat.Room.dao.UserDetailDao;
import com.bririro.onechat.Room.dao.UserDetailDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written under the lock in userDetailDao; volatile so a thread that skips the lock still sees
  // the fully built instance.
  private volatile UserDetailDao _userDetailDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version. RoomOpenHelper compares the hash stored in room_master_table
    // with the hash literal passed after this delegate, so that literal, the INSERT below and the
    // columns must all change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column type and NOT NULL flag here must match the map built in onValidateSchema,
        // or validation fails on the next open. The int fields are NOT NULL, and specialId is the
        // one nullable INTEGER. `index` needs backticks because it is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_detail` (`starLevel4Real` TEXT, `timeStr` TEXT, `vsId` INTEGER NOT NULL, `cover` TEXT, `linkMinMinutes` TEXT, `price` INTEGER NOT NULL, `appId` TEXT, `tag` TEXT, `applyTime` TEXT, `recommendFlag` TEXT, `headImg` TEXT, `level` INTEGER NOT NULL, `nickName` TEXT, `weight` TEXT, `index` TEXT, `commentTag` TEXT, `secrets` TEXT, `hotFlag` TEXT, `isSuperAnchor` TEXT, `starFlag` TEXT, `grade` TEXT, `linkCommission` TEXT, `starLevel` TEXT, `displayId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `affinity` TEXT, `income` TEXT, `whatsapp` TEXT, `role` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `distance` TEXT, `city` TEXT, `regionName` TEXT, `description` TEXT, `recommendNum` TEXT, `specialId` INTEGER, `gold` TEXT, `videoUrl` TEXT, `countryCode` TEXT, `lang` TEXT, `followRelation` TEXT, `covers` TEXT, `hasVideo` TEXT, `verifyFlag` TEXT, `linkFansLevel` TEXT, `commentContent` TEXT, `flagUrl` TEXT, `userId` TEXT, `videoCoverUrl` TEXT, `serverNum` TEXT, `age` INTEGER NOT NULL, PRIMARY KEY(`vsId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the table at a single row under the fixed id, so running
        // creation again overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ee91ead5cd84140089f47b310d97df8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped here; the callbacks are then told that a destructive
        // migration wiped the data.
        db.execSQL("DROP TABLE IF EXISTS `user_detail`");
        // Copied to a local so the null check and the loop both see the same list; it is null when
        // no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the tracker initialised before the user callbacks run, so
        // code in onOpen can already query and observe.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step; with no FTS table in this schema there are no sync
        // triggers of its own to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity of 51 matches the 51 columns in the CREATE statement. Each entry gives
        // name, affinity, not-null flag and position in the primary key, where 0 means not part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsUserDetail = new HashMap<String, TableInfo.Column>(51);
        _columnsUserDetail.put("starLevel4Real", new TableInfo.Column("starLevel4Real", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("timeStr", new TableInfo.Column("timeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // vsId is the only key column, at position 1, and it is not null, matching PRIMARY
        // KEY(`vsId`).
        _columnsUserDetail.put("vsId", new TableInfo.Column("vsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("linkMinMinutes", new TableInfo.Column("linkMinMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("applyTime", new TableInfo.Column("applyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("recommendFlag", new TableInfo.Column("recommendFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("index", new TableInfo.Column("index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("commentTag", new TableInfo.Column("commentTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("secrets", new TableInfo.Column("secrets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("hotFlag", new TableInfo.Column("hotFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("isSuperAnchor", new TableInfo.Column("isSuperAnchor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("starFlag", new TableInfo.Column("starFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("linkCommission", new TableInfo.Column("linkCommission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("starLevel", new TableInfo.Column("starLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("displayId", new TableInfo.Column("displayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("affinity", new TableInfo.Column("affinity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("income", new TableInfo.Column("income", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("whatsapp", new TableInfo.Column("whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("recommendNum", new TableInfo.Column("recommendNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, unlike the other INTEGER columns, so the entity can hold no value here.
        _columnsUserDetail.put("specialId", new TableInfo.Column("specialId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("gold", new TableInfo.Column("gold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("followRelation", new TableInfo.Column("followRelation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("covers", new TableInfo.Column("covers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("hasVideo", new TableInfo.Column("hasVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("verifyFlag", new TableInfo.Column("verifyFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("linkFansLevel", new TableInfo.Column("linkFansLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("commentContent", new TableInfo.Column("commentContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("flagUrl", new TableInfo.Column("flagUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("videoCoverUrl", new TableInfo.Column("videoCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("serverNum", new TableInfo.Column("serverNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetail = new HashSet<TableInfo.Index>(0);
        // The expected shape has no foreign keys and no indices.
        final TableInfo _infoUserDetail = new TableInfo("user_detail", _columnsUserDetail, _foreignKeysUserDetail, _indicesUserDetail);
        // Reads the live table's shape from the open database so it can be compared field by
        // field.
        final TableInfo _existingUserDetail = TableInfo.read(db, "user_detail");
        // On a mismatch the result carries both descriptions, and RoomOpenHelper refuses to open
        // the database with them.
        if (!_infoUserDetail.equals(_existingUserDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "user_detail(com.bririro.onechat.model.UserDetail).\n"
                  + " Expected:\n" + _infoUserDetail + "\n"
                  + " Found:\n" + _existingUserDetail);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2ee91ead5cd84140089f47b310d97df8", "2ee91ead5cd84140089f47b310d97df8");
    // The database file name comes from the builder config, and the callback built above is what
    // runs on create, open and upgrade.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because there are no FTS shadow tables and no views, so the tracker maps writes only
    // to user_detail.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_detail");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction; the finally block ends it whether or not the delete
      // succeeded.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves WAL pages into the main file so VACUUM can shrink it. VACUUM
      // cannot run inside a transaction, so it is skipped when the caller still holds an outer
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it declares, so Room can check that every one of them
    // was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDetailDao.class, UserDetailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs: the schema has only version 1.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so any version change has to come from manual migrations or a destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDetailDao userDetailDao() {
    // Double-checked locking: the fast path avoids the lock once the DAO exists. The second null
    // check inside the lock stops two threads that both saw null from building two instances.
    if (_userDetailDao != null) {
      return _userDetailDao;
    } else {
      synchronized(this) {
        if(_userDetailDao == null) {
          _userDetailDao = new UserDetailDao_Impl(this);
        }
        return _userDetailDao;
      }
    }
  }
}
