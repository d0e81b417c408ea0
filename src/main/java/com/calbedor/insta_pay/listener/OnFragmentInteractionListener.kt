/*
 * Declares three fragment callbacks, keyed by an integer fragment id, with optional data or title.
 */
package com.calbedor.insta_pay.listener

interface OnFragmentInteractionListener {
    fun onFragmentInteraction(fragmentId: Int, data: Any?)
    fun onFragmentUpdate(fragmentId: Int, data: Any?)

    fun onInitFragment(fragmentId: Int, title: String?)

}
