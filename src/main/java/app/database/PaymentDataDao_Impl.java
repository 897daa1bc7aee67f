/*
 * Upserts payment records into the paymentdata table through Room, storing each record's payment
 * id with its PaymentState serialized to JSON. insert is a suspending call that CoroutinesRoom
 * runs inside an explicit transaction. The adapter built in the constructor does the column
 * binding each time.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.Converters;
import app.checkout.payment.PaymentState;

import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

public final class PaymentDataDao_Impl implements PaymentDataDao {
    public final RoomDatabase database;

    public final Converters converters = new Converters();

    /**
     * INSERT OR REPLACE: a record that clashes with a stored row on a unique key replaces it, so
     * saving a payment again overwrites its stored state.
     */
    public final EntityInsertionAdapter<PaymentDataRecord> insertionAdapter;

    public PaymentDataDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PaymentDataRecord>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `paymentdata` (`paymentId`,`state`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final PaymentDataRecord entity) {
                if (entity.paymentId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.paymentId);
                }
                // The converters object supplies the Json instance used below, so it must be
                // present.
                Objects.requireNonNull(converters);
                final PaymentState state = entity.state;
                // A null state throws here before any SQL runs. The insert callable then fails,
                // and its transaction is rolled back.
                Intrinsics.checkNotNullParameter(state, "paymentState");
                // The state is stored as its JSON form
                final Json json = converters.json;
                // The column holds JSON from the converters' Json, which has the contextual
                // serializers of the states. Reading it back needs the same serializer and Json
                // settings, or decoding can fail.
                final String tmp = json.encodeToString(PaymentState.Companion.serializer(), state);
                // Bound with bindString unconditionally, because encodeToString returns a non-null
                // String.
                statement.bindString(2, tmp);
            }
        };
    }

    @Override
    public Object insert(final PaymentDataRecord paymentDataRecord,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An exception from insert, including one from the JSON encoding in bind,
                    // skips setTransactionSuccessful, so endTransaction rolls back.
                    insertionAdapter.insert(paymentDataRecord);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
