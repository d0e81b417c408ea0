/*
 * Captures the ArrayList<MyBillsReq> type so Gson can deserialize lists despite type erasure.
 */
package com.calbedor.insta_pay.custom

import com.google.gson.reflect.TypeToken
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq

class BillsListTypeToken : TypeToken<ArrayList<MyBillsReq>>()
