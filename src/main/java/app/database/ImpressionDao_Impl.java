/*
 * Persists analytics impressions in the impressions table through Room. It offers bulk and single
 * upserts, a limited read, deletion of given rows or of all rows, and a transactional fetch.
 * insertionAdapter flattens each Impression into sixteen bound columns, and
 * getImpressionsWithLimit rebuilds impressions column by column, so the two must agree on column
 * meaning. Every write runs in an explicit transaction on the shared RoomDatabase via
 * CoroutinesRoom, so callers suspend rather than block. getImpressions runs the interface's
 * default logic inside withTransaction, so its work runs in one transaction.
 */
package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.Converters;
import app.analytics.Impression;
import app.analytics.ImpressionContextType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ImpressionDao_Impl implements ImpressionDao {
    public final RoomDatabase database;

    /**
     * Only null-checked in this class. The contextType mapping is done inline in bind and in the
     * read loop rather than through a call on this object.
     */
    public final Converters converters = new Converters();

    /**
     * Upsert adapter: an impression that clashes on a unique key replaces the stored row.
     */
    public final EntityInsertionAdapter<Impression> insertionAdapter;

    /**
     * Deletes by the entity's id alone, so the other fields do not affect which row goes.
     */
    public final EntityDeletionOrUpdateAdapter<Impression> deleteAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public ImpressionDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Impression>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL rather than 0. An unsaved impression with
                // id 0 therefore does not replace a row keyed 0, and for an integer primary key
                // SQLite assigns a new id. A nonzero id such as 7 replaces row 7.
                return "INSERT OR REPLACE INTO `impressions` (`sessionId`,`timeStampUtc`,`timeStampLocal`,`itemId`,`contextType`,`itemStock`,`discoverBucketId`,`itemPositionHorizontal`,`itemPositionVertical`,`coverPictureId`,`logoPictureId`,`deeplinkId`,`platform`,`version`,`storeName`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Impression entity) {
                // Bind positions 1 to 16 must follow the column list in createQuery exactly. A
                // null String field becomes SQL NULL.
                if (entity.sessionId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.sessionId);
                }
                if (entity.timeStampUtc == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.timeStampUtc);
                }
                if (entity.timeStampLocal == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.timeStampLocal);
                }
                if (entity.itemId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.itemId);
                }
                Objects.requireNonNull(converters);
                final ImpressionContextType contextType = entity.contextType;
                // The enum is stored as its toString text, and the read path matches it against
                // name() ignoring case. The two must give the same text for a value to round-trip.
                final String tmp = contextType == null ? null : contextType.toString();
                if (tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp);
                }
                // itemStock is a primitive int, so it is always bound as a number, never NULL.
                statement.bindLong(6, entity.itemStock);
                if (entity.discoverBucketId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.discoverBucketId);
                }
                if (entity.itemPositionHorizontal == null) {
                    statement.bindNull(8);
                } else {
                    // The boxed position is bound as a number, and null as NULL, keeping an
                    // unknown position distinct from 0.
                    statement.bindLong(8, entity.itemPositionHorizontal.intValue());
                }
                if (entity.itemPositionVertical == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.itemPositionVertical.intValue());
                }
                if (entity.coverPictureId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.coverPictureId);
                }
                if (entity.logoPictureId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.logoPictureId);
                }
                if (entity.deeplinkId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.deeplinkId);
                }
                if (entity.platform == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.platform);
                }
                if (entity.version == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.version);
                }
                if (entity.storeName == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.storeName);
                }
                // Position 16 feeds the nullif in the query, so 0 here means "no id yet".
                statement.bindLong(16, entity.id);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Impression>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `impressions` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Impression entity) {
                // Only the id is bound. An impression whose row is already gone deletes nothing
                // and raises no error.
                statement.bindLong(1, entity.id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM impressions";
            }
        };
    }


    @Override
    public Object insertAll(final List<Impression> impressions, final Continuation<? super Unit> continuation) {
        // The whole list goes in one transaction. Either every impression is stored or, if an
        // exception is thrown, none are.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(impressions);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final Impression impression, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(impression);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reads at most limit rows, in whatever order SQLite returns them, since the query has no
     * ORDER BY. In SQLite a negative limit such as -1 means no limit.
     */
    public Object getImpressionsWithLimit(final int limit, final Continuation<? super List<Impression>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM impressions LIMIT ?", 1);
        statement.bindLong(1, limit);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<Impression>>() {
            @Override
            public List<Impression> call() throws Exception {
                final Cursor cursor = DBUtil.query(ImpressionDao_Impl.this.database, statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // throws here instead of reading the wrong field later.
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    final int _cursorIndexOfTimeStampUtc = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampUtc");
                    final int _cursorIndexOfTimeStampLocal = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampLocal");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    final int _cursorIndexOfContextType = CursorUtil.getColumnIndexOrThrow(cursor, "contextType");
                    final int _cursorIndexOfItemStock = CursorUtil.getColumnIndexOrThrow(cursor, "itemStock");
                    final int _cursorIndexOfDiscoverBucketId = CursorUtil.getColumnIndexOrThrow(cursor, "discoverBucketId");
                    final int _cursorIndexOfItemPositionHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "itemPositionHorizontal");
                    final int _cursorIndexOfItemPositionVertical = CursorUtil.getColumnIndexOrThrow(cursor, "itemPositionVertical");
                    final int _cursorIndexOfCoverPictureId = CursorUtil.getColumnIndexOrThrow(cursor, "coverPictureId");
                    final int _cursorIndexOfLogoPictureId = CursorUtil.getColumnIndexOrThrow(cursor, "logoPictureId");
                    final int _cursorIndexOfDeeplinkId = CursorUtil.getColumnIndexOrThrow(cursor, "deeplinkId");
                    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Sized from the row count up front. An empty table gives an empty list, never
                    // null.
                    final List<Impression> _result = new ArrayList<Impression>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
                        final String _tmpTimeStampUtc = cursor.getString(_cursorIndexOfTimeStampUtc);
                        final String _tmpTimeStampLocal = cursor.getString(_cursorIndexOfTimeStampLocal);
                        final String _tmpItemId = cursor.getString(_cursorIndexOfItemId);
                        final String _tmpContextTypeName = cursor.getString(_cursorIndexOfContextType);
                        Objects.requireNonNull(converters);
                        // A NULL contextType, as stored for an impression without one, reads
                        // back as null. Otherwise a case-insensitive match on the enum name,
                        // DISCOVER when nothing matches
                        ImpressionContextType _tmpContextType = _tmpContextTypeName == null ? null : ImpressionContextType.DISCOVER;
                        // Example: a stored "discover" matches DISCOVER by name, ignoring case,
                        // and the scan stops at the first match. For a NULL column, equals against
                        // null is false for every constant, so the value stays null.
                        for (ImpressionContextType candidate : ImpressionContextType.values()) {
                            if (StringsKt.equals(candidate.name(), _tmpContextTypeName, true)) {
                                _tmpContextType = candidate;
                                break;
                            }
                        }
                        final int _tmpItemStock = cursor.getInt(_cursorIndexOfItemStock);
                        final String _tmpDiscoverBucketId = cursor.getString(_cursorIndexOfDiscoverBucketId);
                        final Integer _tmpItemPositionHorizontal;
                        // isNull is checked first, so a stored NULL position reads back as null
                        // rather than as a number.
                        if (cursor.isNull(_cursorIndexOfItemPositionHorizontal)) {
                            _tmpItemPositionHorizontal = null;
                        } else {
                            _tmpItemPositionHorizontal = cursor.getInt(_cursorIndexOfItemPositionHorizontal);
                        }
                        final Integer _tmpItemPositionVertical;
                        if (cursor.isNull(_cursorIndexOfItemPositionVertical)) {
                            _tmpItemPositionVertical = null;
                        } else {
                            _tmpItemPositionVertical = cursor.getInt(_cursorIndexOfItemPositionVertical);
                        }
                        final String _tmpCoverPictureId = cursor.getString(_cursorIndexOfCoverPictureId);
                        final String _tmpLogoPictureId = cursor.getString(_cursorIndexOfLogoPictureId);
                        final String _tmpDeeplinkId = cursor.getString(_cursorIndexOfDeeplinkId);
                        final String _tmpPlatform = cursor.getString(_cursorIndexOfPlatform);
                        final String _tmpVersion = cursor.getString(_cursorIndexOfVersion);
                        final String _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
                        final Impression _item = new Impression(_tmpSessionId,
                                _tmpTimeStampUtc,
                                _tmpTimeStampLocal,
                                _tmpItemId,
                                _tmpContextType,
                                _tmpItemStock,
                                _tmpDiscoverBucketId,
                                _tmpItemPositionHorizontal,
                                _tmpItemPositionVertical,
                                _tmpCoverPictureId,
                                _tmpLogoPictureId,
                                _tmpDeeplinkId,
                                _tmpPlatform,
                                _tmpVersion,
                                _tmpStoreName);
                        // The id is not a constructor argument, so it is set afterwards.
                        // deleteImpressions binds this id, so a read impression needs it to be
                        // deletable.
                        _item.id = cursor.getLong(_cursorIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                    // Returns the query, acquired outside the callable, to Room's pool once the
                    // cursor is closed.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteImpressions(final List<Impression> impressions, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple runs the delete once per impression, all inside this single
                    // transaction.
                    deleteAdapter.handleMultiple(impressions);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Empties the table. The number of deleted rows is not passed back to the caller.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
            }
        }, continuation);
    }

    // Runs the interface's default implementation inside a transaction
    @Override
    public Object getImpressions(final int amount, final Continuation<? super List<Impression>> continuation) {
        // withTransaction suspends until the block finishes, commits on success and rolls back if
        // the block throws. amount is passed through unchanged.
        return RoomDatabaseKt.withTransaction(this.database,
                new Function1<Continuation<? super List<Impression>>, Object>() {
                    @Override
                    public Object invoke(Continuation<? super List<Impression>> transactionContinuation) {
                        return ImpressionDao.DefaultImpls.getImpressions(ImpressionDao_Impl.this, amount,
                                transactionContinuation);
                    }
                }, continuation);
    }
}
