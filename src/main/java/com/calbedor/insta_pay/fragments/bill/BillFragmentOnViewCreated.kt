/*
 * Coroutine body that, once launched, calls callBpsLogoApi on the given BillFragment and ignores
 * its scope argument.
 */
package com.calbedor.insta_pay.fragments.bill

import kotlinx.coroutines.CoroutineScope

internal class BillFragmentOnViewCreated(
	private val fragment: BillFragment) : suspend CoroutineScope.() -> Unit {
	override suspend fun invoke(p1: CoroutineScope) {
		fragment.callBpsLogoApi()
	}



}
