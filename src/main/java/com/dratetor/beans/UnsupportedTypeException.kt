/*
 * Unchecked exception with a message only, adding no fields or methods.
 */
package com.dratetor.beans

class UnsupportedTypeException(message: String) : RuntimeException(message)
