/*
 * Turns a KPojo into an INSERT statement and executes it, running any operation set held in its
 * then field before the insert itself.
 */
package com.dratetor.function.create

import com.dratetor.beans.KotoExecuteResult
import com.dratetor.beans.KotoOperationSet
import com.dratetor.interfaces.KPojo
import com.dratetor.interfaces.KotoJdbcWrapper
import com.dratetor.interfaces.Patch.execute
import com.dratetor.utils.Extension.getTableMeta
import com.dratetor.utils.Extension.humpToLine
import com.dratetor.utils.Extension.toParamMap

object Patch {

    fun CreateWhere<*>.execute(): KotoExecuteResult =
        build().let { ko ->
            ko.then?.also {
                execute(it)
            }
            execute(ko)
        }
}

class CreateWhere<T : KPojo>(val kPojo: T, val jdbcWrapper: KotoJdbcWrapper?) {
    /**
     * Columns and placeholders both come from paramMap.keys in the same order, so keys [id, name]
     * give VALUES (:id, :name), matched by position to the column list.
     */
    fun build() = kPojo.toParamMap().let { paramMap ->
        val columns = paramMap.keys.joinToString { "`${humpToLine(it)}`" }
        KotoOperationSet(jdbcWrapper, "INSERT INTO `${kPojo.getTableMeta().tableName}` ($columns) VALUES (${paramMap.keys.joinToString { ":$it" }})", paramMap)
    }
}
