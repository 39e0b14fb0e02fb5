/*
 * Unchecked exception that carries only a message, with no extra state.
 */
package com.dratetor.beans

class InvalidParameterExpection(message: String) : RuntimeException(message)
