package com.calbedor.oliveipn.transport.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hook check in InitiateCred.setKeys (as the bank-list enrollment sets the list keys) runs and lets the keys through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitiateCredTest {
    @Test
    public void setKeysPassesTheHookCheckAndStoresTheKeys() {
        InitiateCred initiateCred = new InitiateCred();
        initiateCred.setKeys("[{\"code\":\"NPCI\",\"ki\":\"20150822\"}]");
        assertEquals("[{\"code\":\"NPCI\",\"ki\":\"20150822\"}]", initiateCred.getKeys());
    }
}
