/*
 * Fills the insert statement that stores one TranHistory row through Room. Room gets the SQL text
 * from createQuery, then calls the Object bind overload for each entity, which casts it and hands
 * it to the typed bind. The typed bind walks the getters in the same order as the column list,
 * binding each non-null value as a string and binding null otherwise. Two static counters are
 * advanced mod 128 along the way, and their parity picks some of the branches.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TranHistoryInsertionAdapter extends EntityInsertionAdapter {
  // Rolling counters; their parity decides some of the branches below.
  private static int flowState = 1;

  private static int flowCounter = 0;

  final TranHistoryDao_Impl dao;

  /**
   * super(database) gives Room the database on which it compiles the statement built from
   * createQuery.
   */
  TranHistoryInsertionAdapter(TranHistoryDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // With flowCounter at 0, flowState becomes 107 and then 109; the second write replaces the
    // first, and the returned SQL never depends on either value.
    int i = flowCounter + 0x6B;
    flowState = i % 128;
    i = flowCounter + 0x6D;
    flowState = i % 128;
    // OR ABORT makes a constraint conflict, such as a duplicate key, fail this insert with an
    // error instead of replacing the stored row.
    return "INSERT OR ABORT INTO `TranHistory` (`txnId`,`txnType`,`txnSubType`,`paymentAction`,`custRef`,`txnDate`,`payerIpa`,`payeeIpa`,`payerName`,`payeeName`,`payerAccountNo`,`payeeAccountNo`,`payerBankName`,`payeeBankName`,`status`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Placeholder indices are 1-based and follow the column list in createQuery, so txnId goes to 1
   * and remarks to 16; reordering either side shifts values into the wrong columns.
   */
  public void bind(SupportSQLiteStatement statement, TranHistory history) {
    int i = flowCounter + 69;
    flowState = i % 128;
    // b holds the parity of i; with flowCounter at 0, i is 69 and b is 1, so the first branch
    // runs.
    int b = i % 2;
    String txnId;
    if (b != 0) {
      txnId = history.getTxnId();
    } else {
      txnId = history.getTxnId();
      // Throws ArithmeticException on this path.
      b = 48 / 0;
    } 
    // The null test uses the value read above, but the bound string comes from a second getter
    // call.
    if (txnId != null) {
      statement.bindString(1, history.getTxnId());
      i = flowCounter + 0xD;
      flowState = i % 128;
    } else {
      i = flowState + 0x4D;
      flowCounter = i % 128;
      statement.bindNull(1);
    } 
    if (history.getTxnType() != null) {
      statement.bindString(2, history.getTxnType());
      i = flowCounter + 5;
      flowState = i % 128;
    } else {
      i = flowCounter + 3;
      flowState = i % 128;
      statement.bindNull(2);
      i = flowCounter + 0x2D;
      flowState = i % 128;
    } 
    if (history.getTxnSubType() != null) {
      statement.bindString(3, history.getTxnSubType());
      i = flowState + 0x47;
      flowCounter = i % 128;
    } else {
      i = flowState + 0x11;
      flowCounter = i % 128;
      statement.bindNull(3);
    } 
    if (history.getPaymentAction() != null) {
      statement.bindString(4, history.getPaymentAction());
    } else {
      i = flowState + 49;
      flowCounter = i % 128;
      statement.bindNull(4);
      i = flowCounter + 81;
      flowState = i % 128;
    } 
    if (history.getCustRef() != null) {
      statement.bindString(5, history.getCustRef());
      i = flowCounter + 0x59;
      flowState = i % 128;
    } else {
      i = flowCounter + 0x3F;
      flowState = i % 128;
      statement.bindNull(5);
    } 
    // txnDate is bound as text, so the database stores whatever string form the entity holds and
    // does no date conversion.
    if (history.getTxnDate() != null) {
      statement.bindString(6, history.getTxnDate());
      i = flowState + 0x4B;
      flowCounter = i % 128;
    } else {
      i = flowCounter + 0x71;
      flowState = i % 128;
      statement.bindNull(6);
    } 
    if (history.getPayerIpa() != null) {
      statement.bindString(7, history.getPayerIpa());
      i = flowCounter + 69;
      flowState = i % 128;
    } else {
      i = flowState + 0x7B;
      flowCounter = i % 128;
      if (i % 2 == 0) {
        statement.bindNull(7);
      } else {
        statement.bindNull(8);
      } 
      i = flowState + 0x75;
      flowCounter = i % 128;
    } 
    if (history.getPayeeIpa() == null) {
      i = flowCounter + 0x33;
      flowState = i % 128;
      if (i % 2 == 0) {
        statement.bindNull(24);
      } else {
        statement.bindNull(8);
      } 
      i = flowCounter + 83;
      flowState = i % 128;
    } else {
      statement.bindString(8, history.getPayeeIpa());
      i = flowCounter + 0x2D;
      flowState = i % 128;
    } 
    // The name, account and bank fields for payer and payee sit in adjacent pairs, 9 to 14, with
    // the payer first in each pair.
    if (history.getPayerName() == null) {
      i = flowCounter + 0x53;
      flowState = i % 128;
      statement.bindNull(9);
    } else {
      statement.bindString(9, history.getPayerName());
      i = flowCounter + 0x3B;
      flowState = i % 128;
    } 
    if (history.getPayeeName() == null) {
      i = flowCounter + 0x55;
      flowState = i % 128;
      statement.bindNull(10);
      i = flowState + 0x5F;
      flowCounter = i % 128;
    } else {
      statement.bindString(10, history.getPayeeName());
    } 
    if (history.getPayerAccountNo() != null) {
      statement.bindString(11, history.getPayerAccountNo());
    } else {
      i = flowState + 51;
      flowCounter = i % 128;
      statement.bindNull(11);
      i = flowState + 0x6D;
      flowCounter = i % 128;
    } 
    if (history.getPayeeAccountNo() == null) {
      i = flowState + 0x37;
      flowCounter = i % 128;
      statement.bindNull(12);
    } else {
      statement.bindString(12, history.getPayeeAccountNo());
    } 
    if (history.getPayerBankName() == null) {
      i = flowCounter + 0x37;
      flowState = i % 128;
      statement.bindNull(13);
    } else {
      statement.bindString(13, history.getPayerBankName());
      i = flowCounter + 0x43;
      flowState = i % 128;
    } 
    if (history.getPayeeBankName() != null) {
      statement.bindString(14, history.getPayeeBankName());
    } else {
      i = flowState + 0x47;
      flowCounter = i % 128;
      statement.bindNull(14);
      i = flowState + 0x4D;
      flowCounter = i % 128;
    } 
    if (history.getStatus() == null) {
      i = flowCounter + 0x51;
      flowState = i % 128;
      statement.bindNull(15);
    } else {
      statement.bindString(15, history.getStatus());
    } 
    // The early return after binding remarks means the null-handling steps below run only when
    // remarks is null.
    if (history.getRemarks() != null) {
      statement.bindString(16, history.getRemarks());
      i = flowCounter + 0x35;
      flowState = i % 128;
      return;
    } 
    i = flowCounter + 0x6D;
    flowState = i % 128;
    if (i % 2 == 0) {
      statement.bindNull(96);
    } else {
      statement.bindNull(16);
    } 
  }
  
  @Override
  public void bind(SupportSQLiteStatement statement, Object object) {
    int i = flowCounter + 45 - 1 + 0 - 1;
    flowState = i % 128;
    bind(statement, (TranHistory)object);
    i = flowState + 0x63;
    flowCounter = i % 128;
  }
}
