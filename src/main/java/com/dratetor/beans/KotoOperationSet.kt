/*
 * Bundles SQL, named parameters, an optional follow-on operation and a wrapper that may be null
 * until execution.
 */
package com.dratetor.beans

import com.dratetor.interfaces.KotoJdbcWrapper

class KotoOperationSet(val jdbcWrapper: KotoJdbcWrapper?, val sql: String, val paramMap: Map<String, Any?>, val then: KotoOperationSet? = null)
