/*
 * Value for one wheel entry; toString yields the displayed label.
 */
package com.dramerio.model.view.dialog.bean

class SelectTimeBean(var index: Int, var time: Int, var showtimestr: String) {

    override fun toString(): String {
        return showtimestr
    }
}
