/*
 * Holds one transaction history entry. It covers the ids and type (txnId, txnType, txnSubType,
 * paymentAction, custRef), the date, each party's IPA, name, account number and bank name, the
 * status, remarks and description, the expiry, the amount and four fees. Every field is set and
 * read through plain accessors, with no checks or derived values. Payer and payee details sit in
 * parallel field pairs, so showing one side means using its matching set of getters.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * One entry of TxnHistoryResponse.history: the fields of database/TranHistory (the row it is stored
 * as) plus the amount, fees, expiry and description the server sends with it.
 */
public class TranHistory {
    private String txnId;
    private String txnType;
    private String txnSubType;
    private String paymentAction;
    private String custRef;
    /**
     * txnDate and expDate stay as received text; this class neither parses nor compares them.
     */
    private String txnDate;
    private String payerIpa;
    private String payeeIpa;
    private String payerName;
    private String payeeName;
    private String payerAccountNo;
    private String payeeAccountNo;
    private String payerBankName;
    private String payeeBankName;
    /**
     * status is a free string, and no set of allowed values is enforced here.
     */
    private String status;
    private String remarks;
    /**
     * description is kept apart from remarks, and both are stored exactly as given.
     */
    private String description;
    private String expDate;
    /**
     * The amount uses Amount, while the four fee fields use Fees, the same value-and-currency type
     * as in BankFeesInqResponse.
     */
    private Amount amount;
    private Fees bankFee;
    private Fees pspFee;
    private Fees bearFee;
    /**
     * tipsFees has no counterpart in BankFeesInqResponse, which carries only the bank, PSP and
     * bear fees.
     */
    private Fees tipsFees;

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getTxnSubType() {
        return txnSubType;
    }

    public void setTxnSubType(String txnSubType) {
        this.txnSubType = txnSubType;
    }

    public String getPaymentAction() {
        return paymentAction;
    }

    public void setPaymentAction(String paymentAction) {
        this.paymentAction = paymentAction;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getPayerIpa() {
        return payerIpa;
    }

    public void setPayerIpa(String payerIpa) {
        this.payerIpa = payerIpa;
    }

    public String getPayeeIpa() {
        return payeeIpa;
    }

    public void setPayeeIpa(String payeeIpa) {
        this.payeeIpa = payeeIpa;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayerAccountNo() {
        return payerAccountNo;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }

    public String getPayeeAccountNo() {
        return payeeAccountNo;
    }

    public void setPayeeAccountNo(String payeeAccountNo) {
        this.payeeAccountNo = payeeAccountNo;
    }

    public String getPayerBankName() {
        return payerBankName;
    }

    public void setPayerBankName(String payerBankName) {
        this.payerBankName = payerBankName;
    }

    public String getPayeeBankName() {
        return payeeBankName;
    }

    public void setPayeeBankName(String payeeBankName) {
        this.payeeBankName = payeeBankName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Amount getAmount() {
        // This returns the stored Amount object itself, so changes made through it alter this
        // entry.
        return amount;
    }

    public void setAmount(Amount amount) {
        // The given reference is stored as is, and passing null leaves the entry without an
        // amount.
        this.amount = amount;
    }
    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public Fees getBankFee() {
        // Each fee getter returns null until a value is set, because no default is assigned.
        return bankFee;
    }

    public void setBankFee(Fees bankFee) {
        this.bankFee = bankFee;
    }

    public Fees getPspFee() {
        return pspFee;
    }

    public void setPspFee(Fees pspFee) {
        this.pspFee = pspFee;
    }

    public Fees getBearFee() {
        return bearFee;
    }

    public void setBearFee(Fees bearFee) {
        this.bearFee = bearFee;
    }

    public Fees getTipsFees() {
        return tipsFees;
    }

    public void setTipsFees(Fees tipsFees) {
        this.tipsFees = tipsFees;
    }
}
