package com.calbedor.insta_pay.models

import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq

/** Saved bills of one group ("Bills" or "Pre-Paid"). */
class SavedBillsList(var key: String, var billsList: ArrayList<MyBillsReq>)
