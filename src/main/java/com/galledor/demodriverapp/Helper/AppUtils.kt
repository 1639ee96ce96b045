/*
 * Empties every table of the local database obtained from AppDB; keeps no state itself.
 */
package com.galledor.demodriverapp.Helper

import android.content.Context
import com.galledor.demodriverapp.Database.AppDB

object AppUtils {

    fun SessionExpired(context: Context) {
        val Database = AppDB.getDatabase(context)
        Database.clearAllTables()
    }

}
