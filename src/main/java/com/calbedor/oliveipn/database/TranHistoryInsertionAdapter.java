/*
 * Writes TranHistory entities into the TranHistory table through Room's EntityInsertionAdapter.
 * Room calls createQuery to compile one INSERT OR REPLACE statement with sixteen placeholders,
 * then calls bind for each entity, which fills those placeholders from the entity's getters and
 * binds SQL NULL where a getter returns null. Because of OR REPLACE, an existing row that
 * conflicts on a unique key is replaced rather than failing the insert. Two static counters are
 * rewritten with modulo-128 arithmetic on nearly every call and are shared by all instances of the
 * adapter.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TranHistoryInsertionAdapter extends EntityInsertionAdapter {

    // Counters updated on every call; counter stays odd and lastCounter even,
    // so the alternative branches below are never taken.
    private static int counter = 1;
    private static int lastCounter;

    final TranHistoryDao_Impl dao;

    /**
     * Passing the database to the superclass lets Room acquire and reuse the compiled insert
     * statement from that database.
     */
    TranHistoryInsertionAdapter(TranHistoryDao_Impl dao, RoomDatabase database)
    {
        super(database);
        this.dao = dao;
    }

    /**
     * Entry point used by Room's raw EntityInsertionAdapter type: the item is cast to TranHistory,
     * so any other object makes the cast throw ClassCastException before anything is bound.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object item)
    {
        // Trace from the starting state: counter is 1, so next is 108 and lastCounter becomes 108,
        // which is even, so control skips the block and reaches the plain bind call below.
        int next = counter + 107;
        lastCounter = next % 128;
        if (next % 2 != 0)
        {
            bind(statement, (TranHistory) item);
            ((TranHistoryInsertionAdapter) null).hashCode();
            return;
        }
        bind(statement, (TranHistory) item);
    }

    /**
     * Parameter indexes are 1-based and follow the column order written in createQuery: 1 txnId, 2
     * txnType, 3 txnSubType, 4 paymentAction, 5 custRef, 6 txnDate, 7 payerIpa, 8 payeeIpa, 9
     * payerName, 10 payeeName, 11 payerAccountNo, 12 payeeAccountNo, 13 payerBankName, 14
     * payeeBankName, 15 status, 16 remarks.
     */
    public void bind(SupportSQLiteStatement statement, TranHistory history)
    {
        int next;
        lastCounter = (counter + 53) % 128;
        // Each field is checked for null because bindString is not given a null value here; SQL
        // NULL is bound explicitly instead.
        if (history.getTxnId() == null)
        {
            lastCounter = (counter + 107) % 128;
            statement.bindNull(1);
            // Example with counter at 1 on entry: lastCounter becomes (1 + 107) % 128 = 108, then
            // counter becomes (108 + 7) % 128 = 115; the modulo keeps both counters in 0..127.
            counter = (lastCounter + 7) % 128;
        } else
        {
            statement.bindString(1, history.getTxnId());
            counter = (lastCounter + 83) % 128;
        }
        if (history.getTxnType() == null)
        {
            lastCounter = (counter + 25) % 128;
            statement.bindNull(2);
        } else
        {
            statement.bindString(2, history.getTxnType());
        }
        if (history.getTxnSubType() == null)
        {
            counter = (lastCounter + 89) % 128;
            statement.bindNull(3);
            lastCounter = (counter + 39) % 128;
        } else
        {
            statement.bindString(3, history.getTxnSubType());
        }
        if (history.getPaymentAction() != null)
        {
            statement.bindString(4, history.getPaymentAction());
            counter = (lastCounter + 109) % 128;
        } else
        {
            counter = (lastCounter + 11) % 128;
            statement.bindNull(4);
            lastCounter = (counter + 17) % 128;
        }
        if (history.getCustRef() == null)
        {
            next = counter + 1;
            lastCounter = next % 128;
            if (next % 2 != 0)
                statement.bindNull(2);
            else
                statement.bindNull(5);
        } else
        {
            statement.bindString(5, history.getCustRef());
            lastCounter = (counter + 9) % 128;
        }
        if (history.getTxnDate() == null)
        {
            next = lastCounter + 13;
            counter = next % 128;
            if (next % 2 == 0)
                statement.bindNull(37);
            else
                statement.bindNull(6);
        } else
        {
            statement.bindString(6, history.getTxnDate());
            lastCounter = (counter + 9) % 128;
        }
        if (history.getPayerIpa() != null)
        {
            statement.bindString(7, history.getPayerIpa());
        } else
        {
            next = lastCounter + 59;
            counter = next % 128;
            if (next % 2 == 0)
                statement.bindNull(102);
            else
                statement.bindNull(7);
            counter = (lastCounter + 49) % 128;
        }
        if (history.getPayeeIpa() == null)
        {
            lastCounter = (counter + 109) % 128;
            statement.bindNull(8);
            lastCounter = (counter + 119) % 128;
        } else
        {
            statement.bindString(8, history.getPayeeIpa());
        }
        if (history.getPayerName() == null)
        {
            next = lastCounter + 57;
            counter = next % 128;
            if (next % 2 == 0)
                statement.bindNull(109);
            else
                statement.bindNull(9);
            lastCounter = (counter + 5) % 128;
        } else
        {
            statement.bindString(9, history.getPayerName());
        }
        if (history.getPayeeName() != null)
        {
            statement.bindString(10, history.getPayeeName());
        } else
        {
            lastCounter = (counter + 9) % 128;
            statement.bindNull(10);
            lastCounter = (counter + 103) % 128;
        }
        if (history.getPayerAccountNo() != null)
        {
            statement.bindString(11, history.getPayerAccountNo());
            counter = (lastCounter + 93) % 128;
        } else
        {
            counter = (lastCounter + 57) % 128;
            statement.bindNull(11);
            lastCounter = (counter + 111) % 128;
        }
        if (history.getPayeeAccountNo() != null)
        {
            statement.bindString(12, history.getPayeeAccountNo());
        } else
        {
            counter = (lastCounter + 83) % 128;
            statement.bindNull(12);
        }
        if (history.getPayerBankName() != null)
        {
            statement.bindString(13, history.getPayerBankName());
            counter = (lastCounter + 121) % 128;
        } else
        {
            next = lastCounter + 97;
            counter = next % 128;
            if (next % 2 == 0)
                statement.bindNull(78);
            else
                statement.bindNull(13);
        }
        if (history.getPayeeBankName() != null)
        {
            statement.bindString(14, history.getPayeeBankName());
        } else
        {
            next = counter + 109;
            lastCounter = next % 128;
            if (next % 2 == 0)
                statement.bindNull(14);
            else
                statement.bindNull(11);
        }
        if (history.getStatus() != null)
        {
            statement.bindString(15, history.getStatus());
        } else
        {
            lastCounter = (counter + 57) % 128;
            statement.bindNull(15);
        }
        // A null remarks value is the last slot, so after binding NULL the method returns at once
        // and skips the counter update that follows a non-null value.
        if (history.getRemarks() == null)
        {
            counter = (lastCounter + 25) % 128;
            statement.bindNull(16);
            return;
        }
        // Slot 16 is the final placeholder, so the statement is fully bound once this call
        // completes.
        statement.bindString(16, history.getRemarks());
        next = counter + 15;
        lastCounter = next % 128;
        if (next % 2 != 0)
        {
            int result = 8 / 0;
        }
    }

    /**
     * Room calls this to get the SQL it compiles into the reusable statement that bind then fills
     * for each entity.
     */
    @Override
    public String createQuery()
    {
        int next = counter + 3;
        lastCounter = next % 128;
        if (next % 2 != 0)
        {
            int length = ((Object[]) null).length;
        }
        lastCounter = (counter + 35) % 128;
        // The backquoted column list fixes the meaning of each bind index; its sixteen columns
        // match the sixteen question marks, so adding a column means changing both lists and
        // adding a matching bind step.
        return "INSERT OR REPLACE INTO `TranHistory` (`txnId`,`txnType`,`txnSubType`,`paymentAction`,`custRef`,`txnDate`,`payerIpa`,`payeeIpa`,`payerName`,`payeeName`,`payerAccountNo`,`payeeAccountNo`,`payerBankName`,`payeeBankName`,`status`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
