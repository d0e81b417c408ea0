package com.calbedor.insta_pay.models

/** One amount the biller offers, and whether the user picked it. */
class AmountBill(var amount: Any?, var selected: Boolean = false)
