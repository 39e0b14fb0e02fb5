/*
 * Holds a shared default handler and a cache of table column metadata. It also has helpers that
 * run plain queries, require a non-null wrapper and read schema details through DATABASE() and
 * information_schema, which are MySQL and MariaDB features.
 */
package com.dratetor.utils

import com.dratetor.beans.ColumnMeta
import com.dratetor.beans.NoDataSourceSpecifiedException
import com.dratetor.beans.TableMeta
import com.dratetor.interfaces.KotoJdbcHandler
import com.dratetor.interfaces.KotoJdbcWrapper

object Jdbc {
    var defaultJdbcHandler: KotoJdbcHandler? = object : KotoJdbcHandler {}

    /**
     * Keyed by database name and table name joined with an underscore, for example koto_user_info.
     */
    val tableMap = mutableMapOf<String, TableMeta>()

    fun query(jdbcWrapper: KotoJdbcWrapper, sql: String, paramMap: Map<String, Any?>) = jdbcWrapper.queryForList(sql, paramMap)

    fun KotoJdbcWrapper?.getJdbcWrapper() = this ?: throw NoDataSourceSpecifiedException("No data source specified")

    fun getDbName(jdbcWrapper: KotoJdbcWrapper) = jdbcWrapper.jdbcOperations.queryForObject("SELECT DATABASE()", String::class.java)

    /**
     * Each call runs two queries: one for the current database name and one for that schema's
     * column names. It stores a new TableMeta that replaces any earlier entry for the same key.
     */
    fun initMetaData(tableMeta: TableMeta, jdbcWrapper: KotoJdbcWrapper) {
        tableMap["${getDbName(jdbcWrapper)}_${tableMeta.tableName}"] = TableMeta(tableMeta.tableName, jdbcWrapper.queryForList(
            "SELECT COLUMN_NAME FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = :tableName",
            mapOf("tableName" to tableMeta.tableName),
            String::class.java
        ).map(::ColumnMeta))
    }
}
