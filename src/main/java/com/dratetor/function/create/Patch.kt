package com.dratetor.function.create

import com.dratetor.beans.KotoExecuteResult
import com.dratetor.interfaces.Patch.execute

object Patch {

    fun CreateWhere<*>.execute(): KotoExecuteResult =
        build().let { ko ->
            ko.then?.also {
                // Runs only when ko.then is non-null, so ko is executed twice.
                execute(ko)
            }
            execute(ko)
        }
}
