/*
 * Captures the generic type ArrayList of MyBillsReq so Gson can build that list from a JSON array.
 */
package com.calbedor.insta_pay.fragments.bill

import com.google.gson.reflect.TypeToken
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq

class BillConfirmationListTypeToken : TypeToken<java.util.ArrayList<MyBillsReq>>()
