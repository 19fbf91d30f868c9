/*
 * Stores and loads `user_detail` rows through Room, implementing `UserDetailDao` against one
 * `RoomDatabase`. A write goes through `insertUserDetail`, which hands a `UserDetail` to an
 * insertion adapter. The adapter's `bind` copies 51 values, in a fixed order, into the
 * placeholders of an INSERT OR REPLACE statement. The two reads select by `vsId` or by `userId`
 * and rebuild a `UserDetail` from the first matching row, passing the same 51 values back to its
 * constructor in the same order. The two list fields go through converter instances held in fields
 * and shared by writes and reads, so text a converter writes is text it must later parse. All
 * three operations are suspend calls run through `CoroutinesRoom`, and the write is wrapped in a
 * transaction.
 */
package com.bririro.onechat.Room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririro.onechat.model.SecretsListConverter;
import com.bririro.onechat.model.StringListConverter;
import com.bririro.onechat.model.UserDetail;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every field is final and set during construction; the three DAO methods read them but never
 * reassign them.
 */
@SuppressWarnings("unchecked")
public final class UserDetailDao_Impl implements UserDetailDao {
  /**
   * Database that every query, statement and transaction in this class runs against; it is also
   * handed to the insertion adapter, which prepares its statement on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the bind step that fills it from one `UserDetail`;
   * `insertUserDetail` is the only caller and drives it inside a transaction.
   */
  private final EntityInsertionAdapter<UserDetail> __insertionAdapterOfUserDetail;

  /**
   * Flattens the secrets list to one text value on insert (`listToString`) and parses it back on
   * read (`stringToList`). Because the same converter class serves both directions, the two
   * methods must stay inverse to each other or a stored list will not come back equal.
   */
  private final SecretsListConverter __secretsListConverter = new SecretsListConverter();

