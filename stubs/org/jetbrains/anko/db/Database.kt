package org.jetbrains.anko.db

import android.database.sqlite.SQLiteDatabase

/*
 * Stand-in for the table helpers of Anko SQLite (org.jetbrains.anko:anko-sqlite), which no
 * registry here serves: column types, their modifiers, and create/drop table.
 */

class SqlType(val text: String) {
    operator fun plus(modifier: SqlTypeModifier): SqlType = SqlType("$text ${modifier.text}")
}

class SqlTypeModifier(val text: String)

val INTEGER = SqlType("INTEGER")
val TEXT = SqlType("TEXT")
val PRIMARY_KEY = SqlTypeModifier("PRIMARY KEY")
val AUTOINCREMENT = SqlTypeModifier("AUTOINCREMENT")
val NOT_NULL = SqlTypeModifier("NOT NULL")

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val ifNotExistsText = if (ifNotExists) "IF NOT EXISTS" else ""
    /**
     * The table name goes in as given, while Anko's createTable doubles its backticks first.
     */
    execSQL(columns.joinToString(", ", "CREATE TABLE $ifNotExistsText `$tableName`(", ");") { "${it.first} ${it.second.text}" })
}

fun SQLiteDatabase.dropTable(tableName: String, ifExists: Boolean = false) {
    val ifExistsText = if (ifExists) "IF EXISTS" else ""
    execSQL("DROP TABLE $ifExistsText `$tableName`;")
}
