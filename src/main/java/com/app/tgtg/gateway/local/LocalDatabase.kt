/*
 * Declares the Room database over four tables: orders, impressions, biodata and payment data, with
 * one DAO accessor each. It keeps the table shape in one place: the column strings here feed the
 * migrations that create tables, and also LocalDatabase_Impl's createAllTables and its schema
 * check. Each migration object raises the file by exactly one version, running its statements in
 * the order given; together they lead from 7 to VERSION. Changing a column means editing its
 * string, adding a migration from the current VERSION and raising VERSION, all together.
 */
package com.app.tgtg.gateway.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.analytics.Impression
import app.biodata.Biodata
import app.database.BiodataDao
import app.database.ImpressionDao
import app.database.OrderDao
import app.database.PaymentDataDao
import app.database.PaymentDataRecord
import com.app.tgtg.model.remote.Order

/**
 * The app's database "receiptdb": orders, queued impressions, biometric secrets and payments in
 * flight. [LocalDatabase_Impl] is its Room implementation.
 */
@Database(
    entities = [Order::class, Impression::class, Biodata::class, PaymentDataRecord::class],
    version = LocalDatabase.VERSION,
)
abstract class LocalDatabase : RoomDatabase() {
    abstract fun orderDao(): OrderDao

    abstract fun impressionDao(): ImpressionDao

    abstract fun biodataAccess(): BiodataDao

    abstract fun cartDao(): PaymentDataDao

