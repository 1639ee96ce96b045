/*
 * Gives Room the schema, the change tracking and the DAO for AppDB. The open delegate creates
 * user_login_table, drivers_lat_lng_table and Room's master table holding IDENTITY. The
 * invalidation tracker and clearAllTables name the same two tables, so a table added here must be
 * added in all three places. Validation accepts any schema, because onValidateSchema ignores the
 * connection it is given.
 */
package com.galledor.demodriverapp.Database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

/**
 * Written by hand in the shape of Room 2.7's generated code; Room.databaseBuilder finds it by
 * name. The tables and columns are those that UserDao_Impl reads and writes.
 */
class AppDB_Impl : AppDB() {
    /**
     * Lazy, so one UserDao_Impl is built on the first UserDao() call and is shared after that.
     */
    private val userDao by lazy { UserDao_Impl(this) }

    /**
     * Schema version 1, and IDENTITY is passed as both identity hashes.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY, IDENTITY) {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `user_login_table` (`id_primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `token` TEXT, `id` INTEGER NOT NULL, `user_email` TEXT, `user_name` TEXT)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `drivers_lat_lng_table` (`driver_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL, `longitude` REAL)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps a single master row even when this runs again.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY')")
        }

        // Drops only the two app tables; room_master_table stays.
        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `user_login_table`")
            connection.execSQL("DROP TABLE IF EXISTS `drivers_lat_lng_table`")
        }

        override fun onCreate(connection: SQLiteConnection) {}
        // Starts the invalidation tracker on each open, which change notifications for the two
        // tables need.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "user_login_table", "drivers_lat_lng_table")

    /**
     * false means no foreign keys, so clearing does not defer constraint checks.
     */
    override fun clearAllTables() = performClear(false, "user_login_table", "drivers_lat_lng_table")

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(UserDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

    override fun UserDao(): UserDao = userDao

    private companion object {
        const val IDENTITY = "5f1d0c7e8a3b4e2f9c6d1a0b7e3f2c4d"
    }
}
