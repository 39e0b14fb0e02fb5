/*
 * Marker interface that makes KotoJdbcHandler map rows onto a class by bean properties rather than
 * as one column.
 */
package com.dratetor.interfaces

interface KPojo
