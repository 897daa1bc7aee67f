/*
 * Exercises the app's database and its DAOs through the same component the app builds. Orders,
 * queued impressions, biodata secrets and saved payment states are written and read back, and a
 * hand-built version-7 file is opened to check that it migrates. Suspending DAO methods are called
 * from Java by handing each one the continuation that runBlocking supplies.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.tgtg.MainApplication;
import com.app.tgtg.gateway.local.LocalDatabase;
import com.app.tgtg.model.remote.Order;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.StoreLocation;
import com.app.tgtg.model.remote.order.OrderState;
import com.app.tgtg.model.remote.payment.Price;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.analytics.Converters;
import app.analytics.Impression;
import app.analytics.ImpressionContextType;
import app.biodata.Biodata;
import app.bootstrap.AppComponent;
import app.checkout.payment.PaymentState;
import app.checkout.payment.ThrownState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/** The database as the app component builds it. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /**
     * The application's generated component, cast to AppComponent to reach its providers and DAO
     * factories.
     */
    private static AppComponent component() {
        return (AppComponent) ((MainApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    private static LocalDatabase database() {
        // The database is obtained through the component's provider, the same way the app gets it.
        return component().localDatabaseProvider.get();
    }

    /** Runs a suspending DAO call to its result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Function1<Continuation, Object> call) throws InterruptedException {
        // The Java lambda is the suspend block. runBlocking hands it a continuation, which goes to
        // the DAO call, and waits until that call's result is ready. The result is then cast to
        // whatever type the caller assigns it to.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    /**
     * Builds an order with the given id and state. Every other field is a fixed value, so orders
     * made here differ only in these two.
     */
    private static Order order(String id, OrderState state) {
        return new Order(null, null, null, null, false, com.app.tgtg.model.remote.item.response.PackagingOptions.BAG_ALLOWED,
                false, null, null, "item-1", null, "Bag", null, new StoreLocation(null, "Back door", new LatLngInfo(55.6, 12.5)),
                new Price("DKK", 2, 3900), null, null, null, null, 1, null, id, null, state, null, "store-1", null, "Bakery",
                "2024-05-01T10:00:00Z", null, false, false, false, null, false, false);
    }

    /**
     * Impressions made here differ only in item id and context type. A test below expects the
     * database to give each stored one a positive id.
     */
    private static Impression impression(String itemId, ImpressionContextType contextType) {
        return new Impression("session", "2024-05-01T10:00:00Z", "2024-05-01T12:00:00", itemId, contextType, 3, null, 1,
                null, null, null, null, "android", "1.0", "Bakery");
    }

    @Test
    public void orderIsInsertedListedAsActiveUpdatedAndDeleted() throws Exception {
        OrderDao orders = database().orderDao();
        Order order = order("r-1", OrderState.ACTIVE);

        run(c -> orders.insertOrder(order, c));
        // An ACTIVE order must appear, on its own, in the active list.
        assertEquals(Arrays.asList(order), run(orders::getActiveOrders));

        // The update must report exactly one changed row. The order then drops out of the active
        // list but is still found by id with its new state.
        assertEquals(1, (int) run(c -> orders.updateOrderState("r-1", OrderState.REDEEMED, c)));
        assertEquals(Arrays.asList(), run(orders::getActiveOrders));
        Order updated = run(c -> orders.getOrderById("r-1", c));
        assertEquals(OrderState.REDEEMED, updated.getState());

        // Deleting by the order object removes the row, so the lookup by id gives null.
        run(c -> orders.deleteOrder(order, c));
        assertNull(run(c -> orders.getOrderById("r-1", c)));
    }

    @Test
    public void impressionsAreQueuedReadAsBatchAndDeleted() throws Exception {
        ImpressionDao impressions = database().impressionDao();
        run(c -> impressions.insertAll(Arrays.asList(impression("a", ImpressionContextType.MAP),
                impression("b", ImpressionContextType.LIST), impression("c", ImpressionContextType.DETAIL)), c));

        // A limit of 2 returns two of the three queued impressions. Deleting that batch must leave
        // exactly one, read back with a limit above what remains.
        List<Impression> batch = run(c -> impressions.getImpressions(2, c));
        assertEquals(2, batch.size());
        run(c -> impressions.deleteImpressions(batch, c));

        List<Impression> left = run(c -> impressions.getImpressions(10, c));
        assertEquals(1, left.size());
        // A positive id shows the row's key was generated when it was inserted.
        assertTrue(left.get(0).id > 0);
    }

    @Test
    public void biodataSecretIsStoredReadAndDeleted() throws Exception {
        // provideReceiptDao supplies the biodata DAO.
        BiodataDao biodata = component().provideReceiptDao();

        run(c -> biodata.insert(new Biodata("card-1", "secret"), c));
        // The secret is looked up by the card id it was stored under.
        assertEquals("secret", run(c -> biodata.getSecret("card-1", c)));

        run(c -> biodata.deleteById("card-1", c));
        // After deletion by id, the same lookup gives null.
        assertNull(run(c -> biodata.getSecret("card-1", c)));
    }

    @Test
    public void paymentStateIsSavedAsItsJsonRow() throws Exception {
        // provideCartDao supplies the payment-data DAO.
        PaymentDataDao payments = component().provideCartDao();

        // A ThrownState carrying an exception is saved, to check that even a throwable survives
        // the JSON column.
        run(c -> payments.insert(new PaymentDataRecord("pay-1", new ThrownState(new IllegalStateException("declined"))), c));

        // The raw column is read with SQL rather than through the DAO, so the check is on the
        // stored text. Decoding it with the app's Converters json must give back the exception's
        // message.
        try (Cursor row = database().query("SELECT state FROM paymentdata WHERE paymentId = ?", new Object[] {"pay-1"})) {
            assertTrue(row.moveToFirst());
            PaymentState state = new Converters().json.decodeFromString(PaymentState.Companion.serializer(), row.getString(0));
            assertEquals("declined", ((ThrownState) state).getThrowable().getMessage());
        }
    }

    @Test
    public void impressionWithoutContextTypeReadsBackWithout() throws Exception {
        ImpressionDao impressions = database().impressionDao();
        // A null context type must be stored and read back as null, not replaced by a default.
        run(c -> impressions.insert(impression("a", null), c));

        List<Impression> read = run(c -> impressions.getImpressions(10, c));
        assertNull(read.get(0).contextType);
    }

    @Test
    public void orderStateAndRatingAreSetTogether() throws Exception {
        OrderDao orders = database().orderDao();
        run(c -> orders.insertOrder(order("r-2", OrderState.ACTIVE), c));

        // State and rated flag are set in one call. The lookups below filter on both, so only the
        // rated REDEEMED row may match.
        run(c -> orders.setOrderStateInTransaction("r-2", OrderState.REDEEMED, true, c));

        assertNull(run(c -> orders.getOrderByIdAndState("r-2", OrderState.REDEEMED, false, c)));
        Order rated = run(c -> orders.getOrderByIdAndState("r-2", OrderState.REDEEMED, true, c));
        assertTrue(rated.isRated());
    }

    @Test
    public void version7DatabaseIsMigratedWithItsOrders() throws Exception {
        // A version-7 receiptdb file is written before the component first opens the database, so
        // opening it must migrate up from that version.
        try (SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("receiptdb", 0, null)) {
            old.execSQL("CREATE TABLE orders (receiptId TEXT NOT NULL PRIMARY KEY, cancelUntil TEXT, confirmationEmail TEXT,"
                    + " isRated INTEGER NOT NULL, itemCollectionInfo TEXT, itemId TEXT, itemName TEXT, quantity INTEGER,"
                    + " state TEXT, storeBranch TEXT, storeId TEXT, storeName TEXT, timeOfPurchase TEXT, cover_currentUrl TEXT,"
                    + " cover_pictureId TEXT, logo_currentUrl TEXT, logo_pictureId TEXT, pickup_intervalStart TEXT,"
                    + " pickup_intervalEnd TEXT, information TEXT, streetAddress TEXT, city TEXT, county TEXT, postalCode TEXT,"
                    + " stateOrProvince TEXT, isoCode TEXT, countryName TEXT, latitude REAL, longitude REAL, currency TEXT,"
                    + " decimals INTEGER, minorUnits INTEGER)");
            // Only the key, the not-null isRated column and the state get values; this ACTIVE row
            // must survive the migration.
            old.execSQL("INSERT INTO orders (receiptId, isRated, state) VALUES ('r-7', 0, 'ACTIVE')");
            // setVersion writes SQLite's user_version, which the database opener compares with its
            // own version to decide whether to migrate.
            old.setVersion(7);
        }
        OrderDao orders = database().orderDao();

        // The migrated row must be read through the current schema, and a new order must then fit
        // beside it, making two active.
        List<Order> active = run(orders::getActiveOrders);
        assertEquals("r-7", active.get(0).getOrderId());
        run(c -> orders.insertOrder(order("r-8", OrderState.ACTIVE), c));
        assertEquals(2, ((List<?>) run(orders::getActiveOrders)).size());
    }
}
