/*
 * Builds a SELECT statement for a KPojo type from table metadata. select resolves the field list
 * and expands "*" into every cached column. generateSqlByFieldAndType then aliases each column
 * back to its field name and wraps fields annotated with DateTimeFormat in DATE_FORMAT, and the
 * SQL is returned inside a SelectAction.
 */
package com.dratetor.function.select

import com.dratetor.BasicJdbcWrapper
import com.dratetor.beans.ColumnMeta
import com.dratetor.core.annotations.DateTimeFormat
import com.dratetor.function.associate.javaInstance
import com.dratetor.interfaces.KPojo
import com.dratetor.interfaces.KotoJdbcWrapper
import com.dratetor.utils.Extension.getTableMeta
import com.dratetor.utils.Extension.lineToHump
import com.dratetor.utils.Jdbc.getDbName
import com.dratetor.utils.Jdbc.getJdbcWrapper
import com.dratetor.utils.Jdbc.initMetaData
import com.dratetor.utils.Jdbc.tableMap

import javax.sql.DataSource
import kotlin.reflect.KClass

inline fun <reified T : KPojo> DataSource.select(
    kPojo: T = T::class.javaInstance(),
    vararg fields: Any,
): SelectAction<T> {
    val jdbcWrapper = BasicJdbcWrapper.wrapper(this)
    val tm = kPojo.getTableMeta()
    // The !! lookups below expect tableMap to hold an entry under the dbName_tableName key for
    // this table and wrapper.
    initMetaData(tm, jdbcWrapper)
    var selectFields = if (fields.isEmpty()) {
        listOf("*")
    } else {
        fields.toList()
    }.toMutableList()
    // selectFields and list are the same list. The fields ("id", "*") over columns mapping to id
    // and name become [id, id, name], and distinct then leaves [id, name].
    if (selectFields.contains("*")) {
        val list = selectFields
        list.remove("*")
        list.addAll(
            tableMap["${getDbName(jdbcWrapper.getJdbcWrapper())}_${tm.tableName}"]!!.fields.map { lineToHump(it.name) }
        )
        // 去重
        selectFields = list.distinct().toMutableList()
    }
    val tableName = tm.tableName
    val sql = generateSqlByFieldAndType(
        tableName,
        selectFields,
        tableMap["${getDbName(jdbcWrapper.getJdbcWrapper())}_${tableName}"]!!.fields,
        T::class.java.declaredFields.filter { field ->
            field.annotations.any { it is DateTimeFormat }
        }.associate {
            it.name to (it.annotations.first { a -> a is DateTimeFormat } as DateTimeFormat).pattern
        }
    )
    return SelectAction(sql, kPojo, jdbcWrapper, T::class)
}

class SelectAction<T : KPojo>(val sql: String, val kPojo: T, val jdbcWrapper: KotoJdbcWrapper?, val kClass: KClass<T>)

fun generateSqlByFieldAndType(tableName: String, fields: List<Any>, columns: List<ColumnMeta>, patterns: Map<String, String>) =
    fields.joinToString(prefix = "SELECT ", postfix = " FROM `$tableName`") { field ->
        val column = columns.first { lineToHump(it.name) == field }.name
        patterns[field]?.let { "DATE_FORMAT(`$column`, '$it') AS `$field`" } ?: "`$column` AS `$field`"
    }
