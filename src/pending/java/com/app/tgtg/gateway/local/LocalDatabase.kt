// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.gateway.local

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.database.BiodataAccess
import app.database.CartDao

abstract class LocalDatabase : RoomDatabase() {
    abstract fun biodataAccess(): BiodataAccess

    abstract fun cartDao(): CartDao

    companion object {
        @JvmField var FIRST_MIGRATION: Migration? = null
        @JvmField var SECOND_MIGRATION: Migration? = null
        @JvmField var THIRD_MIGRATION: Migration? = null
        @JvmField var FOURTH_MIGRATION: Migration? = null
        @JvmField var FIFTH_MIGRATION: Migration? = null
        @JvmField var SIXTH_MIGRATION: Migration? = null
        @JvmField var SEVENTH_MIGRATION: Migration? = null
        @JvmField var EIGHTH_MIGRATION: Migration? = null
        @JvmField var NINTH_MIGRATION: Migration? = null
        @JvmField var TENTH_MIGRATION: Migration? = null

        @JvmStatic
        fun getInstance(context: Context): LocalDatabase? = null
    }
}
