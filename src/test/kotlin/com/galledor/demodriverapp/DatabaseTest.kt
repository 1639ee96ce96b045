/*
 * Exercises UserDao against the Room database of Robolectric's application. A login row is read
 * back, overwritten and cleared, and position rows are listed in insert order and then deleted.
 * resetDatabase runs after each test to keep one test's rows out of the next.
 */
package com.galledor.demodriverapp

import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.ModelClass.DriverLatLngModel
import com.galledor.demodriverapp.ModelClass.driverLoginSuccessModel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val db = AppDB.getDatabase(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun loginRowIsReadBackAndClearAllTablesRemovesIt() {
        db.UserDao().addUser(driverLoginSuccessModel(0, "success", "token-1", 7, "ann@example.com", "Ann"))

        val row = db.UserDao().readAllData()!!
        assertEquals("token-1", row.token)
        assertEquals(7, row.id)
        assertEquals("Ann", row.user_name)
        // copy keeps the id_primaryKey that was read back, so this write targets the same row;
        // readAllData must then give token-2.
        db.UserDao().addUser(row.copy(token = "token-2"))
        assertEquals("token-2", db.UserDao().readAllData()!!.token)

        db.clearAllTables()
        assertNull(db.UserDao().readAllData())
    }

    @Test
    fun latLngRowsAreListedAndDeleted() {
        // Both rows pass 0 as driver_id, yet both are expected back in insert order.
        db.UserDao().insertLatLng(listOf(DriverLatLngModel(0, 11.5, 78.25), DriverLatLngModel(0, 11.6, 78.3)))

        val rows = db.UserDao().getCurrentLatLngList()
        assertEquals(listOf(11.5 to 78.25, 11.6 to 78.3), rows.map { it!!.latitude to it.longitude })

        db.UserDao().deleteAllLatLngList()
        assertTrue(db.UserDao().getCurrentLatLngList().isEmpty())
    }
}
