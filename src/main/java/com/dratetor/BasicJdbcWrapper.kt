/*
 * Adapts Spring's named-parameter JDBC template to the KotoJdbcWrapper type, and its companion
 * factory builds one from a DataSource.
 */
package com.dratetor

import com.dratetor.interfaces.KotoJdbcWrapper
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate

import javax.sql.DataSource

class BasicJdbcWrapper(dataSource: DataSource) : NamedParameterJdbcTemplate(dataSource), KotoJdbcWrapper {
    companion object {
        fun wrapper(dataSource: DataSource) = BasicJdbcWrapper(dataSource)
    }
}
