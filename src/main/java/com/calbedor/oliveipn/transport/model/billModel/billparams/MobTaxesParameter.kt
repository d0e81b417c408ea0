/*
 * Holds a nullable amount range and a percentage, each defaulting to null and mutable.
 */
package com.calbedor.oliveipn.transport.model.billModel.billparams

data class MobTaxesParameter(
    var amountFrom: Double? = null,
    var amountTo: Double? = null,
    var percentage: Double? = null
)
