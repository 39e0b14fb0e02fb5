/*
 * Builds DELETE statements for either a KPojo or a bare table name. RemoveAction holds the target
 * and an optional WHERE built from the entity's parameter map, and it produces an operation set
 * that binds that same map.
 */
package com.dratetor.function.remove

import com.dratetor.BasicJdbcWrapper
import com.dratetor.beans.KotoOperationSet
import com.dratetor.beans.Unknown
import com.dratetor.interfaces.KPojo
import com.dratetor.interfaces.KotoJdbcWrapper
import com.dratetor.utils.Extension.getTableMeta
import com.dratetor.utils.Extension.humpToLine
import com.dratetor.utils.Extension.toParamMap

import javax.sql.DataSource

/**
 * KPojo 版本的删除
 */
fun <T: KPojo> DataSource.remove(KPojo: T): RemoveAction<T> =
    remove(KPojo, BasicJdbcWrapper.wrapper(this))

/**
 * 表名 版本的删除，使用Jdbc直接执行SQL而不生成具体实体类
 */
fun DataSource.remove(tableName: String): RemoveAction<Unknown> =
    remove(tableName, BasicJdbcWrapper.wrapper(this))

fun <T : KPojo> remove(kPojo: T, jdbcWrapper: KotoJdbcWrapper?) = RemoveAction(kPojo, jdbcWrapper)

fun remove(tableName: String, jdbcWrapper: KotoJdbcWrapper?) = RemoveAction(Unknown(), jdbcWrapper, tableName)

/**
 * tableName defaults to the entity's table meta, while the string variant passes it explicitly
 * alongside an Unknown entity.
 */
class RemoveAction<T : KPojo>(val kPojo: T, val jdbcWrapper: KotoJdbcWrapper?, val tableName: String = kPojo.getTableMeta().tableName) {
    private var condition = ""

    fun where() = apply { condition = kPojo.toParamMap().keys.joinToString(" AND ") { "`${humpToLine(it)}` = :$it" } }

    // Until where() runs, condition is empty and the statement has no WHERE clause.
    fun build() = KotoOperationSet(jdbcWrapper, "DELETE FROM `$tableName`${if (condition.isEmpty()) "" else " WHERE $condition"}", kPojo.toParamMap())
}
