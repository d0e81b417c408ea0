/*
 * A Gson TypeToken for Any, so JSON parses into generic maps and lists.
 */
package com.calbedor.insta_pay.fragments.bill

import com.google.gson.reflect.TypeToken

internal class ConvertObjToStringTypeToken: TypeToken<Any>()
