/*
 * Adds query helpers to DataSource, and each one wraps the source with BasicJdbcWrapper.wrapper
 * before passing the SQL and named parameters to Jdbc or to Jdbc.defaultJdbcHandler.
 */
package com.dratetor

import com.dratetor.utils.Jdbc

import javax.sql.DataSource

object Patch {
    fun DataSource.query(sql: String, paramMap: Map<String, Any>) =
        Jdbc.query(BasicJdbcWrapper.wrapper(this), sql, paramMap)

    /**
     * The !! throws NullPointerException when no default handler is set, and the reified T
     * supplies the row class that is passed on as a KClass.
     */
    inline fun <reified T> DataSource.queryForList(sql: String, paramMap: Map<String, Any>) =
        Jdbc.defaultJdbcHandler!!.forList(BasicJdbcWrapper.wrapper(this), sql, paramMap, T::class) as List<T>

    inline fun <reified T> DataSource.queryForObject(sql: String, paramMap: Map<String, Any>) =
        Jdbc.defaultJdbcHandler!!.forObject(BasicJdbcWrapper.wrapper(this), sql, paramMap, false, T::class) as T

    inline fun <reified T> DataSource.queryForObjectOrNull(sql: String, paramMap: Map<String, Any>) =
        Jdbc.defaultJdbcHandler!!.forObjectOrNull(BasicJdbcWrapper.wrapper(this), sql, paramMap, T::class) as T?
}
