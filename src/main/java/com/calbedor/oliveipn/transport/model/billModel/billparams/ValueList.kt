/*
 * Holds a mutable key/value pair with a selection flag that starts unselected.
 */
package com.calbedor.oliveipn.transport.model.billModel.billparams

data class ValueList(
    var key:String?,
    var value:String?,
    var isSelected: Boolean = false
) {
    /**
     * No-argument form leaves key and value null and isSelected false.
     */
    constructor() : this(null, null)
}