    companion object {
        /**
         * Must equal the last migration's target: TENTH_MIGRATION takes 16 to 17. Raising it
         * without a migration from the old value leaves existing files with no path upward.
         */
        const val VERSION = 17

        /**
         * onValidateSchema counts each backticked name followed by a space and a capitalised type
         * as an expected column. So every column listed here must exist after migrating, and no
         * other column may. PRIMARY KEY(`receiptId`) is not counted, because its closing backtick
         * is followed by ')'.
         */
        const val ORDER_COLUMNS = "`cancelUntil` TEXT, `confirmationEmail` TEXT, `foodHandlingInstruction` TEXT, " +
            "`buffetHandlingInstruction` TEXT, `canUserSupplyPackaging` INTEGER NOT NULL, `packagingOption` TEXT, " +
            "`isRated` INTEGER NOT NULL, `itemCollectionInfo` TEXT, `itemId` TEXT, `itemName` TEXT, `salesTaxes` TEXT, " +
            "`quantity` INTEGER, `overallRating` INTEGER, `receiptId` TEXT NOT NULL, `state` TEXT, `storeBranch` TEXT, " +
            "`storeId` TEXT, `storeName` TEXT, `timeOfPurchase` TEXT, `wouldBuyAgain` INTEGER, `isBuffet` INTEGER NOT NULL, " +
            "`canShowBestBeforeExplainer` INTEGER NOT NULL, `showSalesTaxes` INTEGER NOT NULL, `needsSync` INTEGER, " +
            "`hasCollectionTimeChanged` INTEGER NOT NULL, `hasCollectionStateChanged` INTEGER NOT NULL, " +
            "`cover_currentUrl` TEXT, `cover_pictureId` TEXT, `logo_currentUrl` TEXT, `logo_pictureId` TEXT, " +
            "`pickup_intervalStart` TEXT, `pickup_intervalEnd` TEXT, `information` TEXT, `streetAddress` TEXT, " +
            "`city` TEXT, `county` TEXT, `postalCode` TEXT, `stateOrProvince` TEXT, `isoCode` TEXT, `countryName` TEXT, " +
            "`latitude` REAL, `longitude` REAL, `currency` TEXT, `decimals` INTEGER, `minorUnits` INTEGER, " +
            "`excl_tax_currency` TEXT, `excl_tax_decimals` INTEGER, `excl_tax_minorUnits` INTEGER, " +
            "`incl_tax_currency` TEXT, `incl_tax_decimals` INTEGER, `incl_tax_minorUnits` INTEGER, " +
            "`total_tax_currency` TEXT, `total_tax_decimals` INTEGER, `total_tax_minorUnits` INTEGER, " +
            "`redeem_intervalStart` TEXT, `redeem_intervalEnd` TEXT, `store_logo_currentUrl` TEXT, " +
            "`store_logo_pictureId` TEXT, PRIMARY KEY(`receiptId`)"

        /**
         * AUTOINCREMENT makes SQLite hand out ids that are not reused, even after rows are
         * deleted. SECOND_MIGRATION and createAllTables both use this string, so upgraded files
         * and new files get the same impressions table.
         */
        const val IMPRESSION_COLUMNS = "`sessionId` TEXT, `timeStampUtc` TEXT, `timeStampLocal` TEXT, `itemId` TEXT, " +
            "`contextType` TEXT, `itemStock` INTEGER NOT NULL, `discoverBucketId` TEXT, `itemPositionHorizontal` INTEGER, " +
            "`itemPositionVertical` INTEGER, `coverPictureId` TEXT, `logoPictureId` TEXT, `deeplinkId` TEXT, " +
            "`platform` TEXT, `version` TEXT, `storeName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"

        const val BIODATA_COLUMNS = "`id` TEXT NOT NULL, `secret` TEXT, PRIMARY KEY(`id`)"

        const val PAYMENT_DATA_COLUMNS = "`paymentId` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`paymentId`)"

        // Versions 1 to 6 are dropped and built anew; the migrations take 7 up to VERSION.
        @JvmField
        val FIRST_MIGRATION = migration(7, "ALTER TABLE orders ADD COLUMN overallRating INTEGER",
            "ALTER TABLE orders ADD COLUMN wouldBuyAgain INTEGER")

        /**
         * IF NOT EXISTS leaves an existing impressions table untouched instead of failing the
         * upgrade.
         */
        @JvmField
        val SECOND_MIGRATION = migration(8, "CREATE TABLE IF NOT EXISTS `impressions` (" + IMPRESSION_COLUMNS + ")")

        @JvmField
        val THIRD_MIGRATION = migration(9, "ALTER TABLE orders ADD COLUMN redeem_intervalStart TEXT",
            "ALTER TABLE orders ADD COLUMN redeem_intervalEnd TEXT")

        /**
         * SQLite rejects adding a NOT NULL column without a DEFAULT, so existing orders get 0 in
         * canUserSupplyPackaging.
         */
        @JvmField
        val FOURTH_MIGRATION = migration(10, "ALTER TABLE orders ADD COLUMN foodHandlingInstruction TEXT",
            "ALTER TABLE orders ADD COLUMN canUserSupplyPackaging INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE orders ADD COLUMN packagingOption TEXT")

        @JvmField
        val FIFTH_MIGRATION = migration(11, "CREATE TABLE IF NOT EXISTS `biodata` (" + BIODATA_COLUMNS + ")")

        @JvmField
        val SIXTH_MIGRATION = migration(12, "CREATE TABLE IF NOT EXISTS `paymentdata` (" + PAYMENT_DATA_COLUMNS + ")")

        @JvmField
        val SEVENTH_MIGRATION = migration(13, "ALTER TABLE orders ADD COLUMN store_logo_currentUrl TEXT",
            "ALTER TABLE orders ADD COLUMN store_logo_pictureId TEXT", "ALTER TABLE orders ADD COLUMN needsSync INTEGER")

        @JvmField
        val EIGHTH_MIGRATION = migration(14, "ALTER TABLE orders ADD COLUMN isBuffet INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE orders ADD COLUMN buffetHandlingInstruction TEXT",
            "ALTER TABLE orders ADD COLUMN canShowBestBeforeExplainer INTEGER NOT NULL DEFAULT 0")

        /**
         * Adds 2 + 3 × 3 = 11 columns. The spread operator turns the list built below into further
         * vararg statements.
         */
        @JvmField
        val NINTH_MIGRATION = migration(15, "ALTER TABLE orders ADD COLUMN salesTaxes TEXT",
            "ALTER TABLE orders ADD COLUMN showSalesTaxes INTEGER NOT NULL DEFAULT 0",
            *listOf("excl_tax", "incl_tax", "total_tax").flatMap {
                // For the prefix excl_tax this yields excl_tax_currency, excl_tax_decimals and
                // excl_tax_minorUnits, matching the names in ORDER_COLUMNS.
                listOf("ALTER TABLE orders ADD COLUMN ${it}_currency TEXT", "ALTER TABLE orders ADD COLUMN ${it}_decimals INTEGER",
                    "ALTER TABLE orders ADD COLUMN ${it}_minorUnits INTEGER")
            }.toTypedArray())

        @JvmField
        val TENTH_MIGRATION = migration(16, "ALTER TABLE orders ADD COLUMN hasCollectionTimeChanged INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE orders ADD COLUMN hasCollectionStateChanged INTEGER NOT NULL DEFAULT 0")

        /**
         * Builds a step from `from` to from + 1. If one statement throws, forEach stops there and
         * the statements after it are not run.
         */
        private fun migration(from: Int, vararg statements: String) = object : Migration(from, from + 1) {
            override fun migrate(db: SupportSQLiteDatabase) = statements.forEach { db.execSQL(it) }
        }
    }
}
