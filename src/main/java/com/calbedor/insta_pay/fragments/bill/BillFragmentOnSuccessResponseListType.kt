/*
 * Gives Gson a captured generic type so a JSON array parses into ArrayList<MyBillsReq>.
 */
package com.calbedor.insta_pay.fragments.bill

import com.google.gson.reflect.TypeToken
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq

class BillFragmentOnSuccessResponseListType : TypeToken<ArrayList<MyBillsReq>>()
