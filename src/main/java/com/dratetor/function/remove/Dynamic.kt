package com.dratetor.function.remove

import com.dratetor.BasicJdbcWrapper
import com.dratetor.beans.Unknown
import com.dratetor.interfaces.KPojo
import com.dratetor.interfaces.KotoJdbcWrapper

import javax.sql.DataSource

/**
 * KPojo 版本的删除
 */
fun <T: KPojo> DataSource.remove(KPojo: T): RemoveAction<T> =
    remove(KPojo, BasicJdbcWrapper.wrapper(this) as KotoJdbcWrapper)

/**
 * 表名 版本的删除，使用Jdbc直接执行SQL而不生成具体实体类
 */
fun DataSource.remove(tableName: String): RemoveAction<Unknown> =
    remove(tableName, BasicJdbcWrapper.wrapper(this) as KotoJdbcWrapper)
