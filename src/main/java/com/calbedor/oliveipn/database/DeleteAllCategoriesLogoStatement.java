/*
 * Provides a reusable Room statement that empties the CategoriesLogo table, built from the DAO and
 * database passed to its constructor.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.calbedor.insta_pay.activity.BaseActivity;

import kotlin.jvm.JvmStatic;

import callback.ActivityCallback;

public class DeleteAllCategoriesLogoStatement extends SharedSQLiteStatement {
    final StoredCategoriesLogosDao_Impl this$0;

    /**
     * invokeCallback only forwards the callback to BaseActivity.Companion.myCallback and never
     * touches the table.
     */
    @JvmStatic
    public static void invokeCallback(ActivityCallback myCallback) {
        BaseActivity.Companion.myCallback(myCallback);
    }

    DeleteAllCategoriesLogoStatement(StoredCategoriesLogosDao_Impl this$0, RoomDatabase __db) {
        super(__db);
        this.this$0 = this$0;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM CategoriesLogo";
    }
}
