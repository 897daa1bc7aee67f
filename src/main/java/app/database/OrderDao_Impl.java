/*
 * Stores and loads Order objects in the orders table through Room. On the write side, prepared
 * statements flatten each Order into 58 positional parameters. The nested pictures, pickup and
 * redeem intervals, location, address, country and four prices are spread over fixed column
 * positions. On the read side, three cursor loops rebuild the same nesting and turn a column group
 * that is wholly NULL back into a null object. Every public method runs through
 * CoroutinesRoom.execute or withTransaction so it can suspend, and each direct write opens, marks
 * and ends its own transaction. Column order in the SQL strings, the bind indexes and the cursor
 * column names must stay in step.
 */
package app.database;

import android.database.Cursor;

import com.app.tgtg.model.remote.Order;
import com.app.tgtg.model.remote.item.Address;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.PickupCountry;
import com.app.tgtg.model.remote.item.PickupInterval;
import com.app.tgtg.model.remote.item.Picture;
import com.app.tgtg.model.remote.item.StoreLocation;
import com.app.tgtg.model.remote.item.response.PackagingOptions;
import com.app.tgtg.model.remote.order.OrderState;
import com.app.tgtg.model.remote.payment.Price;

import data.TypeConverters;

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
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance is built per RoomDatabase. The constructor only creates the adapters and shared
 * statements; their SQL comes from the createQuery methods when a statement is needed. Every other
 * method reads these final fields and opens no state of its own beyond the pooled query or
 * statement it acquires and releases.
 */
