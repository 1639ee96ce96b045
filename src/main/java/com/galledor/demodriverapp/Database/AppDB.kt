/*
 * Gives one shared Room database per process that holds the login row and the driver location
 * rows. Callers reach it through getDatabase and then UserDao. The instance is cached in a
 * volatile field. Main-thread queries are allowed, so the DAO can be called straight from UI code.
 */
package com.galledor.demodriverapp.Database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.galledor.demodriverapp.ModelClass.DriverLatLngModel
import com.galledor.demodriverapp.ModelClass.driverLoginSuccessModel

@Database(entities = [driverLoginSuccessModel::class, DriverLatLngModel::class],version = 1,exportSchema = false)
abstract class AppDB : RoomDatabase() {
    abstract fun UserDao(): UserDao




    companion object {

        @Volatile
        private var INSTANCE: AppDB? = null

        fun getDatabase(context: Context): AppDB {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // applicationContext is used so the cached database never holds on to an Activity
                // or Fragment context.
                val instance = Room.databaseBuilder(
                        context.applicationContext,
                        AppDB::class.java,
                        "user_database"
                ).allowMainThreadQueries()
                    .build()
                INSTANCE = instance
                return instance
            }
        }
    }



}
