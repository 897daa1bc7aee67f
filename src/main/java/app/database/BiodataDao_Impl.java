/*
 * Stores, reads and deletes biodata rows, each an id with a secret string, through Room. Each
 * operation is a suspend call that CoroutinesRoom runs on a background executor. The constructor
 * builds one insertion adapter and one shared delete statement, and later calls reuse both.
 * getSecret instead acquires a fresh pooled query on each call. Both writes run inside a
 * transaction begun and ended on the database, so a failure before setTransactionSuccessful rolls
 * the change back.
 */
package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.biodata.Biodata;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BiodataDao_Impl implements BiodataDao {
    public final RoomDatabase database;

    /**
     * Binds a Biodata into an upsert. With INSERT OR REPLACE, a row that clashes on a unique key
     * is replaced rather than causing a failure.
     */
    public final EntityInsertionAdapter<Biodata> insertionAdapter;

    /**
     * One compiled delete statement shared across calls. Each user must acquire it and release it
     * afterwards so the next caller can reuse it.
     */
    public final SharedSQLiteStatement deleteStatement;

    public BiodataDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Biodata>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `biodata` (`id`,`secret`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Biodata entity) {
                // A null id or secret is bound as SQL NULL. Positions 1 and 2 follow the column
                // order in the query above.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.secret == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.secret);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM biodata WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(final Biodata biodata, final Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the callable on its transaction executor, because it
        // writes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BiodataDao_Impl.this.database.beginTransaction();
                try {
                    BiodataDao_Impl.this.insertionAdapter.insert(biodata);
                    BiodataDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Running endTransaction in finally commits only if setTransactionSuccessful
                    // was reached. An exception from insert skips that call, and the insert is
                    // rolled back.
                    BiodataDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSecret(final String id, final Continuation<? super String> continuation) {
        // The query is acquired and bound before the coroutine starts. The finally block below
        // releases it exactly once.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT secret FROM biodata WHERE id = ?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor cursor = DBUtil.query(BiodataDao_Impl.this.database, statement, false, null);
                try {
                    String result = null;
                    // Only the first row is read. If no row matches, or its secret is NULL, the
                    // result is null; for example, getSecret("a") on an empty table returns null.
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    // The cursor is closed before the query goes back to Room's pool; without the
                    // release the pooled query would never be returned.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired and bound inside the callable, so binding and
                // execution happen on the same worker. It is released in finally after the
                // transaction ends, even if the delete throws.
                final SupportSQLiteStatement stmt = BiodataDao_Impl.this.deleteStatement.acquire();
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, id);
                }
                BiodataDao_Impl.this.database.beginTransaction();
                try {
                    // Deleting an id that has no row changes nothing and raises no error.
                    stmt.executeUpdateDelete();
                    BiodataDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BiodataDao_Impl.this.database.endTransaction();
                    BiodataDao_Impl.this.deleteStatement.release(stmt);
                }
            }
        }, continuation);
    }
}
