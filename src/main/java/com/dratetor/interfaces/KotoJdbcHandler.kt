/*
 * Runs named-parameter queries and maps each row either onto a KPojo class through bean properties
 * or, for any other class, as a single column. forObject and forObjectOrNull narrow the list from
 * forList down to one value.
 */
package com.dratetor.interfaces

import org.springframework.dao.support.DataAccessUtils
import org.springframework.jdbc.core.BeanPropertyRowMapper
import org.springframework.jdbc.core.SingleColumnRowMapper
import kotlin.reflect.KClass

interface KotoJdbcHandler {
    /**
     * javaObjectType gives the boxed class, so Int maps through Integer and a NULL column can come
     * back as null.
     */
    fun forList(jdbcWrapper: KotoJdbcWrapper, sql: String, paramMap: Map<String, Any?>, kClass: KClass<*>) =
        jdbcWrapper.query(sql, paramMap,
            if (KPojo::class.java.isAssignableFrom(kClass.java)) BeanPropertyRowMapper(kClass.java) else SingleColumnRowMapper(kClass.javaObjectType))

    /**
     * With orNull true, singleResult returns null when there are no rows. Otherwise
     * nullableSingleResult throws EmptyResultDataAccessException. Both throw when more than one
     * row comes back.
     */
    fun forObject(jdbcWrapper: KotoJdbcWrapper, sql: String, paramMap: Map<String, Any?>, orNull: Boolean, kClass: KClass<*>) =
        forList(jdbcWrapper, sql, paramMap, kClass).let { if (orNull) DataAccessUtils.singleResult(it) else DataAccessUtils.nullableSingleResult(it) }

    fun forObjectOrNull(jdbcWrapper: KotoJdbcWrapper, sql: String, paramMap: Map<String, Any?>, kClass: KClass<*>) =
        forObject(jdbcWrapper, sql, paramMap, true, kClass)
}
