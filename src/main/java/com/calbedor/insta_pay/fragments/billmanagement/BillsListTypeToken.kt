/*
 * Captures the generic ArrayList<MyBillsReq> type so Gson can deserialize bill lists.
 */
package com.calbedor.insta_pay.fragments.billmanagement

import com.google.gson.reflect.TypeToken
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq

class BillsListTypeToken : TypeToken<ArrayList<MyBillsReq>>()
