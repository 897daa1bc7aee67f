/*
 * Backs LocalDatabase with Room's runtime. createOpenHelper wires a RoomOpenHelper delegate that
 * does four jobs: it builds the tables from LocalDatabase's column strings, drops them, passes
 * lifecycle events to the registered callbacks, and checks column names after a migration. The
 * four table names also appear in the invalidation tracker and in clearAllTables, so a new table
 * must be added in each place. Each DAO getter builds its DAO on first use and returns that same
 * instance afterwards.
 */
package com.app.tgtg.gateway.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.BiodataDao;
import app.database.BiodataDao_Impl;
import app.database.ImpressionDao;
import app.database.ImpressionDao_Impl;
import app.database.OrderDao;
import app.database.OrderDao_Impl;
import app.database.PaymentDataDao;
import app.database.PaymentDataDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * LocalDatabase as Room's generator writes it: the open helper that creates the four tables, and
 * one lazily built DAO of each kind.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * Each DAO field is volatile so that the unlocked first check in its getter sees a fully built
     * DAO. Each field stays null until its getter is first called.
     */
    private volatile OrderDao _orderDao;

    private volatile ImpressionDao _impressionDao;

    private volatile BiodataDao _biodataDao;

    private volatile PaymentDataDao _paymentDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate opens at VERSION. The hash is passed twice, as the identity hash expected
        // now and as the legacy hash that is also accepted.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(LocalDatabase.VERSION) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Uses the same strings as the migrations and onValidateSchema, so a new file and
                // a migrated file come from one definition.
                db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (" + LocalDatabase.ORDER_COLUMNS + ")");
                db.execSQL("CREATE TABLE IF NOT EXISTS `impressions` (" + LocalDatabase.IMPRESSION_COLUMNS + ")");
                db.execSQL("CREATE TABLE IF NOT EXISTS `biodata` (" + LocalDatabase.BIODATA_COLUMNS + ")");
                db.execSQL("CREATE TABLE IF NOT EXISTS `paymentdata` (" + LocalDatabase.PAYMENT_DATA_COLUMNS + ")");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row, and each create
                // overwrites it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `orders`");
                db.execSQL("DROP TABLE IF EXISTS `impressions`");
                db.execSQL("DROP TABLE IF EXISTS `biodata`");
                db.execSQL("DROP TABLE IF EXISTS `paymentdata`");
                // Callbacks hear of a destructive migration only after all four tables are gone;
                // mCallbacks is null when none were registered.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Sets mDatabase and starts invalidation tracking before the callbacks' onOpen
                // runs, so a callback that queries finds both ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            /** After a migration each table must have the columns the DAOs write and read. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The expected names come from the column strings. For BIODATA_COLUMNS, the
                // pattern matches `id` TEXT and `secret` TEXT but not PRIMARY KEY(`id`), giving
                // {id, secret}. Only names are compared, not types or nullability.
                final String[][] _tables = {{"orders", LocalDatabase.ORDER_COLUMNS}, {"impressions", LocalDatabase.IMPRESSION_COLUMNS},
                        {"biodata", LocalDatabase.BIODATA_COLUMNS}, {"paymentdata", LocalDatabase.PAYMENT_DATA_COLUMNS}};
                for (String[] _table : _tables) {
                    final Set<String> _expected = new HashSet<>();
                    final Matcher _column = Pattern.compile("`(\\w+)` [A-Z]").matcher(_table[1]);
                    while (_column.find()) {
                        _expected.add(_column.group(1));
                    }
                    final Set<String> _found = TableInfo.read(db, _table[0]).columns.keySet();
                    // Set equality, so a missing column fails and so does an extra one. The tables
                    // are checked in array order, and the first mismatch ends the check.
                    if (!_found.equals(_expected)) {
                        // A false result makes Room fail the open, with this text naming the table
                        // and both column sets.
                        return new RoomOpenHelper.ValidationResult(false, _table[0] + ".\n Expected:\n" + _expected + "\n Found:\n" + _found);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Kept in room_master_table and checked on open, so a file of another schema under the same
     * version does not open; it changes whenever the tables do.
     */
    private static final String IDENTITY_HASH = "74e5a852436605f277a1823158dec871";

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These tables have no FTS shadow tables and there are no views, so both maps are empty.
        // The tracked names must match the CREATE statements exactly.
        final Map<String, String> _shadowTablesMap = new HashMap<>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "orders", "impressions", "biodata", "paymentdata");
    }

    @Override
    public void clearAllTables() {
        // Rejects a call on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together. If one throws, setTransactionSuccessful is skipped
            // and endTransaction rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `orders`");
            _db.execSQL("DELETE FROM `impressions`");
            _db.execSQL("DELETE FROM `biodata`");
            _db.execSQL("DELETE FROM `paymentdata`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint writes the WAL into the main file so that VACUUM can then shrink
            // it. VACUUM is skipped while an outer transaction is still open, because SQLite
            // cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAOs build their converters themselves; none is handed in through the builder.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(OrderDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ImpressionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BiodataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PaymentDataDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public OrderDao orderDao() {
        // Double-checked locking: the common path returns without taking the lock, and the second
        // null check inside the lock stops two threads from each building a DAO. The other three
        // getters follow the same pattern.
        if (_orderDao != null) {
            return _orderDao;
        }
        synchronized (this) {
            if (_orderDao == null) {
                _orderDao = new OrderDao_Impl(this);
            }
            return _orderDao;
        }
    }

    @Override
    public ImpressionDao impressionDao() {
        if (_impressionDao != null) {
            return _impressionDao;
        }
        synchronized (this) {
            if (_impressionDao == null) {
                _impressionDao = new ImpressionDao_Impl(this);
            }
            return _impressionDao;
        }
    }

    @Override
    public BiodataDao biodataAccess() {
        if (_biodataDao != null) {
            return _biodataDao;
        }
        synchronized (this) {
            if (_biodataDao == null) {
                _biodataDao = new BiodataDao_Impl(this);
            }
            return _biodataDao;
        }
    }

    @Override
    public PaymentDataDao cartDao() {
        if (_paymentDataDao != null) {
            return _paymentDataDao;
        }
        synchronized (this) {
            if (_paymentDataDao == null) {
                _paymentDataDao = new PaymentDataDao_Impl(this);
            }
            return _paymentDataDao;
        }
    }
}
