/*
 * Updates an existing TranHistory row through Room. createQuery supplies an UPDATE statement with
 * 17 placeholders. Room then calls the untyped bind for each entity, and it casts the entity and
 * hands it to the typed bind. The typed bind fills parameters 1 to 16 from the entity's fields, in
 * the order of the SET list, and fills parameter 17 with txnId again for the WHERE clause. Both
 * bind methods and createQuery read and write the same two static counters, so each call changes
 * the parity that later calls test.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TranHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // Rolling parity state; its odd/even value picks the branches taken below.
    private static int sideChannelDefault = 1;
    private static int notifyState = 0;

    /**
     * The database goes to Room's base class, which compiles and reuses the statement from
     * createQuery against it.
     */
    TranHistoryUpdateAdapter(TranHistoryDao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao_Impl;
    }

    private final TranHistoryDao_Impl dao;

    /**
     * This is the entry point Room calls with an untyped entity. The cast throws
     * ClassCastException for anything other than a TranHistory. The catch rethrows the same
     * throwable unchanged, so any failure from binding reaches the caller as it was.
     */
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        try {
            int i = sideChannelDefault;
            char c = 'K';
            // (i & 43) + (i | 43) equals i + 43. From the initial sideChannelDefault of 1 this
            // gives 44, which is even, so c stays 'K' and the plain delegating branch runs.
            int i2 = (i & 43) + (i | 43);
            notifyState = i2 % 128;
            if (!(i2 % 2 == 0)) {
                c = '2';
            }
            if (c != 'K') {
                bind(supportSQLiteStatement, (TranHistory) obj);
                int i3 = 17 / 0;
            } else {
                bind(supportSQLiteStatement, (TranHistory) obj);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Parameter indices are 1-based and must match the placeholder order in createQuery.
     * Parameters 1 to 16 follow the SET columns, and 17 is the WHERE key.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TranHistory tranHistory) {
        int i = notifyState;
        // ((i | 15) << 1) - (i ^ 15) equals i + 15. For example, notifyState 44 gives 59, which is
        // odd, so the guarded block just below is skipped.
        int i2 = ((i | 15) << 1) - (i ^ 15);
        sideChannelDefault = i2 % 128;
        if (i2 % 2 == 0) {
            tranHistory.getTxnId();
            int i3 = 31 / 0;
        }
        // Each nullable field is checked first, and null goes through bindNull so the column is
        // set to SQL NULL. Only non-null strings reach bindString.
        if (tranHistory.getTxnId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, tranHistory.getTxnId());
            // The counter steps scattered through the null checks feed the parity tests further
            // down. Removing or reordering them changes which branch a later null field takes.
            int i3 = notifyState + 9;
            sideChannelDefault = i3 % 128;
        }
        if (tranHistory.getTxnType() == null) {
            int i4 = notifyState + 89;
            sideChannelDefault = i4 % 128;
            supportSQLiteStatement.bindNull(2);
            int i5 = notifyState + 117;
            sideChannelDefault = i5 % 128;
        } else {
            supportSQLiteStatement.bindString(2, tranHistory.getTxnType());
        }
        if (tranHistory.getTxnSubType() == null) {
            int i6 = notifyState + 27;
            sideChannelDefault = i6 % 128;
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, tranHistory.getTxnSubType());
        }
        // The test here is != null, the reverse of the fields around it. The non-null case still
        // binds parameter 4, and null still binds NULL at 4.
        if (tranHistory.getPaymentAction() != null) {
            supportSQLiteStatement.bindString(4, tranHistory.getPaymentAction());
        } else {
            int i7 = notifyState + 11;
            sideChannelDefault = i7 % 128;
            supportSQLiteStatement.bindNull(4);
            int i8 = sideChannelDefault + 13;
            notifyState = i8 % 128;
        }
        if (tranHistory.getCustRef() == null) {
            int i9 = notifyState + 115;
            sideChannelDefault = i9 % 128;
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, tranHistory.getCustRef());
        }
        if (tranHistory.getTxnDate() == null) {
            int i10 = notifyState + 87;
            sideChannelDefault = i10 % 128;
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, tranHistory.getTxnDate());
            int i11 = sideChannelDefault + 81;
            notifyState = i11 % 128;
        }
        // This is also tested as != null. A non-null payerIpa always binds to parameter 7.
        if (tranHistory.getPayerIpa() != null) {
            supportSQLiteStatement.bindString(7, tranHistory.getPayerIpa());
        } else {
            int i12 = sideChannelDefault + 119;
            notifyState = i12 % 128;
            if (i12 % 2 == 0) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindNull(102);
            }
            int i13 = sideChannelDefault + 15;
            notifyState = i13 % 128;
        }
        if (tranHistory.getPayeeIpa() == null) {
            int i14 = notifyState + 71;
            sideChannelDefault = i14 % 128;
            if (i14 % 2 == 0) {
                supportSQLiteStatement.bindNull(51);
            } else {
                supportSQLiteStatement.bindNull(8);
            }
        } else {
            supportSQLiteStatement.bindString(8, tranHistory.getPayeeIpa());
        }
        if (tranHistory.getPayerName() == null) {
            int i15 = sideChannelDefault + 11;
            notifyState = i15 % 128;
            if (i15 % 2 != 0) {
                supportSQLiteStatement.bindNull(115);
            } else {
                supportSQLiteStatement.bindNull(9);
            }
            int i16 = notifyState + 77;
            sideChannelDefault = i16 % 128;
        } else {
            supportSQLiteStatement.bindString(9, tranHistory.getPayerName());
            int i17 = sideChannelDefault + 125;
            notifyState = i17 % 128;
        }
        // A null payeeName binds parameter 10 without any parity test. Only the counters move
        // around it.
        if (tranHistory.getPayeeName() == null) {
            int i18 = sideChannelDefault + 91;
            notifyState = i18 % 128;
            supportSQLiteStatement.bindNull(10);
            int i19 = sideChannelDefault + 65;
            notifyState = i19 % 128;
        } else {
            supportSQLiteStatement.bindString(10, tranHistory.getPayeeName());
        }
        if (tranHistory.getPayerAccountNo() == null) {
            int i20 = notifyState + 55;
            sideChannelDefault = i20 % 128;
            if (i20 % 2 != 0) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindNull(46);
            }
        } else {
            supportSQLiteStatement.bindString(11, tranHistory.getPayerAccountNo());
            int i21 = sideChannelDefault + 29;
            notifyState = i21 % 128;
        }
        // payeeAccountNo and the fields after it down to status bind NULL at their own index with
        // no parity test.
        if (tranHistory.getPayeeAccountNo() == null) {
            int i22 = sideChannelDefault + 65;
            notifyState = i22 % 128;
            supportSQLiteStatement.bindNull(12);
            int i23 = notifyState + 89;
            sideChannelDefault = i23 % 128;
        } else {
            supportSQLiteStatement.bindString(12, tranHistory.getPayeeAccountNo());
            int i24 = notifyState + 7;
            sideChannelDefault = i24 % 128;
        }
        if (tranHistory.getPayerBankName() == null) {
            int i25 = sideChannelDefault + 115;
            notifyState = i25 % 128;
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, tranHistory.getPayerBankName());
            int i26 = sideChannelDefault + 59;
            notifyState = i26 % 128;
        }
        if (tranHistory.getPayeeBankName() == null) {
            int i27 = sideChannelDefault + 103;
            notifyState = i27 % 128;
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, tranHistory.getPayeeBankName());
            int i28 = notifyState + 95;
            sideChannelDefault = i28 % 128;
        }
        if (tranHistory.getStatus() == null) {
            int i29 = notifyState + 3;
            sideChannelDefault = i29 % 128;
            supportSQLiteStatement.bindNull(15);
            int i30 = notifyState + 99;
            sideChannelDefault = i30 % 128;
        } else {
            supportSQLiteStatement.bindString(15, tranHistory.getStatus());
            int i31 = notifyState + 107;
            sideChannelDefault = i31 % 128;
        }
        if (tranHistory.getRemarks() == null) {
            int i32 = sideChannelDefault + 11;
            notifyState = i32 % 128;
            if (i32 % 2 != 0) {
                supportSQLiteStatement.bindNull(115);
            } else {
                supportSQLiteStatement.bindNull(16);
            }
        } else {
            supportSQLiteStatement.bindString(16, tranHistory.getRemarks());
            int i33 = sideChannelDefault + 53;
            notifyState = i33 % 128;
        }
        // Parameter 17 is the WHERE txnId = ? key, so it is bound from the same txnId as parameter
        // 1. With a null txnId, the comparison with NULL is never true in SQL, so no row is
        // updated. The method returns at once because nothing is left to bind.
        if (tranHistory.getTxnId() == null) {
            int i34 = notifyState + 45;
            sideChannelDefault = i34 % 128;
            supportSQLiteStatement.bindNull(17);
            return;
        }
        supportSQLiteStatement.bindString(17, tranHistory.getTxnId());
        int i35 = notifyState + 101;
        sideChannelDefault = i35 % 128;
        // The final counter update leaves sideChannelDefault set for the next call to createQuery
        // or bind.
        if (i35 % 2 == 0) {
            ((TranHistoryUpdateAdapter) null).hashCode();
        }
    }

    @Override
    public String createQuery() {
        // Only the counters change here. The returned SQL is the same on every call, so Room can
        // compile it once and reuse it.
        int i = notifyState + 35;
        sideChannelDefault = i % 128;
        int i2 = notifyState + 125;
        sideChannelDefault = i2 % 128;
        // OR ABORT makes a constraint violation abort this statement and undo its changes, while
        // earlier statements in the transaction keep theirs. txnId is set to the same value it is
        // matched on, so the row keeps its key.
        return "UPDATE OR ABORT `TranHistory` SET `txnId` = ?,`txnType` = ?,`txnSubType` = ?,`paymentAction` = ?,`custRef` = ?,`txnDate` = ?,`payerIpa` = ?,`payeeIpa` = ?,`payerName` = ?,`payeeName` = ?,`payerAccountNo` = ?,`payeeAccountNo` = ?,`payerBankName` = ?,`payeeBankName` = ?,`status` = ?,`remarks` = ? WHERE `txnId` = ?";
    }
}
