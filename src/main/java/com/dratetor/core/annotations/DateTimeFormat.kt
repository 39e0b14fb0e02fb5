/*
 * Marks a field with a date format pattern, which is kept at runtime so that reflection can read
 * it.
 */
package com.dratetor.core.annotations

@Target(AnnotationTarget.FIELD)
annotation class DateTimeFormat(val pattern: String)
