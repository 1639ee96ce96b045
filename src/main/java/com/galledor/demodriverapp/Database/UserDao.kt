/*
 * Declares Room access to the login table and the location table, and Room generates the
 * implementation. Both inserts overwrite rows whose primary key already exists.
 */
package com.galledor.demodriverapp.Database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.galledor.demodriverapp.ModelClass.DriverLatLngModel
import com.galledor.demodriverapp.ModelClass.driverLoginSuccessModel

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addUser(user: driverLoginSuccessModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLatLng(latlng: List<DriverLatLngModel>)


    /**
     * Returns a single row, or null when the table is empty. Callers read the token and the driver
     * id from this row.
     */
    @Query("SELECT * FROM DriverLoginTable")
    fun readAllData(): driverLoginSuccessModel?

    @Query("DELETE FROM DriverLatLngTable")
    fun deleteAllLatLngList()

    /**
     * Returns every stored location row. deleteAllLatLngList above clears them all.
     */
    @Query("SELECT * FROM DriverLatLngTable")
    fun getCurrentLatLngList(): List<DriverLatLngModel?>
}