  /**
   * Plays the same role for the covers list of strings, which lives in column 42 of the insert and
   * is parsed again on every read.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Stores the database and builds the insertion adapter; nothing is read from or written to the
   * database while the object is constructed.
   */
  public UserDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose two callbacks supply the SQL and map an entity onto its
    // placeholders.
    this.__insertionAdapterOfUserDetail = new EntityInsertionAdapter<UserDetail>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 51 question marks must stay in step with the bind indices below,
        // because placeholder n receives whatever `bind` writes at index n. Adding a column
        // therefore means changing this list, the placeholder count, `bind` and both read methods
        // together. OR REPLACE makes a row that breaks a uniqueness constraint of the table, such
        // as its primary key, replace the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `user_detail` (`starLevel4Real`,`timeStr`,`vsId`,`cover`,`linkMinMinutes`,`price`,`appId`,`tag`,`applyTime`,`recommendFlag`,`headImg`,`level`,`nickName`,`weight`,`index`,`commentTag`,`secrets`,`hotFlag`,`isSuperAnchor`,`starFlag`,`grade`,`linkCommission`,`starLevel`,`displayId`,`status`,`affinity`,`income`,`whatsapp`,`role`,`gender`,`distance`,`city`,`regionName`,`description`,`recommendNum`,`specialId`,`gold`,`videoUrl`,`countryCode`,`lang`,`followRelation`,`covers`,`hasVideo`,`verifyFlag`,`linkFansLevel`,`commentContent`,`flagUrl`,`userId`,`videoCoverUrl`,`serverNum`,`age`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 through 51, counted from 1 as SQLite requires, in the same order as
      // the column list. Nullable values are tested first so that a missing value is stored as SQL
      // NULL rather than passed to `bindString`.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetail value) {
        // Every text column follows this pattern: a null getter result stores NULL, and anything
        // else is stored unchanged as text, including an empty string.
        if (value.getStarLevel4Real() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStarLevel4Real());
        }
        if (value.getTimeStr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeStr());
        }
        // `vsId` is bound with `bindLong` and no null check, so the stored value is always an
        // integer; for example `vsId` 42 is stored as 42. `getUserDetailById` later filters on
        // this column.
        stmt.bindLong(3, value.getVsId());
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getLinkMinMinutes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLinkMinMinutes());
        }
        // `price`, like `vsId`, `level`, `displayId`, `status`, `role`, `gender` and `age`, goes
        // through `bindLong` without a null check and is read back later with `getInt`.
        stmt.bindLong(6, value.getPrice());
        if (value.getAppId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTag());
        }
        if (value.getApplyTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getApplyTime());
        }
        if (value.getRecommendFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRecommendFlag());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHeadImg());
        }
        // `level` sits at index 12 between `headImg` and `nickName`, matching its position in the
        // column list.
        stmt.bindLong(12, value.getLevel());
        if (value.getNickName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNickName());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWeight());
        }
        if (value.getIndex() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIndex());
        }
        if (value.getCommentTag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCommentTag());
        }
        // The secrets list is flattened by the converter before binding. Only the converter's
        // returned string decides between NULL and text, so what a null or empty list turns into
        // depends on `listToString` alone.
        final String _tmp = __secretsListConverter.listToString(value.getSecrets());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        if (value.getHotFlag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHotFlag());
        }
        // `isSuperAnchor` yields text here, so it is stored like the other string columns and read
        // back with `getString`, not as a boolean.
        if (value.isSuperAnchor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.isSuperAnchor());
        }
        if (value.getStarFlag() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStarFlag());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGrade());
        }
        if (value.getLinkCommission() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLinkCommission());
        }
        if (value.getStarLevel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStarLevel());
        }
        // `displayId` and `status` are consecutive integer slots, 24 and 25.
        stmt.bindLong(24, value.getDisplayId());
        stmt.bindLong(25, value.getStatus());
        if (value.getAffinity() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAffinity());
        }
        if (value.getIncome() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getIncome());
        }
        if (value.getWhatsapp() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWhatsapp());
        }
        // `role` and `gender` are integer slots 29 and 30; an unset value arrives here as whatever
        // the getter returns, never as NULL.
        stmt.bindLong(29, value.getRole());
        stmt.bindLong(30, value.getGender());
        if (value.getDistance() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDistance());
        }
        if (value.getCity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCity());
        }
        if (value.getRegionName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRegionName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDescription());
        }
        if (value.getRecommendNum() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRecommendNum());
        }
        // `specialId` is a nullable Boolean stored as an integer: true becomes 1, false becomes 0
        // and null stays NULL, so the column has three distinct stored states. The intermediate
        // Integer keeps the null case apart from false.
        final Integer _tmp_1;
        if (value.getSpecialId() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSpecialId() ? 1 : 0;
        }
        // Binding NULL rather than 0 here is what lets the read side restore null instead of
        // false.
        if (_tmp_1 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_1);
        }
        if (value.getGold() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getGold());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVideoUrl());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCountryCode());
        }
        if (value.getLang() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getLang());
        }
        if (value.getFollowRelation() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFollowRelation());
        }
        // The covers list is flattened by the string-list converter into column 42; as with
        // secrets, a null string from the converter is stored as NULL.
        final String _tmp_2 = __stringListConverter.listToString(value.getCovers());
        if (_tmp_2 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_2);
        }
        if (value.getHasVideo() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getHasVideo());
        }
        if (value.getVerifyFlag() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getVerifyFlag());
        }
        if (value.getLinkFansLevel() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getLinkFansLevel());
        }
        if (value.getCommentContent() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getCommentContent());
        }
        if (value.getFlagUrl() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getFlagUrl());
        }
        // `userId` at index 48 is the value `getUserDetailByUserId` compares against; an entity
        // with a null `userId` leaves NULL here, which that query can never match.
        if (value.getUserId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getUserId());
        }
        if (value.getVideoCoverUrl() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getVideoCoverUrl());
        }
        if (value.getServerNum() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getServerNum());
        }
        // `age` is the last slot and must stay index 51 to line up with the final placeholder.
        stmt.bindLong(51, value.getAge());
      }
    };
  }

  /**
   * Writes one `UserDetail` as a suspend call. The Object return and trailing Continuation are how
   * a Kotlin suspend function looks from Java: the returned value is either the result or a marker
   * that the call suspended. The true flag tells `CoroutinesRoom` that the block writes and needs
   * a transaction.
   */
  @Override
  public Object insertUserDetail(final UserDetail userDetail,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing. If `insert` throws,
        // `setTransactionSuccessful` is skipped and `endTransaction` in the finally block rolls
        // the write back, and the exception propagates to the caller's coroutine.
        __db.beginTransaction();
        try {
          // `insert` obtains the adapter's statement, runs `bind` with this entity, executes it
          // and releases the statement again.
          __insertionAdapterOfUserDetail.insert(userDetail);
          // Must run after a successful insert and before `endTransaction`; without it
          // `endTransaction` would roll the row back.
          __db.setTransactionSuccessful();
          // Unit is the value of a Kotlin function with no result; returning it completes the
          // caller's suspend call.
          return Unit.INSTANCE;
        } finally {
          // Runs on success and failure alike, so the transaction opened above is always closed
          // before the block returns or throws.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Looks up one row by `vsId` and rebuilds it, completing with null when nothing matches. The
   * SQL, its argument and the cancellation signal are prepared before `CoroutinesRoom.execute` is
   * called; the cursor work happens inside the Callable, and false marks it as a plain read.
   */
  @Override
  public Object getUserDetailById(final int vsId,
      final Continuation<? super UserDetail> arg1) {
    // SELECT * returns every column of the table. Each column is found by name below, so column
    // order in the table does not matter, but every name read here must exist.
    final String _sql = "SELECT * FROM user_detail WHERE vsId = ? ";
    // `acquire` takes a query object with one argument slot from a shared pool; `release` in the
    // finally block hands it back once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument positions start at 1; with a single placeholder this index is used once.
    int _argIndex = 1;
    // `vsId` is bound as a 64-bit integer to the only placeholder; for `vsId` 7 the statement runs
    // as WHERE vsId = 7.
    _statement.bindLong(_argIndex, vsId);
    // The signal is handed to `CoroutinesRoom.execute` together with the Callable, tying this read
    // to the caller's coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserDetail>() {
      @Override
      public UserDetail call() throws Exception {
        // Runs the query; the false flag asks for no up-front copy of the cursor, so this cursor
        // stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before any row is read.
          // `getColumnIndexOrThrow` throws if a name is absent, so a renamed or dropped column
          // fails here instead of silently reading the wrong data.
          final int _cursorIndexOfStarLevel4Real = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel4Real");
          final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
          final int _cursorIndexOfVsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vsId");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLinkMinMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkMinMinutes");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfApplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTime");
          final int _cursorIndexOfRecommendFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendFlag");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfCommentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTag");
          final int _cursorIndexOfSecrets = CursorUtil.getColumnIndexOrThrow(_cursor, "secrets");
          final int _cursorIndexOfHotFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hotFlag");
          final int _cursorIndexOfIsSuperAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAnchor");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfLinkCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "linkCommission");
          final int _cursorIndexOfStarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel");
          final int _cursorIndexOfDisplayId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAffinity = CursorUtil.getColumnIndexOrThrow(_cursor, "affinity");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRecommendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendNum");
          final int _cursorIndexOfSpecialId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialId");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfFollowRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "followRelation");
          final int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(_cursor, "covers");
          final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
          final int _cursorIndexOfVerifyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyFlag");
          final int _cursorIndexOfLinkFansLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "linkFansLevel");
          final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
          final int _cursorIndexOfFlagUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flagUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVideoCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
          final int _cursorIndexOfServerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serverNum");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final UserDetail _result;
          // `moveToFirst` is false on an empty result, which leads to the null branch. If several
          // rows share this `vsId`, only the first one returned is turned into an entity and the
          // rest are ignored.
          if(_cursor.moveToFirst()) {
            // Each text column is checked with `isNull` first, so SQL NULL becomes Java null
            // rather than going through `getString`.
            final String _tmpStarLevel4Real;
            if (_cursor.isNull(_cursorIndexOfStarLevel4Real)) {
              _tmpStarLevel4Real = null;
            } else {
              _tmpStarLevel4Real = _cursor.getString(_cursorIndexOfStarLevel4Real);
            }
            final String _tmpTimeStr;
            if (_cursor.isNull(_cursorIndexOfTimeStr)) {
              _tmpTimeStr = null;
            } else {
              _tmpTimeStr = _cursor.getString(_cursorIndexOfTimeStr);
            }
            // Integer columns skip the null check and go straight through `getInt`, mirroring the
            // unconditional `bindLong` on insert.
            final int _tmpVsId;
            _tmpVsId = _cursor.getInt(_cursorIndexOfVsId);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpLinkMinMinutes;
            if (_cursor.isNull(_cursorIndexOfLinkMinMinutes)) {
              _tmpLinkMinMinutes = null;
            } else {
              _tmpLinkMinMinutes = _cursor.getString(_cursorIndexOfLinkMinMinutes);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpApplyTime;
            if (_cursor.isNull(_cursorIndexOfApplyTime)) {
              _tmpApplyTime = null;
            } else {
              _tmpApplyTime = _cursor.getString(_cursorIndexOfApplyTime);
            }
            final String _tmpRecommendFlag;
            if (_cursor.isNull(_cursorIndexOfRecommendFlag)) {
              _tmpRecommendFlag = null;
            } else {
              _tmpRecommendFlag = _cursor.getString(_cursorIndexOfRecommendFlag);
            }
            final String _tmpHeadImg;
            if (_cursor.isNull(_cursorIndexOfHeadImg)) {
              _tmpHeadImg = null;
            } else {
              _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            final String _tmpCommentTag;
            if (_cursor.isNull(_cursorIndexOfCommentTag)) {
              _tmpCommentTag = null;
            } else {
              _tmpCommentTag = _cursor.getString(_cursorIndexOfCommentTag);
            }
            // The secrets value is read as raw text first and only then handed to the converter.
            final java.util.List<UserDetail.Secrets> _tmpSecrets;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSecrets)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSecrets);
            }
            // The converter is called in every case, also with null when the column is NULL, so
            // the entity gets whatever `stringToList` returns for that input.
            _tmpSecrets = __secretsListConverter.stringToList(_tmp);
            final String _tmpHotFlag;
            if (_cursor.isNull(_cursorIndexOfHotFlag)) {
              _tmpHotFlag = null;
            } else {
              _tmpHotFlag = _cursor.getString(_cursorIndexOfHotFlag);
            }
            // Read as text, matching the `bindString` used for this column on insert.
            final String _tmpIsSuperAnchor;
            if (_cursor.isNull(_cursorIndexOfIsSuperAnchor)) {
              _tmpIsSuperAnchor = null;
            } else {
              _tmpIsSuperAnchor = _cursor.getString(_cursorIndexOfIsSuperAnchor);
            }
            final String _tmpStarFlag;
            if (_cursor.isNull(_cursorIndexOfStarFlag)) {
              _tmpStarFlag = null;
            } else {
              _tmpStarFlag = _cursor.getString(_cursorIndexOfStarFlag);
            }
            final String _tmpGrade;
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null;
            } else {
              _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            }
            final String _tmpLinkCommission;
            if (_cursor.isNull(_cursorIndexOfLinkCommission)) {
              _tmpLinkCommission = null;
            } else {
              _tmpLinkCommission = _cursor.getString(_cursorIndexOfLinkCommission);
            }
            final String _tmpStarLevel;
            if (_cursor.isNull(_cursorIndexOfStarLevel)) {
              _tmpStarLevel = null;
            } else {
              _tmpStarLevel = _cursor.getString(_cursorIndexOfStarLevel);
            }
            final int _tmpDisplayId;
            _tmpDisplayId = _cursor.getInt(_cursorIndexOfDisplayId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpAffinity;
            if (_cursor.isNull(_cursorIndexOfAffinity)) {
              _tmpAffinity = null;
            } else {
              _tmpAffinity = _cursor.getString(_cursorIndexOfAffinity);
            }
            final String _tmpIncome;
            if (_cursor.isNull(_cursorIndexOfIncome)) {
              _tmpIncome = null;
            } else {
              _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
            }
            final String _tmpWhatsapp;
            if (_cursor.isNull(_cursorIndexOfWhatsapp)) {
              _tmpWhatsapp = null;
            } else {
              _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
            }
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final String _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpRegionName;
            if (_cursor.isNull(_cursorIndexOfRegionName)) {
              _tmpRegionName = null;
            } else {
              _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRecommendNum;
            if (_cursor.isNull(_cursorIndexOfRecommendNum)) {
              _tmpRecommendNum = null;
            } else {
              _tmpRecommendNum = _cursor.getString(_cursorIndexOfRecommendNum);
            }
            // Reverses the 1/0 encoding used on insert in two steps: NULL gives a null Integer and
            // then a null Boolean.
            final Boolean _tmpSpecialId;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSpecialId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialId);
            }
            if (_tmp_1 == null) {
              _tmpSpecialId = null;
            } else {
              // Any nonzero stored integer reads as true, so a stored 1 or 5 both become true and
              // only 0 becomes false.
              _tmpSpecialId = _tmp_1 != 0;
            }
            final String _tmpGold;
            if (_cursor.isNull(_cursorIndexOfGold)) {
              _tmpGold = null;
            } else {
              _tmpGold = _cursor.getString(_cursorIndexOfGold);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpFollowRelation;
            if (_cursor.isNull(_cursorIndexOfFollowRelation)) {
              _tmpFollowRelation = null;
            } else {
              _tmpFollowRelation = _cursor.getString(_cursorIndexOfFollowRelation);
            }
            // Covers follow the same two-step path as secrets: raw text, possibly null, then the
            // string-list converter.
            final java.util.List<String> _tmpCovers;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCovers);
            }
            // A NULL covers column reaches `stringToList` as null; the resulting list, or null, is
            // passed on unchanged to the entity.
            _tmpCovers = __stringListConverter.stringToList(_tmp_2);
            final String _tmpHasVideo;
            if (_cursor.isNull(_cursorIndexOfHasVideo)) {
              _tmpHasVideo = null;
            } else {
              _tmpHasVideo = _cursor.getString(_cursorIndexOfHasVideo);
            }
            final String _tmpVerifyFlag;
            if (_cursor.isNull(_cursorIndexOfVerifyFlag)) {
              _tmpVerifyFlag = null;
            } else {
              _tmpVerifyFlag = _cursor.getString(_cursorIndexOfVerifyFlag);
            }
            final String _tmpLinkFansLevel;
            if (_cursor.isNull(_cursorIndexOfLinkFansLevel)) {
              _tmpLinkFansLevel = null;
            } else {
              _tmpLinkFansLevel = _cursor.getString(_cursorIndexOfLinkFansLevel);
            }
            final String _tmpCommentContent;
            if (_cursor.isNull(_cursorIndexOfCommentContent)) {
              _tmpCommentContent = null;
            } else {
              _tmpCommentContent = _cursor.getString(_cursorIndexOfCommentContent);
            }
            final String _tmpFlagUrl;
            if (_cursor.isNull(_cursorIndexOfFlagUrl)) {
              _tmpFlagUrl = null;
            } else {
              _tmpFlagUrl = _cursor.getString(_cursorIndexOfFlagUrl);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVideoCoverUrl;
            if (_cursor.isNull(_cursorIndexOfVideoCoverUrl)) {
              _tmpVideoCoverUrl = null;
            } else {
              _tmpVideoCoverUrl = _cursor.getString(_cursorIndexOfVideoCoverUrl);
            }
            final String _tmpServerNum;
            if (_cursor.isNull(_cursorIndexOfServerNum)) {
              _tmpServerNum = null;
            } else {
              _tmpServerNum = _cursor.getString(_cursorIndexOfServerNum);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            // Arguments follow the insert column order from `starLevel4Real` to `age`. Swapping
            // two arguments of the same type would still compile but would put values into the
            // wrong fields, so this order must match the constructor and the bind indices.
            _result = new UserDetail(_tmpStarLevel4Real,_tmpTimeStr,_tmpVsId,_tmpCover,_tmpLinkMinMinutes,_tmpPrice,_tmpAppId,_tmpTag,_tmpApplyTime,_tmpRecommendFlag,_tmpHeadImg,_tmpLevel,_tmpNickName,_tmpWeight,_tmpIndex,_tmpCommentTag,_tmpSecrets,_tmpHotFlag,_tmpIsSuperAnchor,_tmpStarFlag,_tmpGrade,_tmpLinkCommission,_tmpStarLevel,_tmpDisplayId,_tmpStatus,_tmpAffinity,_tmpIncome,_tmpWhatsapp,_tmpRole,_tmpGender,_tmpDistance,_tmpCity,_tmpRegionName,_tmpDescription,_tmpRecommendNum,_tmpSpecialId,_tmpGold,_tmpVideoUrl,_tmpCountryCode,_tmpLang,_tmpFollowRelation,_tmpCovers,_tmpHasVideo,_tmpVerifyFlag,_tmpLinkFansLevel,_tmpCommentContent,_tmpFlagUrl,_tmpUserId,_tmpVideoCoverUrl,_tmpServerNum,_tmpAge);
          } else {
            // No matching row: the suspend call completes with null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the pooled query inside finally happens even
          // when a read, a converter or the constructor throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Same lookup keyed by the `userId` text column instead of `vsId`. Its cursor-to-entity mapping
   * repeats the one in `getUserDetailById` field for field, so a schema change has to be applied
   * to the insert binding and to both reads.
   */
  @Override
  public Object getUserDetailByUserId(final String userId,
      final Continuation<? super UserDetail> arg1) {
    // Unlike the `vsId` query, the argument here is text, bound with `bindString` or `bindNull`
    // below.
    final String _sql = "SELECT * FROM user_detail WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `userId` is bound as SQL NULL. In SQL, a comparison with NULL is never true, so
    // userId = NULL matches no row and the call completes with null even when rows with a NULL
    // `userId` exist.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // As in the `vsId` lookup, the signal travels with the Callable into `CoroutinesRoom.execute`.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserDetail>() {
      @Override
      public UserDetail call() throws Exception {
        // Opens the result without copying it; the cursor must be closed by the finally block on
        // every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Names are resolved once per call and reused for the single row read; a missing column
          // throws before any value is read.
          final int _cursorIndexOfStarLevel4Real = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel4Real");
          final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
          final int _cursorIndexOfVsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vsId");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLinkMinMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkMinMinutes");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfApplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTime");
          final int _cursorIndexOfRecommendFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendFlag");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfCommentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTag");
          final int _cursorIndexOfSecrets = CursorUtil.getColumnIndexOrThrow(_cursor, "secrets");
          final int _cursorIndexOfHotFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hotFlag");
          final int _cursorIndexOfIsSuperAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAnchor");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfLinkCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "linkCommission");
          final int _cursorIndexOfStarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel");
          final int _cursorIndexOfDisplayId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAffinity = CursorUtil.getColumnIndexOrThrow(_cursor, "affinity");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRecommendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendNum");
          final int _cursorIndexOfSpecialId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialId");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfFollowRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "followRelation");
          final int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(_cursor, "covers");
          final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
          final int _cursorIndexOfVerifyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyFlag");
          final int _cursorIndexOfLinkFansLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "linkFansLevel");
          final int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
          final int _cursorIndexOfFlagUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flagUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVideoCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
          final int _cursorIndexOfServerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serverNum");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final UserDetail _result;
          // An empty result gives null. When several rows share this `userId`, only the first row
          // is mapped and the others are dropped.
          if(_cursor.moveToFirst()) {
            final String _tmpStarLevel4Real;
            if (_cursor.isNull(_cursorIndexOfStarLevel4Real)) {
              _tmpStarLevel4Real = null;
            } else {
              _tmpStarLevel4Real = _cursor.getString(_cursorIndexOfStarLevel4Real);
            }
            final String _tmpTimeStr;
            if (_cursor.isNull(_cursorIndexOfTimeStr)) {
              _tmpTimeStr = null;
            } else {
              _tmpTimeStr = _cursor.getString(_cursorIndexOfTimeStr);
            }
            final int _tmpVsId;
            // `vsId` comes back through `getInt`, so a row found by `userId` still carries the
            // integer key that the other lookup uses.
            _tmpVsId = _cursor.getInt(_cursorIndexOfVsId);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpLinkMinMinutes;
            if (_cursor.isNull(_cursorIndexOfLinkMinMinutes)) {
              _tmpLinkMinMinutes = null;
            } else {
              _tmpLinkMinMinutes = _cursor.getString(_cursorIndexOfLinkMinMinutes);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpApplyTime;
            if (_cursor.isNull(_cursorIndexOfApplyTime)) {
              _tmpApplyTime = null;
            } else {
              _tmpApplyTime = _cursor.getString(_cursorIndexOfApplyTime);
            }
            final String _tmpRecommendFlag;
            if (_cursor.isNull(_cursorIndexOfRecommendFlag)) {
              _tmpRecommendFlag = null;
            } else {
              _tmpRecommendFlag = _cursor.getString(_cursorIndexOfRecommendFlag);
            }
            final String _tmpHeadImg;
            if (_cursor.isNull(_cursorIndexOfHeadImg)) {
              _tmpHeadImg = null;
            } else {
              _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            final String _tmpCommentTag;
            if (_cursor.isNull(_cursorIndexOfCommentTag)) {
              _tmpCommentTag = null;
            } else {
              _tmpCommentTag = _cursor.getString(_cursorIndexOfCommentTag);
            }
            // The secrets list is rebuilt exactly as in the `vsId` lookup: raw text or null, then
            // the shared converter.
            final java.util.List<UserDetail.Secrets> _tmpSecrets;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSecrets)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSecrets);
            }
            _tmpSecrets = __secretsListConverter.stringToList(_tmp);
            final String _tmpHotFlag;
            if (_cursor.isNull(_cursorIndexOfHotFlag)) {
              _tmpHotFlag = null;
            } else {
              _tmpHotFlag = _cursor.getString(_cursorIndexOfHotFlag);
            }
            // Kept as text, consistent with how the insert stores this column.
            final String _tmpIsSuperAnchor;
            if (_cursor.isNull(_cursorIndexOfIsSuperAnchor)) {
              _tmpIsSuperAnchor = null;
            } else {
              _tmpIsSuperAnchor = _cursor.getString(_cursorIndexOfIsSuperAnchor);
            }
            final String _tmpStarFlag;
            if (_cursor.isNull(_cursorIndexOfStarFlag)) {
              _tmpStarFlag = null;
            } else {
              _tmpStarFlag = _cursor.getString(_cursorIndexOfStarFlag);
            }
            final String _tmpGrade;
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null;
            } else {
              _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            }
            final String _tmpLinkCommission;
            if (_cursor.isNull(_cursorIndexOfLinkCommission)) {
              _tmpLinkCommission = null;
            } else {
              _tmpLinkCommission = _cursor.getString(_cursorIndexOfLinkCommission);
            }
            final String _tmpStarLevel;
            if (_cursor.isNull(_cursorIndexOfStarLevel)) {
              _tmpStarLevel = null;
            } else {
              _tmpStarLevel = _cursor.getString(_cursorIndexOfStarLevel);
            }
            final int _tmpDisplayId;
            _tmpDisplayId = _cursor.getInt(_cursorIndexOfDisplayId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpAffinity;
            if (_cursor.isNull(_cursorIndexOfAffinity)) {
              _tmpAffinity = null;
            } else {
              _tmpAffinity = _cursor.getString(_cursorIndexOfAffinity);
            }
            final String _tmpIncome;
            if (_cursor.isNull(_cursorIndexOfIncome)) {
              _tmpIncome = null;
            } else {
              _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
            }
            final String _tmpWhatsapp;
            if (_cursor.isNull(_cursorIndexOfWhatsapp)) {
              _tmpWhatsapp = null;
            } else {
              _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
            }
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final String _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpRegionName;
            if (_cursor.isNull(_cursorIndexOfRegionName)) {
              _tmpRegionName = null;
            } else {
              _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRecommendNum;
            if (_cursor.isNull(_cursorIndexOfRecommendNum)) {
              _tmpRecommendNum = null;
            } else {
              _tmpRecommendNum = _cursor.getString(_cursorIndexOfRecommendNum);
            }
            // Same three-state decoding as above: NULL gives null, 0 gives false and every other
            // integer gives true.
            final Boolean _tmpSpecialId;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSpecialId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialId);
            }
            if (_tmp_1 == null) {
              _tmpSpecialId = null;
            } else {
              _tmpSpecialId = _tmp_1 != 0;
            }
            final String _tmpGold;
            if (_cursor.isNull(_cursorIndexOfGold)) {
              _tmpGold = null;
            } else {
              _tmpGold = _cursor.getString(_cursorIndexOfGold);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpFollowRelation;
            if (_cursor.isNull(_cursorIndexOfFollowRelation)) {
              _tmpFollowRelation = null;
            } else {
              _tmpFollowRelation = _cursor.getString(_cursorIndexOfFollowRelation);
            }
            // Covers again go through the shared string-list converter, even when the column is
            // NULL.
            final java.util.List<String> _tmpCovers;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCovers);
            }
            _tmpCovers = __stringListConverter.stringToList(_tmp_2);
            final String _tmpHasVideo;
            if (_cursor.isNull(_cursorIndexOfHasVideo)) {
              _tmpHasVideo = null;
            } else {
              _tmpHasVideo = _cursor.getString(_cursorIndexOfHasVideo);
            }
            final String _tmpVerifyFlag;
            if (_cursor.isNull(_cursorIndexOfVerifyFlag)) {
              _tmpVerifyFlag = null;
            } else {
              _tmpVerifyFlag = _cursor.getString(_cursorIndexOfVerifyFlag);
            }
            final String _tmpLinkFansLevel;
            if (_cursor.isNull(_cursorIndexOfLinkFansLevel)) {
              _tmpLinkFansLevel = null;
            } else {
              _tmpLinkFansLevel = _cursor.getString(_cursorIndexOfLinkFansLevel);
            }
            final String _tmpCommentContent;
            if (_cursor.isNull(_cursorIndexOfCommentContent)) {
              _tmpCommentContent = null;
            } else {
              _tmpCommentContent = _cursor.getString(_cursorIndexOfCommentContent);
            }
            final String _tmpFlagUrl;
            if (_cursor.isNull(_cursorIndexOfFlagUrl)) {
              _tmpFlagUrl = null;
            } else {
              _tmpFlagUrl = _cursor.getString(_cursorIndexOfFlagUrl);
            }
            // The `userId` read back here is the same value the query matched on, since only rows
            // with an equal, non-NULL `userId` get this far.
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVideoCoverUrl;
            if (_cursor.isNull(_cursorIndexOfVideoCoverUrl)) {
              _tmpVideoCoverUrl = null;
            } else {
              _tmpVideoCoverUrl = _cursor.getString(_cursorIndexOfVideoCoverUrl);
            }
            final String _tmpServerNum;
            if (_cursor.isNull(_cursorIndexOfServerNum)) {
              _tmpServerNum = null;
            } else {
              _tmpServerNum = _cursor.getString(_cursorIndexOfServerNum);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            // Same argument order as the insert columns and the other read; all three places must
            // change together.
            _result = new UserDetail(_tmpStarLevel4Real,_tmpTimeStr,_tmpVsId,_tmpCover,_tmpLinkMinMinutes,_tmpPrice,_tmpAppId,_tmpTag,_tmpApplyTime,_tmpRecommendFlag,_tmpHeadImg,_tmpLevel,_tmpNickName,_tmpWeight,_tmpIndex,_tmpCommentTag,_tmpSecrets,_tmpHotFlag,_tmpIsSuperAnchor,_tmpStarFlag,_tmpGrade,_tmpLinkCommission,_tmpStarLevel,_tmpDisplayId,_tmpStatus,_tmpAffinity,_tmpIncome,_tmpWhatsapp,_tmpRole,_tmpGender,_tmpDistance,_tmpCity,_tmpRegionName,_tmpDescription,_tmpRecommendNum,_tmpSpecialId,_tmpGold,_tmpVideoUrl,_tmpCountryCode,_tmpLang,_tmpFollowRelation,_tmpCovers,_tmpHasVideo,_tmpVerifyFlag,_tmpLinkFansLevel,_tmpCommentContent,_tmpFlagUrl,_tmpUserId,_tmpVideoCoverUrl,_tmpServerNum,_tmpAge);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both resources are freed on every exit path, including exceptions thrown while mapping
          // the row.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Reports no converter classes for the database to supply; the two converters this class uses
   * are created by its own field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
