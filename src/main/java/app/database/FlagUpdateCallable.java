package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds the flag to the first placeholder of updateNeedsSyncStatement and the id to the second,
 * then runs the update in a transaction.
 */
public class FlagUpdateCallable implements Callable {
    public final boolean flag;
    public final String id;
    public final OrderDao_Impl this$0;

    public FlagUpdateCallable(OrderDao_Impl this$0, boolean z, String str) {
        this.this$0 = this$0;
        this.flag = z;
        this.id = str;
    }

    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement stmt = this.this$0.updateNeedsSyncStatement.acquire();
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(1, this.flag ? 1 : 0);
        String str = this.id;
        // A null id binds NULL, which matches no row, so nothing is updated.
        if (str == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, str);
        }
        this.this$0.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.database.endTransaction();
            // The shared statement is returned even when the update throws.
            this.this$0.updateNeedsSyncStatement.release(stmt);
        }
    }
}
