/*
 * Calendar helpers for the Gregorian leap-year rule and month lengths, where only February depends
 * on the leap test.
 */
package com.dramerio.model.util

class DateUtil {

    companion object {
        fun isLeapYear(year: Int): Boolean {
            // Example: 1900 divides by 100 but not 400, so it is not leap; 2000 passes the 400
            // test.
            if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                return true
            }
            return false
        }

        fun getDaysOfMonth(year: Int, moth: Int): Int {
            val isLeapYear: Boolean = isLeapYear(year)
            when (moth) {
                1 -> return 31
                3 -> return 31
                5 -> return 31
                7 -> return 31
                8 -> return 31
                10 -> return 31
                12 -> return 31
                2 -> return if (isLeapYear) 29 else 28
                else -> return 30
            }
        }
    }

}
