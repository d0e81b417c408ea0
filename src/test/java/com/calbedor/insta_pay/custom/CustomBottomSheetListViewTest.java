/*
 * Checks the account picker sheet on a bare AppCompatActivity. One bank holding one account is put
 * in the account cache, the sheet is shown, its list is laid out by hand and the first row is
 * clicked. The callback given to newInstance must then report fragment id 1 and the very Account
 * object that was cached. The @Config makes Robolectric use a plain Application instead of the
 * app's own one.
 */
package com.calbedor.insta_pay.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.model.Account;
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts;
import com.calbedor.testsupport.SingletonReset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomBottomSheetListViewTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    /**
     * Written by the sheet's callback and read by the assertions; they stay 0 and null if no click
     * reaches the callback.
     */
    private int fragmentId;
    private Object picked;

    @Test
    public void theAccountPickerReturnsTheTappedAccount() {
        // Done first, before the cache is filled, since the plain Application starts nothing of
        // the app.
        DatabaseManager.Companion.initialise(RuntimeEnvironment.getApplication());
        Account account = new Account();
        account.setName("Salma Adel");
        account.setIpa("salma@instapay");
        account.setSubAccType("SAVINGS");
        account.setMaskedAccNo("XXXX12345678");
        CustomerBankAccounts bank = new CustomerBankAccounts();
        bank.setBankName("Test Bank");
        bank.setBankCode("0001");
        // List.of gives an immutable list, so it is copied into an ArrayList for the setter.
        bank.setAccounts(new ArrayList<>(java.util.List.of(account)));
        IPNCache.getInstance().setMyBankAccounts(new ArrayList<>(java.util.List.of(bank)), RuntimeEnvironment.getApplication());

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup so the AppCompat views inflated in onCreate find the theme attributes
        // they require.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        CustomBottomSheetListView sheet = CustomBottomSheetListView.newInstance((id, data, request) -> {
            fragmentId = id;
            picked = data;
        }, true, false, true);
        sheet.show(activity.getSupportFragmentManager(), "accounts");
        // Idling runs the fragment transaction that show() posted, so requireView() has a view.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.requireView().findViewById(R.id.list_accounts);
        // A RecyclerView creates no view holders until it is measured and laid out; a 1080 × 1920
        // layout gives row 0 a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(1, fragmentId);
        // assertSame checks identity, so the callback must pass the cached Account object itself.
        assertSame(account, picked);
    }
}
