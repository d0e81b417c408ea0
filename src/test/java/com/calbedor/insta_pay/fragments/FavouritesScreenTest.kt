/*
 * Logs in, saves one favourite with a direct request, and then works the favourites screen:
 * deleting from its row, renaming through the edit sheet, and searching. Each check of what the
 * server kept sends a fresh list request through ScreenSession.send and reads the list in its
 * data, so the tests check the server's state and not only the adapter.
 */
package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.insta_pay.AppRunner
import com.calbedor.oliveipn.transport.model.BeneIpaRequest
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites (screen 19): the list from the server, a favourite deleted from its row, one renamed from its row and one found by the search. */
@RunWith(RobolectricTestRunner::class)
class FavouritesScreenTest {
    @get:Rule
    val reset = SingletonReset()

    @Before
    fun setUp() {
        ScreenSession.login("01000000042")
        val bene = BeneIpa()
        bene.name = "Mona"
        // The mobile number is stored in its 0020 form with the @mobile.ipn suffix; the search
        // test queries 01000000077, the same number without the leading 002.
        bene.mobileNumber = "00201000000077@mobile.ipn"
        val request = BeneIpaRequest()
        request.beneIpa = bene
        // Saved before any screen opens, so the list starts with exactly one row.
        ScreenSession.send(OliveRequest(20, 28, request))
    }

    @Test
    fun deleteOnARowRemovesTheFavourite() {
        val activity = ScreenSession.home()
        val screen: BeneficiaryListFragment = ScreenSession.open(activity, 19)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.bene_list)
        assertEquals(1, list.adapter!!.itemCount)

        // tapInRow clicks the delete view inside row 0.
        ScreenSession.tapInRow(list, 0, R.id.delete_bene)

        // A fresh list request returning no entries shows that the delete reached the server, not
        // just the adapter.
        assertEquals(0, (ScreenSession.send(OliveRequest(3, 30, null))!!.data as List<*>).size)
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.no_favorites).visibility)
    }

    @Test
    fun editOnARowRenamesTheFavourite() {
        val activity = ScreenSession.home()
        val screen: BeneficiaryListFragment = ScreenSession.open(activity, 19)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.bene_list)

        ScreenSession.tapInRow(list, 0, R.id.edit_bene)
        // The edit sheet is found by type among the activity's fragments; single() fails if none
        // or more than one is shown.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<EditFavouriteFragment>().single()
        sheet.requireView().findViewById<EditText>(R.id.edit_bene_name).setText("Mona Ali")
        sheet.requireView().findViewById<View>(R.id.btn_add).performClick()
        // settle lets the rename request and its reply run before the server is asked for the
        // list.
        AppRunner.settle()

        val saved = ScreenSession.send(OliveRequest(3, 30, null))!!.data as List<*>
        assertEquals(1, saved.size)
        assertEquals("Mona Ali", (saved[0] as BeneIpa).name)
        // The mobile number is unchanged, so the rename edited the existing favourite instead of
        // adding another.
        assertEquals("00201000000077@mobile.ipn", (saved[0] as BeneIpa).mobileNumber)
    }

    @Test
    fun searchFindsTheFavouriteByPartOfItsNameAndByItsMobileNumberButNotByAFieldItLacks() {
        val screen: BeneficiaryListFragment = ScreenSession.open(ScreenSession.home(), 19)
        // Each query is typed over the previous one; a match shows the list view itself and no
        // match hides it with GONE, so the query null checks that an unset field of the favourite
        // is not matched as the text null.
        for ((query, shown) in listOf("mon" to View.VISIBLE, "01000000077" to View.VISIBLE, "null" to View.GONE)) {
            screen.requireView().findViewById<EditText>(R.id.search_vpa).setText(query)
            assertEquals(query, shown, screen.requireView().findViewById<View>(R.id.bene_list).visibility)
        }
    }
}
