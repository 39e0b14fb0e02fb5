/*
 * Creates an instance through the no-argument constructor, and throws when the class has no such
 * constructor.
 */
package com.dratetor.function.associate

import kotlin.reflect.KClass

fun <T : Any> KClass<T>.javaInstance(): T = java.getDeclaredConstructor().newInstance()