public final class OrderDao_Impl implements OrderDao {
    /**
     * Every adapter and shared statement is created against this database. Each write method
     * begins, marks and ends transactions on it, and each read method runs its cursor query
     * through it.
     */
    public final RoomDatabase database;
    /**
     * Binds only position 1, the order id, so deleting an Order removes the row by receiptId and
     * ignores every other field of the object passed in.
     */
    public final EntityDeletionOrUpdateAdapter<Order> deleteAdapter;
    /**
     * Has no parameters, so nothing is bound before it runs. Running it removes every row of the
     * orders table in one statement.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Takes a raw receiptId string rather than an Order. It lets a caller delete a row without
     * first loading or constructing the full object.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Used by insertOrder to write all 58 columns. Its bind method and the column list in its SQL
     * must agree position by position.
     */
    public final EntityInsertionAdapter<Order> insertAdapter;
    /**
     * Its SQL takes the state text at position 1 and the receiptId at position 2. That is the
     * reverse of the argument order in updateOrderState, which binds them accordingly.
     */
    public final SharedSQLiteStatement setStateStatement;
    /**
     * Its SQL takes the needsSync value at position 1 and the receiptId at position 2, and changes
     * that single column for the matching row.
     */
    public final SharedSQLiteStatement updateNeedsSyncStatement;
    /**
     * Used by updateOrder. Its statement needs 59 bindings: the 58 column values in the same order
     * as the insert, then the receiptId for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<Order> updateAdapter;
    /**
     * A single converter instance shared by all bind and read paths. It turns salesTaxes, state
     * and packagingOption into stored text and back, so both directions of one field go through
     * the same object.
     */
    public final TypeConverters __typeConverters = new TypeConverters();
    /**
     * Builds the two entity adapters and the four shared statements up front. Each one only
     * supplies SQL and binding logic; nothing touches the database until a method acquires a
     * statement.
     */
    public OrderDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        // The insert adapter's bind fills positions 1 to 58 in the exact order of the column list
        // in its createQuery string. Reordering either one without the other would write values
        // into the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<Order>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Order value) {
                // Nullable strings follow one pattern: a null getter result binds SQL NULL,
                // anything else binds the text as is. For example, a missing cancelUntil becomes
                // NULL in column 1 and reads back as null.
                if (value.getCancelUntil() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCancelUntil());
                }
                if (value.getConfirmationEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getConfirmationEmail());
                }
                if (value.getFoodHandlingInstruction() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFoodHandlingInstruction());
                }
                if (value.getBuffetHandlingInstruction() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getBuffetHandlingInstruction());
                }
                // Primitive booleans are stored as integers, true as 1 and false as 0. The read
                // side treats any nonzero value as true.
                statement.bindLong(5, value.getCanUserSupplyPackaging() ? 1L : 0L);
                // The enum is stored as the text of its constant name. Reading goes back through
                // toPackagingOption, so that converter has to accept the same names this line
                // writes. A null option stores NULL.
                String packagingOption = value.getPackagingOption() == null ? null : value.getPackagingOption().name();
                if (packagingOption == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, packagingOption);
                }
                statement.bindLong(7, value.isRated() ? 1L : 0L);
                if (value.getItemCollectionInfo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getItemCollectionInfo());
                }
                if (value.getItemId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getItemId());
                }
                if (value.getItemName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getItemName());
                }
                // salesTaxes has no null branch here. Whatever string the converter returns for
                // the list is written straight into column 11, and the read side hands that text
                // back to toSalesTaxes.
                statement.bindString(11, OrderDao_Impl.this.__typeConverters.fromSalesTaxes(value.getSalesTaxes()));
                // quantity is a nullable Integer. Null stores NULL and any value is widened to a
                // long for binding; the read side checks isNull first so the NULL comes back as
                // null rather than 0.
                if (value.getQuantity() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getQuantity().intValue());
                }
                if (value.getOverallRating() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getOverallRating().intValue());
                }
                // The order id is written into the receiptId column at position 14. Every WHERE
                // clause in this class matches on receiptId, so this column is the one that
                // identifies a row for update and delete.
                if (value.getOrderId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getOrderId());
                }
                // The state goes through the converter before binding. A null result from
                // fromOrderState stores NULL, and getActiveOrders later filters on this exact
                // stored text.
                String state = OrderDao_Impl.this.__typeConverters.fromOrderState(value.getState());
                if (state == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, state);
                }
                if (value.getStoreBranch() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getStoreBranch());
                }
                if (value.getStoreId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getStoreId());
                }
                if (value.getStoreName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getStoreName());
                }
                if (value.getTimeOfPurchase() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getTimeOfPurchase());
                }
                // needsSync is declared here but only filled after the buffet and sales-tax flags
                // are bound. The same null-to-NULL, true-to-1, false-to-0 mapping is used as for
                // wouldBuyAgain.
                Integer needsSync = null;
                // wouldBuyAgain is a nullable Boolean and keeps three states in the column. Null
                // stores NULL, true stores 1 and false stores 0. This lets an unanswered value
                // stay distinct from an explicit no when read back.
                Integer wouldBuyAgain = value.getWouldBuyAgain() == null ? null : Integer.valueOf(value.getWouldBuyAgain().booleanValue() ? 1 : 0);
                if (wouldBuyAgain == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, wouldBuyAgain.intValue());
                }
                // These three flags are primitive booleans, so they always bind 1 or 0 and never
                // NULL.
                statement.bindLong(21, value.isBuffet() ? 1L : 0L);
                statement.bindLong(22, value.getCanShowBestBeforeExplainer() ? 1L : 0L);
                statement.bindLong(23, value.getShowSalesTaxes() ? 1L : 0L);
                // A null needsSync leaves the local at null, which binds NULL at position 24. true
                // binds 1 and false binds 0.
                if (value.getNeedsSync() != null) {
                    needsSync = Integer.valueOf(value.getNeedsSync().booleanValue() ? 1 : 0);
                }
                if (needsSync == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, needsSync.intValue());
                }
                // The two change flags are primitive booleans and, like positions 21 to 23, always
                // bind 1 or 0.
                statement.bindLong(25, value.getHasCollectionTimeChanged() ? 1L : 0L);
                statement.bindLong(26, value.getHasCollectionStateChanged() ? 1L : 0L);
                // A Picture fills two adjacent columns, URL then id. The same two-column layout
                // repeats for the item logo at 29 to 30 and the store logo at 57 to 58.
                Picture itemCoverImage = value.getItemCoverImage();
                if (itemCoverImage != null) {
                    if (itemCoverImage.getCurrentUrl() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, itemCoverImage.getCurrentUrl());
                    }
                    if (itemCoverImage.getPictureId() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, itemCoverImage.getPictureId());
                    }
                } else {
                    // A missing cover image writes NULL to both of its columns. The reader turns a
                    // pair of NULLs back into a null Picture. So a Picture whose URL and id are
                    // both null also comes back as null, not as an empty Picture.
                    statement.bindNull(27);
                    statement.bindNull(28);
                }
                Picture itemLogo = value.getItemLogo();
                if (itemLogo != null) {
                    if (itemLogo.getCurrentUrl() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, itemLogo.getCurrentUrl());
                    }
                    if (itemLogo.getPictureId() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, itemLogo.getPictureId());
                    }
                } else {
                    statement.bindNull(29);
                    statement.bindNull(30);
                }
                // The pickup interval occupies positions 31 and 32, start then end. A null
                // interval writes NULL to both.
                PickupInterval pickupInterval = value.getPickupInterval();
                if (pickupInterval != null) {
                    if (pickupInterval.getIntervalStart() == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, pickupInterval.getIntervalStart());
                    }
                    if (pickupInterval.getIntervalEnd() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, pickupInterval.getIntervalEnd());
                    }
                } else {
                    statement.bindNull(31);
                    statement.bindNull(32);
                }
                // The pickup location spans positions 33 to 42: information, the six address
                // columns plus the two country columns, then latitude and longitude. Each nested
                // level that is null writes NULL across the whole range it would have filled.
                StoreLocation pickupLocation = value.getPickupLocation();
                if (pickupLocation != null) {
                    if (pickupLocation.getInformation() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, pickupLocation.getInformation());
                    }
                    // The address fills 34 to 38 itself and hands 39 to 40 to its nested country.
                    // A null address therefore has to null all seven positions, as the else branch
                    // below does.
                    Address address = pickupLocation.getAddress();
                    if (address != null) {
                        if (address.getStreetAddress() == null) {
                            statement.bindNull(34);
                        } else {
                            statement.bindString(34, address.getStreetAddress());
                        }
                        if (address.getCity() == null) {
                            statement.bindNull(35);
                        } else {
                            statement.bindString(35, address.getCity());
                        }
                        if (address.getCounty() == null) {
                            statement.bindNull(36);
                        } else {
                            statement.bindString(36, address.getCounty());
                        }
                        if (address.getPostalCode() == null) {
                            statement.bindNull(37);
                        } else {
                            statement.bindString(37, address.getPostalCode());
                        }
                        if (address.getStateOrProvince() == null) {
                            statement.bindNull(38);
                        } else {
                            statement.bindString(38, address.getStateOrProvince());
                        }
                        // The nested country stores its ISO code at 39 and its name at 40. A null
                        // country writes NULL to both.
                        PickupCountry pickupCountry_ = address.getPickupCountry_();
                        if (pickupCountry_ != null) {
                            if (pickupCountry_.getIsoCode() == null) {
                                statement.bindNull(39);
                            } else {
                                statement.bindString(39, pickupCountry_.getIsoCode());
                            }
                            if (pickupCountry_.getCountryName() == null) {
                                statement.bindNull(40);
                            } else {
                                statement.bindString(40, pickupCountry_.getCountryName());
                            }
                        } else {
                            statement.bindNull(39);
                            statement.bindNull(40);
                        }
                    } else {
                        // A location without an address still binds information at 33 and
                        // coordinates at 41 to 42. Only the seven address and country slots are
                        // nulled here.
                        statement.bindNull(34);
                        statement.bindNull(35);
                        statement.bindNull(36);
                        statement.bindNull(37);
                        statement.bindNull(38);
                        statement.bindNull(39);
                        statement.bindNull(40);
                    }
                    // Coordinates are stored as two REAL columns. A null LatLngInfo writes NULL to
                    // both; otherwise both doubles are always bound, even when they are zero.
                    LatLngInfo latLngInfo = pickupLocation.getLatLngInfo();
                    if (latLngInfo != null) {
                        statement.bindDouble(41, latLngInfo.getLatitude());
                        statement.bindDouble(42, latLngInfo.getLongitude());
                    } else {
                        statement.bindNull(41);
                        statement.bindNull(42);
                    }
                } else {
                    // A missing pickup location nulls all ten of its columns, 33 through 42. This
                    // matches the ten-column all-NULL test the reader uses to return a null
                    // StoreLocation.
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                }
                // Each of the four Price objects uses three columns: currency text, decimals and
                // minor units. The base price sits at 43 to 45, followed by the excluding-tax,
                // including-tax and total-tax groups in blocks of three.
                Price price = value.getPrice();
                if (price != null) {
                    if (price.getCurrency() == null) {
                        statement.bindNull(43);
                    } else {
                        statement.bindString(43, price.getCurrency());
                    }
                    // When a Price exists, decimals and minor units are bound as plain numbers
                    // with no null branch. For example, a price with null currency, 2 decimals and
                    // 450 minor units writes NULL, 2, 450. It reads back as a Price because not
                    // all three columns are NULL.
                    statement.bindLong(44, price.getDecimals());
                    statement.bindLong(45, price.getMinorUnits());
                } else {
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                }
                // Same three-column layout as the base price, shifted to 46 to 48 and mapped to
                // the excl_tax_ prefixed columns.
                Price priceExcludingTaxes = value.getPriceExcludingTaxes();
                if (priceExcludingTaxes != null) {
                    if (priceExcludingTaxes.getCurrency() == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindString(46, priceExcludingTaxes.getCurrency());
                    }
                    statement.bindLong(47, priceExcludingTaxes.getDecimals());
                    statement.bindLong(48, priceExcludingTaxes.getMinorUnits());
                } else {
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                }
                // Including-tax price at 49 to 51, mapped to the incl_tax_ prefixed columns.
                Price priceIncludingTaxes = value.getPriceIncludingTaxes();
                if (priceIncludingTaxes != null) {
                    if (priceIncludingTaxes.getCurrency() == null) {
                        statement.bindNull(49);
                    } else {
                        statement.bindString(49, priceIncludingTaxes.getCurrency());
                    }
                    statement.bindLong(50, priceIncludingTaxes.getDecimals());
                    statement.bindLong(51, priceIncludingTaxes.getMinorUnits());
                } else {
                    statement.bindNull(49);
                    statement.bindNull(50);
                    statement.bindNull(51);
                }
                // Total applied taxes at 52 to 54, mapped to the total_tax_ prefixed columns.
                Price totalAppliedTaxes = value.getTotalAppliedTaxes();
                if (totalAppliedTaxes != null) {
                    if (totalAppliedTaxes.getCurrency() == null) {
                        statement.bindNull(52);
                    } else {
                        statement.bindString(52, totalAppliedTaxes.getCurrency());
                    }
                    statement.bindLong(53, totalAppliedTaxes.getDecimals());
                    statement.bindLong(54, totalAppliedTaxes.getMinorUnits());
                } else {
                    statement.bindNull(52);
                    statement.bindNull(53);
                    statement.bindNull(54);
                }
                // The redeem window reuses the PickupInterval type but is stored in its own
                // redeem_ prefixed columns at 55 and 56, separate from the pickup interval at 31
                // and 32.
                PickupInterval redeemInterval = value.getRedeemInterval();
                if (redeemInterval != null) {
                    if (redeemInterval.getIntervalStart() == null) {
                        statement.bindNull(55);
                    } else {
                        statement.bindString(55, redeemInterval.getIntervalStart());
                    }
                    if (redeemInterval.getIntervalEnd() == null) {
                        statement.bindNull(56);
                    } else {
                        statement.bindString(56, redeemInterval.getIntervalEnd());
                    }
                } else {
                    statement.bindNull(55);
                    statement.bindNull(56);
                }
                // The store logo fills the last two positions, 57 and 58, which close the column
                // list of the insert. The update statement adds its WHERE value after them.
                Picture storeLogo = value.getStoreLogo();
                if (storeLogo != null) {
                    if (storeLogo.getCurrentUrl() == null) {
                        statement.bindNull(57);
                    } else {
                        statement.bindString(57, storeLogo.getCurrentUrl());
                    }
                    if (storeLogo.getPictureId() == null) {
                        statement.bindNull(58);
                    } else {
                        statement.bindString(58, storeLogo.getPictureId());
                    }
                } else {
                    statement.bindNull(57);
                    statement.bindNull(58);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE makes SQLite delete a row that conflicts on a unique or primary key
                // constraint and insert the new one. Inserting an order that already exists
                // overwrites it instead of failing. The 58 question marks must match the 58 listed
                // columns.
                return "INSERT OR REPLACE INTO `orders` (`cancelUntil`,`confirmationEmail`,`foodHandlingInstruction`,`buffetHandlingInstruction`,`canUserSupplyPackaging`,`packagingOption`,`isRated`,`itemCollectionInfo`,`itemId`,`itemName`,`salesTaxes`,`quantity`,`overallRating`,`receiptId`,`state`,`storeBranch`,`storeId`,`storeName`,`timeOfPurchase`,`wouldBuyAgain`,`isBuffet`,`canShowBestBeforeExplainer`,`showSalesTaxes`,`needsSync`,`hasCollectionTimeChanged`,`hasCollectionStateChanged`,`cover_currentUrl`,`cover_pictureId`,`logo_currentUrl`,`logo_pictureId`,`pickup_intervalStart`,`pickup_intervalEnd`,`information`,`streetAddress`,`city`,`county`,`postalCode`,`stateOrProvince`,`isoCode`,`countryName`,`latitude`,`longitude`,`currency`,`decimals`,`minorUnits`,`excl_tax_currency`,`excl_tax_decimals`,`excl_tax_minorUnits`,`incl_tax_currency`,`incl_tax_decimals`,`incl_tax_minorUnits`,`total_tax_currency`,`total_tax_decimals`,`total_tax_minorUnits`,`redeem_intervalStart`,`redeem_intervalEnd`,`store_logo_currentUrl`,`store_logo_pictureId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The delete adapter needs only the id, so its bind looks at getOrderId alone and ignores
        // every other field of the Order.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Order>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, Order value) {
                // A null id binds NULL, and a comparison with NULL is never true in SQL. Deleting
                // an Order whose id is null therefore matches no row.
                if (value.getOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getOrderId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `orders` WHERE `receiptId` = ?";
            }
        };
        // The update adapter binds the same 58 values as the insert in the same order, plus one
        // more for the row to match. Any field added to the insert bind has to be added here at
        // the same position.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Order>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, Order value) {
                if (value.getCancelUntil() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCancelUntil());
                }
                if (value.getConfirmationEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getConfirmationEmail());
                }
                if (value.getFoodHandlingInstruction() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFoodHandlingInstruction());
                }
                if (value.getBuffetHandlingInstruction() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getBuffetHandlingInstruction());
                }
                statement.bindLong(5, value.getCanUserSupplyPackaging() ? 1L : 0L);
                String packagingOption = value.getPackagingOption() == null ? null : value.getPackagingOption().name();
                if (packagingOption == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, packagingOption);
                }
                statement.bindLong(7, value.isRated() ? 1L : 0L);
                if (value.getItemCollectionInfo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getItemCollectionInfo());
                }
                if (value.getItemId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getItemId());
                }
                if (value.getItemName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getItemName());
                }
                statement.bindString(11, OrderDao_Impl.this.__typeConverters.fromSalesTaxes(value.getSalesTaxes()));
                if (value.getQuantity() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getQuantity().intValue());
                }
                if (value.getOverallRating() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getOverallRating().intValue());
                }
                // receiptId is also part of the SET list. The column is rewritten with the same id
                // used in the WHERE clause, so the value in the row does not change.
                if (value.getOrderId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getOrderId());
                }
                String state = OrderDao_Impl.this.__typeConverters.fromOrderState(value.getState());
                if (state == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, state);
                }
                if (value.getStoreBranch() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getStoreBranch());
                }
                if (value.getStoreId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getStoreId());
                }
                if (value.getStoreName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getStoreName());
                }
                if (value.getTimeOfPurchase() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getTimeOfPurchase());
                }
                Integer needsSync = null;
                Integer wouldBuyAgain = value.getWouldBuyAgain() == null ? null : Integer.valueOf(value.getWouldBuyAgain().booleanValue() ? 1 : 0);
                if (wouldBuyAgain == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, wouldBuyAgain.intValue());
                }
                statement.bindLong(21, value.isBuffet() ? 1L : 0L);
                statement.bindLong(22, value.getCanShowBestBeforeExplainer() ? 1L : 0L);
                statement.bindLong(23, value.getShowSalesTaxes() ? 1L : 0L);
                if (value.getNeedsSync() != null) {
                    needsSync = Integer.valueOf(value.getNeedsSync().booleanValue() ? 1 : 0);
                }
                if (needsSync == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, needsSync.intValue());
                }
                statement.bindLong(25, value.getHasCollectionTimeChanged() ? 1L : 0L);
                statement.bindLong(26, value.getHasCollectionStateChanged() ? 1L : 0L);
                Picture itemCoverImage = value.getItemCoverImage();
                if (itemCoverImage != null) {
                    if (itemCoverImage.getCurrentUrl() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, itemCoverImage.getCurrentUrl());
                    }
                    if (itemCoverImage.getPictureId() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, itemCoverImage.getPictureId());
                    }
                } else {
                    statement.bindNull(27);
                    statement.bindNull(28);
                }
                Picture itemLogo = value.getItemLogo();
                if (itemLogo != null) {
                    if (itemLogo.getCurrentUrl() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, itemLogo.getCurrentUrl());
                    }
                    if (itemLogo.getPictureId() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, itemLogo.getPictureId());
                    }
                } else {
                    statement.bindNull(29);
                    statement.bindNull(30);
                }
                PickupInterval pickupInterval = value.getPickupInterval();
                if (pickupInterval != null) {
                    if (pickupInterval.getIntervalStart() == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, pickupInterval.getIntervalStart());
                    }
                    if (pickupInterval.getIntervalEnd() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, pickupInterval.getIntervalEnd());
                    }
                } else {
                    statement.bindNull(31);
                    statement.bindNull(32);
                }
                StoreLocation pickupLocation = value.getPickupLocation();
                if (pickupLocation != null) {
                    if (pickupLocation.getInformation() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, pickupLocation.getInformation());
                    }
                    Address address = pickupLocation.getAddress();
                    if (address != null) {
                        if (address.getStreetAddress() == null) {
                            statement.bindNull(34);
                        } else {
                            statement.bindString(34, address.getStreetAddress());
                        }
                        if (address.getCity() == null) {
                            statement.bindNull(35);
                        } else {
                            statement.bindString(35, address.getCity());
                        }
                        if (address.getCounty() == null) {
                            statement.bindNull(36);
                        } else {
                            statement.bindString(36, address.getCounty());
                        }
                        if (address.getPostalCode() == null) {
                            statement.bindNull(37);
                        } else {
                            statement.bindString(37, address.getPostalCode());
                        }
                        if (address.getStateOrProvince() == null) {
                            statement.bindNull(38);
                        } else {
                            statement.bindString(38, address.getStateOrProvince());
                        }
                        PickupCountry pickupCountry_ = address.getPickupCountry_();
                        if (pickupCountry_ != null) {
                            if (pickupCountry_.getIsoCode() == null) {
                                statement.bindNull(39);
                            } else {
                                statement.bindString(39, pickupCountry_.getIsoCode());
                            }
                            if (pickupCountry_.getCountryName() == null) {
                                statement.bindNull(40);
                            } else {
                                statement.bindString(40, pickupCountry_.getCountryName());
                            }
                        } else {
                            statement.bindNull(39);
                            statement.bindNull(40);
                        }
                    } else {
                        statement.bindNull(34);
                        statement.bindNull(35);
                        statement.bindNull(36);
                        statement.bindNull(37);
                        statement.bindNull(38);
                        statement.bindNull(39);
                        statement.bindNull(40);
                    }
                    LatLngInfo latLngInfo = pickupLocation.getLatLngInfo();
                    if (latLngInfo != null) {
                        statement.bindDouble(41, latLngInfo.getLatitude());
                        statement.bindDouble(42, latLngInfo.getLongitude());
                    } else {
                        statement.bindNull(41);
                        statement.bindNull(42);
                    }
                } else {
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                }
                Price price = value.getPrice();
                if (price != null) {
                    if (price.getCurrency() == null) {
                        statement.bindNull(43);
                    } else {
                        statement.bindString(43, price.getCurrency());
                    }
                    statement.bindLong(44, price.getDecimals());
                    statement.bindLong(45, price.getMinorUnits());
                } else {
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                }
                Price priceExcludingTaxes = value.getPriceExcludingTaxes();
                if (priceExcludingTaxes != null) {
                    if (priceExcludingTaxes.getCurrency() == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindString(46, priceExcludingTaxes.getCurrency());
                    }
                    statement.bindLong(47, priceExcludingTaxes.getDecimals());
                    statement.bindLong(48, priceExcludingTaxes.getMinorUnits());
                } else {
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                }
                Price priceIncludingTaxes = value.getPriceIncludingTaxes();
                if (priceIncludingTaxes != null) {
                    if (priceIncludingTaxes.getCurrency() == null) {
                        statement.bindNull(49);
                    } else {
                        statement.bindString(49, priceIncludingTaxes.getCurrency());
                    }
                    statement.bindLong(50, priceIncludingTaxes.getDecimals());
                    statement.bindLong(51, priceIncludingTaxes.getMinorUnits());
                } else {
                    statement.bindNull(49);
                    statement.bindNull(50);
                    statement.bindNull(51);
                }
                Price totalAppliedTaxes = value.getTotalAppliedTaxes();
                if (totalAppliedTaxes != null) {
                    if (totalAppliedTaxes.getCurrency() == null) {
                        statement.bindNull(52);
                    } else {
                        statement.bindString(52, totalAppliedTaxes.getCurrency());
                    }
                    statement.bindLong(53, totalAppliedTaxes.getDecimals());
                    statement.bindLong(54, totalAppliedTaxes.getMinorUnits());
                } else {
                    statement.bindNull(52);
                    statement.bindNull(53);
                    statement.bindNull(54);
                }
                PickupInterval redeemInterval = value.getRedeemInterval();
                if (redeemInterval != null) {
                    if (redeemInterval.getIntervalStart() == null) {
                        statement.bindNull(55);
                    } else {
                        statement.bindString(55, redeemInterval.getIntervalStart());
                    }
                    if (redeemInterval.getIntervalEnd() == null) {
                        statement.bindNull(56);
                    } else {
                        statement.bindString(56, redeemInterval.getIntervalEnd());
                    }
                } else {
                    statement.bindNull(55);
                    statement.bindNull(56);
                }
                Picture storeLogo = value.getStoreLogo();
                if (storeLogo != null) {
                    if (storeLogo.getCurrentUrl() == null) {
                        statement.bindNull(57);
                    } else {
                        statement.bindString(57, storeLogo.getCurrentUrl());
                    }
                    if (storeLogo.getPictureId() == null) {
                        statement.bindNull(58);
                    } else {
                        statement.bindString(58, storeLogo.getPictureId());
                    }
                } else {
                    statement.bindNull(57);
                    statement.bindNull(58);
                }
                // The WHERE parameter comes last, at position 59, because it follows the 58 SET
                // placeholders in the SQL text. The id is therefore bound twice, at 14 and at 59.
                if (value.getOrderId() == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindString(59, value.getOrderId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT stops the statement on a constraint violation and raises an error. The
                // enclosing transaction in updateOrder is then ended without being marked
                // successful, so nothing is kept. An Order with no matching receiptId changes no
                // rows and raises no error.
                return "UPDATE OR ABORT `orders` SET `cancelUntil` = ?,`confirmationEmail` = ?,`foodHandlingInstruction` = ?,`buffetHandlingInstruction` = ?,`canUserSupplyPackaging` = ?,`packagingOption` = ?,`isRated` = ?,`itemCollectionInfo` = ?,`itemId` = ?,`itemName` = ?,`salesTaxes` = ?,`quantity` = ?,`overallRating` = ?,`receiptId` = ?,`state` = ?,`storeBranch` = ?,`storeId` = ?,`storeName` = ?,`timeOfPurchase` = ?,`wouldBuyAgain` = ?,`isBuffet` = ?,`canShowBestBeforeExplainer` = ?,`showSalesTaxes` = ?,`needsSync` = ?,`hasCollectionTimeChanged` = ?,`hasCollectionStateChanged` = ?,`cover_currentUrl` = ?,`cover_pictureId` = ?,`logo_currentUrl` = ?,`logo_pictureId` = ?,`pickup_intervalStart` = ?,`pickup_intervalEnd` = ?,`information` = ?,`streetAddress` = ?,`city` = ?,`county` = ?,`postalCode` = ?,`stateOrProvince` = ?,`isoCode` = ?,`countryName` = ?,`latitude` = ?,`longitude` = ?,`currency` = ?,`decimals` = ?,`minorUnits` = ?,`excl_tax_currency` = ?,`excl_tax_decimals` = ?,`excl_tax_minorUnits` = ?,`incl_tax_currency` = ?,`incl_tax_decimals` = ?,`incl_tax_minorUnits` = ?,`total_tax_currency` = ?,`total_tax_decimals` = ?,`total_tax_minorUnits` = ?,`redeem_intervalStart` = ?,`redeem_intervalEnd` = ?,`store_logo_currentUrl` = ?,`store_logo_pictureId` = ? WHERE `receiptId` = ?";
            }
        };
        // Shared statements are compiled once and reused. Each caller acquires the statement,
        // binds its parameters and releases it in a finally block, so the next caller gets a
        // statement it can bind afresh.
        this.setStateStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE orders SET state = ? WHERE receiptId = ?";
            }
        };
        // Parameter 1 is the sync flag and parameter 2 the receiptId. The statement touches only
        // the needsSync column of the matching row.
        this.updateNeedsSyncStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE orders SET needsSync = ? WHERE receiptId = ?";
            }
        };
        // Same effect as the delete adapter, but it takes a raw id string instead of an Order.
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM orders WHERE receiptId = ?";
            }
        };
        // Has no WHERE clause, so every row is deleted; there is nothing to bind.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM orders";
            }
        };
    }

    @Override // app.database.OrderDao
    public Object getOrders(Continuation<? super List<Order>> continuation) {
        // The 0 passed with the SQL is the placeholder count. This query has no parameters, and it
        // is released back to Room's pool in the finally below. The ordering compares the stored
        // timeOfPurchase strings as text, so rows come out newest first only when those strings
        // sort that way.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM orders ORDER BY timeOfPurchase DESC", 0);
        // The false argument marks this as a read that does not need a transaction. The write
        // methods below pass true.
        return CoroutinesRoom.execute(this.database, false, new Callable<List<Order>>() {
            @Override // java.util.concurrent.Callable
            public List<Order> call() throws Exception {
                // The false and null passed here are the copy and cancellation options of
                // DBUtil.query. The cursor is read directly and cannot be cancelled from here.
                Cursor cursor = DBUtil.query(OrderDao_Impl.this.database, query, false, null);
                try {
                    // Every column index is looked up by name before any row is read.
                    // getColumnIndexOrThrow throws if a column is absent, so a schema mismatch
                    // fails at once rather than yielding a half-filled Order.
                    int cancelUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelUntil");
                    int confirmationEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmationEmail");
                    int foodHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodHandlingInstruction");
                    int buffetHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buffetHandlingInstruction");
                    int canUserSupplyPackagingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canUserSupplyPackaging");
                    int packagingOptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packagingOption");
                    int isRatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRated");
                    int itemCollectionInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemCollectionInfo");
                    int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    int itemNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
                    int salesTaxesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salesTaxes");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int overallRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overallRating");
                    int receiptIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiptId");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int storeBranchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeBranch");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int storeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
                    int timeOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfPurchase");
                    int wouldBuyAgainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wouldBuyAgain");
                    int isBuffetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBuffet");
                    int canShowBestBeforeExplainerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canShowBestBeforeExplainer");
                    int showSalesTaxesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showSalesTaxes");
                    int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needsSync");
                    int hasCollectionTimeChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionTimeChanged");
                    int hasCollectionStateChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionStateChanged");
                    int coverCurrentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_currentUrl");
                    int coverPictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_pictureId");
                    int logoCurrentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_currentUrl");
                    int logoPictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_pictureId");
                    int pickupIntervalStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalStart");
                    int pickupIntervalEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalEnd");
                    int informationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "information");
                    int streetAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetAddress");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int countyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "county");
                    int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
                    int stateOrProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateOrProvince");
                    int isoCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
                    int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int decimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
                    int minorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minorUnits");
                    int exclTaxCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_currency");
                    int exclTaxDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_decimals");
                    int exclTaxMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_minorUnits");
                    int inclTaxCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_currency");
                    int inclTaxDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_decimals");
                    int inclTaxMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_minorUnits");
                    int totalTaxCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_currency");
                    int totalTaxDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_decimals");
                    int totalTaxMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_minorUnits");
                    int redeemIntervalStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalStart");
                    int redeemIntervalEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalEnd");
                    int storeLogoCurrentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_currentUrl");
                    int storeLogoPictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_pictureId");
                    // The list is sized to the cursor's row count up front. An empty table
                    // produces an empty list, not null.
                    ArrayList<Order> orders = new ArrayList<>(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each result row
                    // exactly once in the ORDER BY order.
                    while (cursor.moveToNext()) {
                        String cancelUntil = cursor.getString(cancelUntilIndex);
                        String confirmationEmail = cursor.getString(confirmationEmailIndex);
                        String foodHandlingInstruction = cursor.getString(foodHandlingInstructionIndex);
                        String buffetHandlingInstruction = cursor.getString(buffetHandlingInstructionIndex);
                        // Boolean columns read back as true for any nonzero integer. A value of 2
                        // written by some other path would still read as true.
                        boolean canUserSupplyPackaging = cursor.getInt(canUserSupplyPackagingIndex) != 0;
                        // The stored packaging text is handed to the converter, which decides how
                        // an unknown or NULL value maps back to PackagingOptions.
                        PackagingOptions packagingOption = OrderDao_Impl.this.__typeConverters.toPackagingOption(cursor.getString(packagingOptionIndex));
                        boolean isRated = cursor.getInt(isRatedIndex) != 0;
                        String itemCollectionInfo = cursor.getString(itemCollectionInfoIndex);
                        String itemId = cursor.getString(itemIdIndex);
                        String itemName = cursor.getString(itemNameIndex);
                        // The converter returns a raw ArrayList that is passed straight into the
                        // Order constructor as its salesTaxes argument.
                        ArrayList salesTaxes = OrderDao_Impl.this.__typeConverters.toSalesTaxes(cursor.getString(salesTaxesIndex));
                        // isNull is checked before getInt so that a NULL quantity becomes a null
                        // Integer instead of whatever getInt would return for NULL.
                        Integer quantity = cursor.isNull(quantityIndex) ? null : Integer.valueOf(cursor.getInt(quantityIndex));
                        Integer overallRating = cursor.isNull(overallRatingIndex) ? null : Integer.valueOf(cursor.getInt(overallRatingIndex));
                        String receiptId = cursor.getString(receiptIdIndex);
                        OrderState state = OrderDao_Impl.this.__typeConverters.toOrderState(cursor.getString(stateIndex));
                        String storeBranch = cursor.getString(storeBranchIndex);
                        String storeId = cursor.getString(storeIdIndex);
                        String storeName = cursor.getString(storeNameIndex);
                        String timeOfPurchase = cursor.getString(timeOfPurchaseIndex);
                        Integer wouldBuyAgainValue = cursor.isNull(wouldBuyAgainIndex) ? null : Integer.valueOf(cursor.getInt(wouldBuyAgainIndex));
                        // Restores the tri-state stored by the bind: NULL gives null, 0 gives
                        // false, and any other number gives true.
                        Boolean wouldBuyAgain = wouldBuyAgainValue == null ? null : Boolean.valueOf(wouldBuyAgainValue.intValue() != 0);
                        boolean isBuffet = cursor.getInt(isBuffetIndex) != 0;
                        boolean canShowBestBeforeExplainer = cursor.getInt(canShowBestBeforeExplainerIndex) != 0;
                        boolean showSalesTaxes = cursor.getInt(showSalesTaxesIndex) != 0;
                        Integer needsSyncValue = cursor.isNull(needsSyncIndex) ? null : Integer.valueOf(cursor.getInt(needsSyncIndex));
                        Boolean needsSync = needsSyncValue == null ? null : Boolean.valueOf(needsSyncValue.intValue() != 0);
                        boolean hasCollectionTimeChanged = cursor.getInt(hasCollectionTimeChangedIndex) != 0;
                        boolean hasCollectionStateChanged = cursor.getInt(hasCollectionStateChangedIndex) != 0;
                        // An embedded Picture is rebuilt only when at least one of its two columns
                        // is non-NULL. For example, a row with a URL but a NULL picture id yields
                        // a Picture whose id is null.
                        Picture itemCoverImage = (cursor.isNull(coverCurrentUrlIndex) && cursor.isNull(coverPictureIdIndex)) ? null : new Picture(cursor.getString(coverCurrentUrlIndex), cursor.getString(coverPictureIdIndex));
                        Picture itemLogo = (cursor.isNull(logoCurrentUrlIndex) && cursor.isNull(logoPictureIdIndex)) ? null : new Picture(cursor.getString(logoCurrentUrlIndex), cursor.getString(logoPictureIdIndex));
                        PickupInterval pickupInterval = (cursor.isNull(pickupIntervalStartIndex) && cursor.isNull(pickupIntervalEndIndex)) ? null : new PickupInterval(cursor.getString(pickupIntervalStartIndex), cursor.getString(pickupIntervalEndIndex));
                        StoreLocation pickupLocation;
                        // A StoreLocation is null only when all ten of its columns are NULL. If,
                        // say, only latitude and longitude are set, the else branch builds a
                        // StoreLocation with null information and null address but a LatLngInfo.
                        if (cursor.isNull(informationIndex) && cursor.isNull(streetAddressIndex) && cursor.isNull(cityIndex) && cursor.isNull(countyIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(stateOrProvinceIndex) && cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            pickupLocation = null;
                        } else {
                            String information = cursor.getString(informationIndex);
                            Address address;
                            // The address test covers seven columns, including the two country
                            // columns, because the country is nested inside the address. A row
                            // with only a country name still produces an Address, with null
                            // street, city and the rest.
                            if (cursor.isNull(streetAddressIndex) && cursor.isNull(cityIndex) && cursor.isNull(countyIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(stateOrProvinceIndex) && cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex)) {
                                address = null;
                            } else {
                                String streetAddress = cursor.getString(streetAddressIndex);
                                String city = cursor.getString(cityIndex);
                                String county = cursor.getString(countyIndex);
                                String postalCode = cursor.getString(postalCodeIndex);
                                String stateOrProvince = cursor.getString(stateOrProvinceIndex);
                                // The country is built only when its ISO code or name is non-NULL.
                                // Otherwise the Address receives a null country.
                                PickupCountry pickupCountry = (cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex)) ? null : new PickupCountry(cursor.getString(isoCodeIndex), cursor.getString(countryNameIndex));
                                address = new Address(streetAddress, city, pickupCountry, county, postalCode, stateOrProvince);
                            }
                            // Coordinates are read as doubles only when at least one of the two
                            // columns is non-NULL. A null LatLngInfo means both were stored as
                            // NULL.
                            LatLngInfo latLngInfo = (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) ? null : new LatLngInfo(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                            pickupLocation = new StoreLocation(address, information, latLngInfo);
                        }
                        // Each Price group becomes null only when currency, decimals and minor
                        // units are all NULL. Any non-NULL member of the three builds a Price from
                        // all three columns.
                        Price price = (cursor.isNull(currencyIndex) && cursor.isNull(decimalsIndex) && cursor.isNull(minorUnitsIndex)) ? null : new Price(cursor.getString(currencyIndex), cursor.getInt(decimalsIndex), cursor.getInt(minorUnitsIndex));
                        Price priceExcludingTaxes = (cursor.isNull(exclTaxCurrencyIndex) && cursor.isNull(exclTaxDecimalsIndex) && cursor.isNull(exclTaxMinorUnitsIndex)) ? null : new Price(cursor.getString(exclTaxCurrencyIndex), cursor.getInt(exclTaxDecimalsIndex), cursor.getInt(exclTaxMinorUnitsIndex));
                        Price priceIncludingTaxes = (cursor.isNull(inclTaxCurrencyIndex) && cursor.isNull(inclTaxDecimalsIndex) && cursor.isNull(inclTaxMinorUnitsIndex)) ? null : new Price(cursor.getString(inclTaxCurrencyIndex), cursor.getInt(inclTaxDecimalsIndex), cursor.getInt(inclTaxMinorUnitsIndex));
                        Price totalAppliedTaxes = (cursor.isNull(totalTaxCurrencyIndex) && cursor.isNull(totalTaxDecimalsIndex) && cursor.isNull(totalTaxMinorUnitsIndex)) ? null : new Price(cursor.getString(totalTaxCurrencyIndex), cursor.getInt(totalTaxDecimalsIndex), cursor.getInt(totalTaxMinorUnitsIndex));
                        PickupInterval redeemInterval = (cursor.isNull(redeemIntervalStartIndex) && cursor.isNull(redeemIntervalEndIndex)) ? null : new PickupInterval(cursor.getString(redeemIntervalStartIndex), cursor.getString(redeemIntervalEndIndex));
                        Picture storeLogo = (cursor.isNull(storeLogoCurrentUrlIndex) && cursor.isNull(storeLogoPictureIdIndex)) ? null : new Picture(cursor.getString(storeLogoCurrentUrlIndex), cursor.getString(storeLogoPictureIdIndex));
                        // The constructor's argument order differs from the column order; for
                        // example, itemCoverImage comes right after itemCollectionInfo here but
                        // sits at columns 27 and 28. Each value is passed by its local variable,
                        // not by column position.
                        orders.add(new Order(cancelUntil, confirmationEmail, foodHandlingInstruction, buffetHandlingInstruction, canUserSupplyPackaging, packagingOption, isRated, itemCollectionInfo, itemCoverImage, itemId, itemLogo, itemName, pickupInterval, pickupLocation, price, priceExcludingTaxes, priceIncludingTaxes, salesTaxes, totalAppliedTaxes, quantity, overallRating, receiptId, redeemInterval, state, storeBranch, storeId, storeLogo, storeName, timeOfPurchase, wouldBuyAgain, isBuffet, canShowBestBeforeExplainer, showSalesTaxes, needsSync, hasCollectionTimeChanged, hasCollectionStateChanged));
                    }
                    return orders;
                } finally {
                    // The cursor is closed and the pooled query released even when reading a row
                    // throws. Releasing the query lets RoomSQLiteQuery.acquire hand it out again.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object deleteOrder(final Order order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Each write opens its own transaction. setTransactionSuccessful is reached only
                // if the delete returns normally; if it throws, endTransaction in the finally
                // rolls the work back and the exception reaches the caller.
                OrderDao_Impl.this.database.beginTransaction();
                try {
                    // The adapter acquires its shared statement, binds the order's id at position
                    // 1, runs the delete and releases the statement. The affected-row count it
                    // returns is not kept here.
                    OrderDao_Impl.this.deleteAdapter.handle(order);
                    OrderDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object setOrderStateInTransaction(final String orderId, final OrderState state, final boolean isRated, Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside a database transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Continuation<? super Unit> innerContinuation) {
                // The inner continuation belongs to the transaction block, not to the caller.
                // Passing the outer continuation here would resume the caller before the
                // transaction finished. The DAO itself is passed so the default logic calls back
                // into these same methods.
                return OrderDao.DefaultImpls.setOrderStateInTransaction(OrderDao_Impl.this, orderId, state, isRated, innerContinuation);
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object deleteOrders(final List<Order> orders, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OrderDao_Impl.this.database.beginTransaction();
                try {
                    // handleMultiple binds and runs the delete once per order in the list. An
                    // empty list deletes nothing but still opens and commits the transaction.
                    OrderDao_Impl.this.deleteAdapter.handleMultiple(orders);
                    OrderDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object updateOrderState(final String orderId, final OrderState state, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                // The shared statement is acquired and bound before the transaction starts. The
                // finally below releases it after endTransaction, so it is returned to the pool on
                // both success and failure.
                SupportSQLiteStatement statement = OrderDao_Impl.this.setStateStatement.acquire();
                // The state goes through the same converter as the full-row bind, so the text
                // stored here matches what insertOrder and updateOrder would write for the same
                // state. A null converter result stores NULL.
                String stateValue = OrderDao_Impl.this.__typeConverters.fromOrderState(state);
                if (stateValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, stateValue);
                }
                String str = orderId;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                // Only the execution happens inside the transaction; binding needs no database
                // work. The row count is captured before setTransactionSuccessful so it can be
                // returned after the commit.
                OrderDao_Impl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows changed. The caller receives
                    // it boxed as an Integer through the continuation.
                    Integer updatedRows = Integer.valueOf(statement.executeUpdateDelete());
                    OrderDao_Impl.this.database.setTransactionSuccessful();
                    return updatedRows;
                } finally {
                    OrderDao_Impl.this.database.endTransaction();
                    OrderDao_Impl.this.setStateStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object updateNeedsSync(final String orderId, final boolean needsSync, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new FlagUpdateCallable(this, needsSync, orderId), continuation);
    }

    @Override // app.database.OrderDao
    public Object deleteOrderById(final String receiptId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = OrderDao_Impl.this.deleteByIdStatement.acquire();
                String str = receiptId;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                OrderDao_Impl.this.database.beginTransaction();
                try {
                    // The row count is discarded. Callers learn only that the call finished, not
                    // whether a row existed.
                    statement.executeUpdateDelete();
                    OrderDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDao_Impl.this.database.endTransaction();
                    OrderDao_Impl.this.deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object deleteAllOrders(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = OrderDao_Impl.this.deleteAllStatement.acquire();
                OrderDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    OrderDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDao_Impl.this.database.endTransaction();
                    OrderDao_Impl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object getOrderById(String receiptId, Continuation<? super Order> continuation) {
        // The 1 declares one placeholder. The bind below must fill position 1 before the Callable
        // runs the query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE receiptId = ?", 1);
        // A null id binds NULL. The WHERE test then matches no row and the method resumes with
        // null.
        if (receiptId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, receiptId);
        }
        return CoroutinesRoom.execute(this.database, false, new Callable<Order>() {
            @Override // java.util.concurrent.Callable
            public Order call() throws Exception {
                Order order;
                Cursor cursor = DBUtil.query(OrderDao_Impl.this.database, query, false, null);
                try {
                    int cancelUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelUntil");
                    int confirmationEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmationEmail");
                    int foodHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodHandlingInstruction");
                    int buffetHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buffetHandlingInstruction");
                    int canUserSupplyPackagingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canUserSupplyPackaging");
                    int packagingOptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packagingOption");
                    int isRatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRated");
                    int itemCollectionInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemCollectionInfo");
                    int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    int itemNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
                    int salesTaxesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salesTaxes");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int overallRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overallRating");
                    int receiptIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiptId");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int storeBranchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeBranch");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int storeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
                    int timeOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfPurchase");
                    int wouldBuyAgainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wouldBuyAgain");
                    int isBuffetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBuffet");
                    int canShowBestBeforeExplainerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canShowBestBeforeExplainer");
                    int showSalesTaxesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showSalesTaxes");
                    int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needsSync");
                    int hasCollectionTimeChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionTimeChanged");
                    int hasCollectionStateChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionStateChanged");
                    int coverCurrentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_currentUrl");
                    int coverPictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_pictureId");
                    int logoCurrentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_currentUrl");
                    int logoPictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_pictureId");
                    int pickupIntervalStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalStart");
                    int pickupIntervalEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalEnd");
                    int informationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "information");
                    int streetAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetAddress");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int countyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "county");
                    int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
                    int stateOrProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateOrProvince");
                    int isoCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
                    int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int decimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
                    int minorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minorUnits");
                    int exclTaxCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_currency");
                    int exclTaxDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_decimals");
                    int exclTaxMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_minorUnits");
                    int inclTaxCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_currency");
                    int inclTaxDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_decimals");
                    int inclTaxMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_minorUnits");
                    int totalTaxCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_currency");
                    int totalTaxDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_decimals");
                    int totalTaxMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_minorUnits");
                    int redeemIntervalStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalStart");
                    int redeemIntervalEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalEnd");
                    int storeLogoCurrentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_currentUrl");
                    int storeLogoPictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_pictureId");
                    // Only the first row is read. If several rows shared a receiptId, the rest
                    // would be ignored; an empty result leaves order null.
                    if (cursor.moveToFirst()) {
                        String cancelUntil = cursor.getString(cancelUntilIndex);
                        String confirmationEmail = cursor.getString(confirmationEmailIndex);
                        String foodHandlingInstruction = cursor.getString(foodHandlingInstructionIndex);
                        String buffetHandlingInstruction = cursor.getString(buffetHandlingInstructionIndex);
                        boolean canUserSupplyPackaging = cursor.getInt(canUserSupplyPackagingIndex) != 0;
                        PackagingOptions packagingOption = OrderDao_Impl.this.__typeConverters.toPackagingOption(cursor.getString(packagingOptionIndex));
                        boolean isRated = cursor.getInt(isRatedIndex) != 0;
                        String itemCollectionInfo = cursor.getString(itemCollectionInfoIndex);
                        String itemId = cursor.getString(itemIdIndex);
                        String itemName = cursor.getString(itemNameIndex);
                        ArrayList salesTaxes = OrderDao_Impl.this.__typeConverters.toSalesTaxes(cursor.getString(salesTaxesIndex));
                        Integer quantity = cursor.isNull(quantityIndex) ? null : Integer.valueOf(cursor.getInt(quantityIndex));
                        Integer overallRating = cursor.isNull(overallRatingIndex) ? null : Integer.valueOf(cursor.getInt(overallRatingIndex));
                        // Named orderReceiptId so it does not shadow the receiptId parameter of
                        // the enclosing method. It still feeds the Order's id slot just as
                        // receiptId does in the list readers.
                        String orderReceiptId = cursor.getString(receiptIdIndex);
                        OrderState state = OrderDao_Impl.this.__typeConverters.toOrderState(cursor.getString(stateIndex));
                        String storeBranch = cursor.getString(storeBranchIndex);
                        String storeId = cursor.getString(storeIdIndex);
                        String storeName = cursor.getString(storeNameIndex);
                        String timeOfPurchase = cursor.getString(timeOfPurchaseIndex);
                        Integer wouldBuyAgainValue = cursor.isNull(wouldBuyAgainIndex) ? null : Integer.valueOf(cursor.getInt(wouldBuyAgainIndex));
                        Boolean wouldBuyAgain = wouldBuyAgainValue == null ? null : Boolean.valueOf(wouldBuyAgainValue.intValue() != 0);
                        boolean isBuffet = cursor.getInt(isBuffetIndex) != 0;
                        boolean canShowBestBeforeExplainer = cursor.getInt(canShowBestBeforeExplainerIndex) != 0;
                        boolean showSalesTaxes = cursor.getInt(showSalesTaxesIndex) != 0;
                        Integer needsSyncValue = cursor.isNull(needsSyncIndex) ? null : Integer.valueOf(cursor.getInt(needsSyncIndex));
                        Boolean needsSync = needsSyncValue == null ? null : Boolean.valueOf(needsSyncValue.intValue() != 0);
                        boolean hasCollectionTimeChanged = cursor.getInt(hasCollectionTimeChangedIndex) != 0;
                        boolean hasCollectionStateChanged = cursor.getInt(hasCollectionStateChangedIndex) != 0;
                        Picture itemCoverImage = (cursor.isNull(coverCurrentUrlIndex) && cursor.isNull(coverPictureIdIndex)) ? null : new Picture(cursor.getString(coverCurrentUrlIndex), cursor.getString(coverPictureIdIndex));
                        Picture itemLogo = (cursor.isNull(logoCurrentUrlIndex) && cursor.isNull(logoPictureIdIndex)) ? null : new Picture(cursor.getString(logoCurrentUrlIndex), cursor.getString(logoPictureIdIndex));
                        PickupInterval pickupInterval = (cursor.isNull(pickupIntervalStartIndex) && cursor.isNull(pickupIntervalEndIndex)) ? null : new PickupInterval(cursor.getString(pickupIntervalStartIndex), cursor.getString(pickupIntervalEndIndex));
                        StoreLocation pickupLocation;
                        if (cursor.isNull(informationIndex) && cursor.isNull(streetAddressIndex) && cursor.isNull(cityIndex) && cursor.isNull(countyIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(stateOrProvinceIndex) && cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            pickupLocation = null;
                        } else {
                            String information = cursor.getString(informationIndex);
                            Address address;
                            if (cursor.isNull(streetAddressIndex) && cursor.isNull(cityIndex) && cursor.isNull(countyIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(stateOrProvinceIndex) && cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex)) {
                                address = null;
                            } else {
                                String streetAddress = cursor.getString(streetAddressIndex);
                                String city = cursor.getString(cityIndex);
                                String county = cursor.getString(countyIndex);
                                String postalCode = cursor.getString(postalCodeIndex);
                                String stateOrProvince = cursor.getString(stateOrProvinceIndex);
                                PickupCountry pickupCountry = (cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex)) ? null : new PickupCountry(cursor.getString(isoCodeIndex), cursor.getString(countryNameIndex));
                                address = new Address(streetAddress, city, pickupCountry, county, postalCode, stateOrProvince);
                            }
                            LatLngInfo latLngInfo = (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) ? null : new LatLngInfo(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                            pickupLocation = new StoreLocation(address, information, latLngInfo);
                        }
                        Price price = (cursor.isNull(currencyIndex) && cursor.isNull(decimalsIndex) && cursor.isNull(minorUnitsIndex)) ? null : new Price(cursor.getString(currencyIndex), cursor.getInt(decimalsIndex), cursor.getInt(minorUnitsIndex));
                        Price priceExcludingTaxes = (cursor.isNull(exclTaxCurrencyIndex) && cursor.isNull(exclTaxDecimalsIndex) && cursor.isNull(exclTaxMinorUnitsIndex)) ? null : new Price(cursor.getString(exclTaxCurrencyIndex), cursor.getInt(exclTaxDecimalsIndex), cursor.getInt(exclTaxMinorUnitsIndex));
                        Price priceIncludingTaxes = (cursor.isNull(inclTaxCurrencyIndex) && cursor.isNull(inclTaxDecimalsIndex) && cursor.isNull(inclTaxMinorUnitsIndex)) ? null : new Price(cursor.getString(inclTaxCurrencyIndex), cursor.getInt(inclTaxDecimalsIndex), cursor.getInt(inclTaxMinorUnitsIndex));
                        Price totalAppliedTaxes = (cursor.isNull(totalTaxCurrencyIndex) && cursor.isNull(totalTaxDecimalsIndex) && cursor.isNull(totalTaxMinorUnitsIndex)) ? null : new Price(cursor.getString(totalTaxCurrencyIndex), cursor.getInt(totalTaxDecimalsIndex), cursor.getInt(totalTaxMinorUnitsIndex));
                        PickupInterval redeemInterval = (cursor.isNull(redeemIntervalStartIndex) && cursor.isNull(redeemIntervalEndIndex)) ? null : new PickupInterval(cursor.getString(redeemIntervalStartIndex), cursor.getString(redeemIntervalEndIndex));
                        Picture storeLogo = (cursor.isNull(storeLogoCurrentUrlIndex) && cursor.isNull(storeLogoPictureIdIndex)) ? null : new Picture(cursor.getString(storeLogoCurrentUrlIndex), cursor.getString(storeLogoPictureIdIndex));
                        // The same column-to-constructor mapping as in getOrders. A change to
                        // Order's fields has to be repeated in this reader, in getOrders and in
                        // getActiveOrders.
                        order = new Order(cancelUntil, confirmationEmail, foodHandlingInstruction, buffetHandlingInstruction, canUserSupplyPackaging, packagingOption, isRated, itemCollectionInfo, itemCoverImage, itemId, itemLogo, itemName, pickupInterval, pickupLocation, price, priceExcludingTaxes, priceIncludingTaxes, salesTaxes, totalAppliedTaxes, quantity, overallRating, orderReceiptId, redeemInterval, state, storeBranch, storeId, storeLogo, storeName, timeOfPurchase, wouldBuyAgain, isBuffet, canShowBestBeforeExplainer, showSalesTaxes, needsSync, hasCollectionTimeChanged, hasCollectionStateChanged);
                    } else {
                        // No row found means a null result rather than an exception, so callers
                        // must handle null.
                        order = null;
                    }
                    return order;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object getOrderByIdAndState(String orderId, OrderState state, boolean isRated, Continuation<? super Order> continuation) {
        return OrderDao.DefaultImpls.getOrderByIdAndState(this, orderId, state, isRated, continuation);
    }

    @Override // app.database.OrderDao
    public Object getActiveOrders(Continuation<? super List<Order>> continuation) {
        // The filter compares raw column text, so it matches only rows where fromOrderState wrote
        // exactly ACTIVE. A state stored under any other spelling or case is left out. The query
        // has no parameters.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE state == 'ACTIVE'  ORDER BY timeOfPurchase DESC", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<Order>>() {
            @Override // java.util.concurrent.Callable
            public List<Order> call() throws Exception {
                Cursor cursor = DBUtil.query(OrderDao_Impl.this.database, query, false, null);
                try {
                    int cancelUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelUntil");
                    int confirmationEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmationEmail");
                    int foodHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodHandlingInstruction");
                    int buffetHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buffetHandlingInstruction");
                    int canUserSupplyPackagingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canUserSupplyPackaging");
                    int packagingOptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packagingOption");
                    int isRatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRated");
                    int itemCollectionInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemCollectionInfo");
                    int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    int itemNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
                    int salesTaxesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salesTaxes");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int overallRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overallRating");
                    int receiptIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiptId");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int storeBranchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeBranch");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int storeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
                    int timeOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfPurchase");
                    int wouldBuyAgainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wouldBuyAgain");
                    int isBuffetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBuffet");
                    int canShowBestBeforeExplainerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canShowBestBeforeExplainer");
                    int showSalesTaxesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showSalesTaxes");
                    int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needsSync");
                    int hasCollectionTimeChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionTimeChanged");
                    int hasCollectionStateChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionStateChanged");
                    int coverCurrentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_currentUrl");
                    int coverPictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_pictureId");
                    int logoCurrentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_currentUrl");
                    int logoPictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_pictureId");
                    int pickupIntervalStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalStart");
                    int pickupIntervalEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalEnd");
                    int informationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "information");
                    int streetAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetAddress");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int countyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "county");
                    int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
                    int stateOrProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateOrProvince");
                    int isoCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
                    int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int decimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
                    int minorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minorUnits");
                    int exclTaxCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_currency");
                    int exclTaxDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_decimals");
                    int exclTaxMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excl_tax_minorUnits");
                    int inclTaxCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_currency");
                    int inclTaxDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_decimals");
                    int inclTaxMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incl_tax_minorUnits");
                    int totalTaxCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_currency");
                    int totalTaxDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_decimals");
                    int totalTaxMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tax_minorUnits");
                    int redeemIntervalStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalStart");
                    int redeemIntervalEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalEnd");
                    int storeLogoCurrentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_currentUrl");
                    int storeLogoPictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_pictureId");
                    // Sized to the filtered row count. With no active orders, the result is an
                    // empty list.
                    ArrayList<Order> orders = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String cancelUntil = cursor.getString(cancelUntilIndex);
                        String confirmationEmail = cursor.getString(confirmationEmailIndex);
                        String foodHandlingInstruction = cursor.getString(foodHandlingInstructionIndex);
                        String buffetHandlingInstruction = cursor.getString(buffetHandlingInstructionIndex);
                        boolean canUserSupplyPackaging = cursor.getInt(canUserSupplyPackagingIndex) != 0;
                        PackagingOptions packagingOption = OrderDao_Impl.this.__typeConverters.toPackagingOption(cursor.getString(packagingOptionIndex));
                        boolean isRated = cursor.getInt(isRatedIndex) != 0;
                        String itemCollectionInfo = cursor.getString(itemCollectionInfoIndex);
                        String itemId = cursor.getString(itemIdIndex);
                        String itemName = cursor.getString(itemNameIndex);
                        ArrayList salesTaxes = OrderDao_Impl.this.__typeConverters.toSalesTaxes(cursor.getString(salesTaxesIndex));
                        Integer quantity = cursor.isNull(quantityIndex) ? null : Integer.valueOf(cursor.getInt(quantityIndex));
                        Integer overallRating = cursor.isNull(overallRatingIndex) ? null : Integer.valueOf(cursor.getInt(overallRatingIndex));
                        String receiptId = cursor.getString(receiptIdIndex);
                        OrderState state = OrderDao_Impl.this.__typeConverters.toOrderState(cursor.getString(stateIndex));
                        String storeBranch = cursor.getString(storeBranchIndex);
                        String storeId = cursor.getString(storeIdIndex);
                        String storeName = cursor.getString(storeNameIndex);
                        String timeOfPurchase = cursor.getString(timeOfPurchaseIndex);
                        Integer wouldBuyAgainValue = cursor.isNull(wouldBuyAgainIndex) ? null : Integer.valueOf(cursor.getInt(wouldBuyAgainIndex));
                        Boolean wouldBuyAgain = wouldBuyAgainValue == null ? null : Boolean.valueOf(wouldBuyAgainValue.intValue() != 0);
                        boolean isBuffet = cursor.getInt(isBuffetIndex) != 0;
                        boolean canShowBestBeforeExplainer = cursor.getInt(canShowBestBeforeExplainerIndex) != 0;
                        boolean showSalesTaxes = cursor.getInt(showSalesTaxesIndex) != 0;
                        Integer needsSyncValue = cursor.isNull(needsSyncIndex) ? null : Integer.valueOf(cursor.getInt(needsSyncIndex));
                        Boolean needsSync = needsSyncValue == null ? null : Boolean.valueOf(needsSyncValue.intValue() != 0);
                        boolean hasCollectionTimeChanged = cursor.getInt(hasCollectionTimeChangedIndex) != 0;
                        boolean hasCollectionStateChanged = cursor.getInt(hasCollectionStateChangedIndex) != 0;
                        Picture itemCoverImage = (cursor.isNull(coverCurrentUrlIndex) && cursor.isNull(coverPictureIdIndex)) ? null : new Picture(cursor.getString(coverCurrentUrlIndex), cursor.getString(coverPictureIdIndex));
                        Picture itemLogo = (cursor.isNull(logoCurrentUrlIndex) && cursor.isNull(logoPictureIdIndex)) ? null : new Picture(cursor.getString(logoCurrentUrlIndex), cursor.getString(logoPictureIdIndex));
                        PickupInterval pickupInterval = (cursor.isNull(pickupIntervalStartIndex) && cursor.isNull(pickupIntervalEndIndex)) ? null : new PickupInterval(cursor.getString(pickupIntervalStartIndex), cursor.getString(pickupIntervalEndIndex));
                        StoreLocation pickupLocation;
                        if (cursor.isNull(informationIndex) && cursor.isNull(streetAddressIndex) && cursor.isNull(cityIndex) && cursor.isNull(countyIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(stateOrProvinceIndex) && cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            pickupLocation = null;
                        } else {
                            String information = cursor.getString(informationIndex);
                            Address address;
                            if (cursor.isNull(streetAddressIndex) && cursor.isNull(cityIndex) && cursor.isNull(countyIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(stateOrProvinceIndex) && cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex)) {
                                address = null;
                            } else {
                                String streetAddress = cursor.getString(streetAddressIndex);
                                String city = cursor.getString(cityIndex);
                                String county = cursor.getString(countyIndex);
                                String postalCode = cursor.getString(postalCodeIndex);
                                String stateOrProvince = cursor.getString(stateOrProvinceIndex);
                                PickupCountry pickupCountry = (cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex)) ? null : new PickupCountry(cursor.getString(isoCodeIndex), cursor.getString(countryNameIndex));
                                address = new Address(streetAddress, city, pickupCountry, county, postalCode, stateOrProvince);
                            }
                            LatLngInfo latLngInfo = (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) ? null : new LatLngInfo(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                            pickupLocation = new StoreLocation(address, information, latLngInfo);
                        }
                        Price price = (cursor.isNull(currencyIndex) && cursor.isNull(decimalsIndex) && cursor.isNull(minorUnitsIndex)) ? null : new Price(cursor.getString(currencyIndex), cursor.getInt(decimalsIndex), cursor.getInt(minorUnitsIndex));
                        Price priceExcludingTaxes = (cursor.isNull(exclTaxCurrencyIndex) && cursor.isNull(exclTaxDecimalsIndex) && cursor.isNull(exclTaxMinorUnitsIndex)) ? null : new Price(cursor.getString(exclTaxCurrencyIndex), cursor.getInt(exclTaxDecimalsIndex), cursor.getInt(exclTaxMinorUnitsIndex));
                        Price priceIncludingTaxes = (cursor.isNull(inclTaxCurrencyIndex) && cursor.isNull(inclTaxDecimalsIndex) && cursor.isNull(inclTaxMinorUnitsIndex)) ? null : new Price(cursor.getString(inclTaxCurrencyIndex), cursor.getInt(inclTaxDecimalsIndex), cursor.getInt(inclTaxMinorUnitsIndex));
                        Price totalAppliedTaxes = (cursor.isNull(totalTaxCurrencyIndex) && cursor.isNull(totalTaxDecimalsIndex) && cursor.isNull(totalTaxMinorUnitsIndex)) ? null : new Price(cursor.getString(totalTaxCurrencyIndex), cursor.getInt(totalTaxDecimalsIndex), cursor.getInt(totalTaxMinorUnitsIndex));
                        PickupInterval redeemInterval = (cursor.isNull(redeemIntervalStartIndex) && cursor.isNull(redeemIntervalEndIndex)) ? null : new PickupInterval(cursor.getString(redeemIntervalStartIndex), cursor.getString(redeemIntervalEndIndex));
                        Picture storeLogo = (cursor.isNull(storeLogoCurrentUrlIndex) && cursor.isNull(storeLogoPictureIdIndex)) ? null : new Picture(cursor.getString(storeLogoCurrentUrlIndex), cursor.getString(storeLogoPictureIdIndex));
                        orders.add(new Order(cancelUntil, confirmationEmail, foodHandlingInstruction, buffetHandlingInstruction, canUserSupplyPackaging, packagingOption, isRated, itemCollectionInfo, itemCoverImage, itemId, itemLogo, itemName, pickupInterval, pickupLocation, price, priceExcludingTaxes, priceIncludingTaxes, salesTaxes, totalAppliedTaxes, quantity, overallRating, receiptId, redeemInterval, state, storeBranch, storeId, storeLogo, storeName, timeOfPurchase, wouldBuyAgain, isBuffet, canShowBestBeforeExplainer, showSalesTaxes, needsSync, hasCollectionTimeChanged, hasCollectionStateChanged));
                    }
                    // The list keeps the ORDER BY order from the query, newest timeOfPurchase text
                    // first.
                    return orders;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object updateOrder(final Order order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OrderDao_Impl.this.database.beginTransaction();
                try {
                    // handle binds the 59 parameters through the update adapter and runs the
                    // UPDATE OR ABORT. A constraint failure throws before
                    // setTransactionSuccessful, so the transaction rolls back.
                    OrderDao_Impl.this.updateAdapter.handle(order);
                    OrderDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.OrderDao
    public Object insertOrder(final Order order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OrderDao_Impl.this.database.beginTransaction();
                try {
                    // insert acquires the adapter's statement, binds all 58 positions, executes
                    // and releases it. The new row id it can produce is not used here.
                    OrderDao_Impl.this.insertAdapter.insert(order);
                    OrderDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
