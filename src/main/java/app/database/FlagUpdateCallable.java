/*
 * Updates a row through the DAO's updateNeedsSyncStatement. The flag is bound at position 1 and
 * the id, or NULL, at position 2, and the statement then runs in a transaction on the DAO's
 * database.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class FlagUpdateCallable implements Callable {
    public final boolean flag;
    public final String id;
    public final OrderDao_Impl dao;

    public FlagUpdateCallable(OrderDao_Impl dao, boolean flag, String id) {
        this.dao = dao;
        this.flag = flag;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement stmt = this.dao.updateNeedsSyncStatement.acquire();
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        stmt.bindLong(1, this.flag ? 1 : 0);
        String str = this.id;
        if (str == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, str);
        }
        this.dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Released after endTransaction, so the shared statement goes back even when the
            // update throws.
            this.dao.updateNeedsSyncStatement.release(stmt);
        }
    }
}
