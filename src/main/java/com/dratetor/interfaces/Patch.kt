/*
 * Runs the operation's SQL as an update and wraps the affected count. It throws
 * NoDataSourceSpecifiedException when the wrapper is null.
 */
package com.dratetor.interfaces

import com.dratetor.beans.KotoExecuteResult
import com.dratetor.beans.KotoOperationSet
import com.dratetor.utils.Jdbc.getJdbcWrapper

object Patch {
    fun execute(ko: KotoOperationSet) =
        KotoExecuteResult(ko.jdbcWrapper.getJdbcWrapper().update(ko.sql, ko.paramMap))
}
