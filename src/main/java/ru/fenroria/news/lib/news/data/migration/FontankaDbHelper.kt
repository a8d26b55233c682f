/*
 * Opens the existing "fontanka_db" SQLite file so its old tables can be read; it defines no schema
 * of its own.
 */
package ru.fenroria.news.lib.news.data.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class FontankaDbHelper(
    context: Context
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * If the file is absent, opening it creates an empty database, and later queries on its tables
     * fail with SQLiteException.
     */
    override fun onCreate(db: SQLiteDatabase?) {}

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    override fun onOpen(db: SQLiteDatabase?) {
        super.onOpen(db)

        db?.run {
            // SQLite leaves foreign key checks off on each new connection, so they are switched on
            // at every open.
            execSQL("PRAGMA foreign_keys=ON;")
        }
    }

    companion object {
        const val DATABASE_NAME = "fontanka_db"
        const val DATABASE_VERSION = 19
    }
}
