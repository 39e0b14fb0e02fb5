/*
 * Declares an empty KPojo type that has no fields of its own.
 */
package com.dratetor.beans

import com.dratetor.interfaces.KPojo

class Unknown : KPojo
