/*
 * Reflection helpers that derive a table name from a KPojo class name and turn its instance fields
 * into named parameters.
 */
package com.dratetor.utils

import com.dratetor.beans.TableMeta
import com.dratetor.interfaces.KPojo
import java.lang.reflect.Modifier

object Extension {
    fun KPojo.getTableMeta() = TableMeta(humpToLine(javaClass.simpleName))

    /**
     * Puts an underscore before each capital letter that is not at the start, then lowercases the
     * result, so UserInfo becomes user_info.
     */
    fun humpToLine(str: String) = str.replace(Regex("(?<=.)[A-Z]")) { "_${it.value}" }.lowercase()

    /**
     * Only a lowercase letter after an underscore matches, so user_name becomes userName.
     */
    fun lineToHump(str: String) = str.replace(Regex("_([a-z])")) { it.groupValues[1].uppercase() }

    /**
     * Static fields such as a companion reference are skipped and null values are dropped, so
     * unset properties never become parameters.
     */
    fun KPojo.toParamMap() = javaClass.declaredFields
        .filterNot { Modifier.isStatic(it.modifiers) }
        .associate { it.isAccessible = true; it.name to it.get(this) }
        .filterValues { it != null }
}
