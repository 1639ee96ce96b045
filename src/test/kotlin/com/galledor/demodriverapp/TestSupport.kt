package com.galledor.demodriverapp

import com.galledor.demodriverapp.Database.AppDB

/** Robolectric resets its SQLite state after each test: close AppDB's cached instance and drop it. */
fun resetDatabase() {
    val instance = AppDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (instance.get(null) as AppDB?)?.close()
    instance.set(null, null)
}
