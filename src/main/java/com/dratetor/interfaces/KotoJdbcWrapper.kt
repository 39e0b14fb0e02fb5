/*
 * Names Spring's named-parameter operations as the wrapper type that every helper here accepts.
 */
package com.dratetor.interfaces

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcOperations

interface KotoJdbcWrapper : NamedParameterJdbcOperations
