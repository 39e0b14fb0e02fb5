/*
 * Holds the row count that an update returns, as built by Patch.execute.
 */
package com.dratetor.beans

class KotoExecuteResult(val affectedRowCount: Int)
