/*
 * Executes a RemoveAction and always calls where() first, so every key of the entity's parameter
 * map becomes an equality condition.
 */
package com.dratetor.function.remove

import com.dratetor.beans.KotoExecuteResult
import com.dratetor.interfaces.Patch.execute

object Patch {

    /**
     * KPojo版本/字符串版本 的DSL模式强制执行
     */
    fun RemoveAction<*>.execute()
            : KotoExecuteResult {
        val ko = where().build()
        return execute(ko)
    }
}
