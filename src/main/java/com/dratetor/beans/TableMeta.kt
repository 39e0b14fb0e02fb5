/*
 * Describes a table by name and by the column names that Jdbc.initMetaData fills in.
 */
package com.dratetor.beans

class TableMeta(val tableName: String, val fields: List<ColumnMeta> = listOf())

class ColumnMeta(val name: String)
