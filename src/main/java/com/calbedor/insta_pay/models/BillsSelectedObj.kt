package com.calbedor.insta_pay.models

/** The bill provider chosen before the provider list opens, to select it there. */
class BillsSelectedObj(var providerId: Int? = null)
