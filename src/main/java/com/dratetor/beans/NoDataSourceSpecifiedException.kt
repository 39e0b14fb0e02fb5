/*
 * Unchecked exception that holds just its message and adds no behavior.
 */
package com.dratetor.beans

class NoDataSourceSpecifiedException(message: String) : RuntimeException(message)
