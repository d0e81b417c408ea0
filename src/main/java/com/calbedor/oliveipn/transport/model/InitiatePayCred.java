package com.calbedor.oliveipn.transport.model;

/**
 * Holds the credential and fee data for a payment request, including the remarks, amounts,
 * transaction id, keys, account, payee, fees and mode. Every accessor first advances the two
 * static counters and then tests the parity of a sum, and some parities end the call with an
 * exception.
 */
public class InitiatePayCred {
    // Counters stepped on every accessor call; on some parities an accessor ends in a deliberate exception.
    private static int cancelState = 1;
    /**
     * Starts at 0 while cancelState starts at 1. Every update stores a non-negative sum modulo
     * 128, so both counters stay within 0..127 and never overflow. Being static, they are shared
     * by every instance, so what an accessor does depends on the call history of all objects.
     */
    private static int sideChannelDefault = 0;
    /**
     * The string and object fields are package-private, so code in the same package can read or
     * write them directly without stepping the counters.
     */
    String remarks;
    String totalAmount;
    String txnId;
    String keys;

    String isOnus;
    Account account;

    Payee payee;
    Amount amount;

    int clMode;

    /**
     * The fee fields are public, so direct access bypasses both the counter updates and the parity
     * checks.
     */
    public Fees pspFee;
    public Fees bankFee;
    public Fees bearFee;
    public Fees tipsFees;

    /**
     * The expression (x ^ k) + ((x & k) << 1) equals x + k, so i is sideChannelDefault + 105.
     * Starting from 0, i is 105: cancelState becomes 105, the value is odd, and clMode is
     * returned. Starting from 1, i is 106, which is even, so reading the length of a null array
     * throws NullPointerException. cancelState keeps i % 128 while the test uses i itself, but 128
     * is even, so both have the same parity.
     */
    public int getClMode()
    {
        int i;
        try {
            i = ((sideChannelDefault ^ 106) + ((sideChannelDefault & 106) << 1)) - 1;
            cancelState = i % 128;
            int i2 = i % 2;
            int i4 = this.clMode;
            if (i2 == 0) {
                int length = ((Object[]) null).length;
            }
            return i4;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }
    /**
     * Sets sideChannelDefault to (cancelState + 73) % 128. From the initial cancelState of 1 this
     * gives 74, which is even, so the value is stored plainly. An odd result still stores clMode
     * first, and then 73 / 0 throws ArithmeticException, so the field changes even though the call
     * fails.
     */
    public void setClMode(int clMode)
    {
        int i;
        try {
            int i2 = cancelState;
            i = ((i2 ^ 73) + ((i2 & 73) << 1)) % 128;
            sideChannelDefault = i;
        } catch (IllegalArgumentException e) {
            throw e;
        }
        int i3 = i % 2;
        if (i3 == 0) {
            try {
                this.clMode = clMode;
            } catch (NumberFormatException e2) {
                throw e2;
            }
        } else {
            try {
                this.clMode = clMode;
                int i4 = 73 / 0;
            } catch (RuntimeException e3) {
                throw e3;
            }
        }
    }

    /**
     * Here i is sideChannelDefault + 101. When sideChannelDefault is even the sum is odd and the
     * account is returned. When it is odd, the null-array read throws before the return.
     */
    public Account getAccount() {
        try {
            try {
                int i = (sideChannelDefault ^ 101) + ((sideChannelDefault & 101) << 1);
                cancelState = i % 128;
                if (i % 2 == 0) {
                    Account account = this.account;
                    try {
                        int length = ((Object[]) null).length;
                        return account;
                    } catch (RuntimeException e) {
                        throw e;
                    }
                }
                return this.account;
            } catch (RuntimeException e2) {
                throw e2;
            }
        } catch (ClassCastException e3) {
            throw e3;
        }
    }
    /**
     * Here i is (sideChannelDefault + 63) % 128. Both branches assign the account, so the field is
     * updated either way. An even i, which happens when sideChannelDefault is odd, then throws
     * NullPointerException.
     */
    public void setAccount(Account account) {
        int i;
        try {
            try {
                i = ((sideChannelDefault ^ 63) + ((sideChannelDefault & 63) << 1)) % 128;
                cancelState = i;
            } catch (IllegalStateException e) {
                throw e;
            }
        } catch (UnsupportedOperationException e2) {
            throw e2;
        }
        int i2 = i % 2;
        try {
            if (!(i2 == 0)) {
                this.account = account;
            } else {
                this.account = account;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (NullPointerException e3) {
            throw e3;
        }
    }

    /**
     * The first value written to sideChannelDefault, cancelState + 13, is overwritten at once by
     * cancelState + 121. Both branches return payee, so this getter only moves the counter and
     * never throws from it.
     */
    public Payee getPayee() {
        try {
            try {
                int i = ((cancelState ^ 13) + ((cancelState & 13) << 1)) % 128;
                sideChannelDefault = i;
                try {
                    int i2 = cancelState;
                    int i3 = (i2 ^ 121) + ((i2 & 121) << 1);
                    sideChannelDefault = i3 % 128;
                    if (!(i3 % 2 == 0)) {
                        return this.payee;
                    }
                    return this.payee;
                } catch (UnsupportedOperationException e) {
                    throw e;
                }
            } catch (IllegalArgumentException e2) {
                throw e2;
            }
        } catch (ClassCastException e3) {
            throw e3;
        }
    }
    /**
     * The first block sets sideChannelDefault to (cancelState + 75) % 128, and payee is stored
     * before the second check. (x & k) + (x | k) also equals x + k. Starting with cancelState at
     * 1: sideChannelDefault becomes 76, i5 is 129, which is odd, so the method returns and
     * cancelState becomes 1 again. An even i5 throws after payee is already set.
     */
    public void setPayee(Payee payee) {
        try {
            int i = cancelState;
            int i2 = 75 + i;
            int i3 = i2 % 128;
            sideChannelDefault = i3;
            int i4 = i2 % 2;
        } catch (IndexOutOfBoundsException ex) {
            throw ex;
        } catch (IllegalArgumentException ex) {
            throw ex;
        }
        this.payee = payee;
        try {
            int i5 = (sideChannelDefault & 53) + (sideChannelDefault | 53);
            cancelState = i5 % 128;
            try {
                if (!(i5 % 2 == 0)) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (IllegalStateException e2) {
            throw e2;
        }
    }

    /**
     * Both checks use the same sideChannelDefault x, first x + 103 and then x + 25. These differ
     * by 78, so they always have the same parity. The first check throws when x is odd. When x is
     * even, the second sum is odd and the keys value is returned, so this getter throws exactly
     * when x is odd.
     */
    public String getKeys() {
        try {
            int i = sideChannelDefault;
            int i2 = (i & 104) + (i | 104) - 1;
            int i3 = i2 % 128;
            cancelState = i3;
            int i4 = i2 % 2;
            String str = this.keys;
            if (i4 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (RuntimeException e) {
                    throw e;
                }
            }
            int i5 = (sideChannelDefault & 25) + (sideChannelDefault | 25);
            cancelState = i5 % 128;
            if (!(i5 % 2 == 0)) {
                return str;
            }
            try {
                int length2 = ((Object[]) null).length;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        } catch (IllegalStateException e2) {
            throw e2;
        }
    }
    /**
     * Updates cancelState to (sideChannelDefault + 71) % 128 and then sideChannelDefault to
     * (cancelState + 29) % 128. No branch depends on the parities, so keys is always stored.
     */
    public void setKeys(String keys) {
        try {
            try {
                int i = sideChannelDefault;
                int i2 = (i & 71) + (i | 71);
                int i3 = i2 % 128;
                cancelState = i3;
                int i4 = i2 % 2;
                this.keys = keys;
                int i5 = cancelState;
                int i6 = (i5 & 29) + (i5 | 29);
                sideChannelDefault = i6 % 128;
                int i7 = i6 % 2;
            } catch (NullPointerException e) {
                throw e;
            }
        } catch (IndexOutOfBoundsException e2) {
            throw e2;
        }
    }

    /**
     * The returned value depends only on sideChannelDefault x, which is not changed between the
     * two sums x + 75 and x + 51. An even x makes x + 51 odd and returns isOnus, while an odd x
     * reaches the null-array read.
     */
    public String getIsOnus() {
        try {
            int i = (sideChannelDefault + 76) - 1;
            cancelState = i % 128;
            int i2 = i % 2;
            String str = this.isOnus;
            int i3 = sideChannelDefault;
            int i4 = (i3 ^ 51) + ((i3 & 51) << 1);
            cancelState = i4 % 128;
            if (!(i4 % 2 == 0)) {
                return str;
            }
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    /**
     * Here i2 is sideChannelDefault + 65, and isOnus is stored in both branches. An odd
     * sideChannelDefault gives an even i2, which throws. In that case the final update of
     * sideChannelDefault on the following lines is skipped.
     */
    public void setIsOnus(String isOnus) {
        try {
            try {
                int i = sideChannelDefault;
                int i2 = (i & 65) + (i | 65);
                int i3 = i2 % 128;
                cancelState = i3;
                int i4 = i2 % 2;
                if (!(i4 == 0)) {
                    this.isOnus = isOnus;
                } else {
                    this.isOnus = isOnus;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (RuntimeException e) {
                        throw e;
                    }
                }
                int i5 = cancelState;
                sideChannelDefault = ((i5 ^ 105) + ((i5 & 105) << 1)) % 128;
            } catch (ClassCastException e4) {
                throw e4;
            }
        } catch (IndexOutOfBoundsException e5) {
            throw e5;
        }
    }

    /**
     * Here i is sideChannelDefault + 17. An even sideChannelDefault returns amount directly, and
     * an odd one throws NullPointerException.
     */
    public Amount getAmount() {
        try {
            int i = (sideChannelDefault & 17) + (sideChannelDefault | 17);
            cancelState = i % 128;
            if (!(i % 2 == 0)) {
                return this.amount;
            }
            Amount amount = this.amount;
            try {
                int length = ((Object[]) null).length;
                return amount;
            } catch (Throwable th) {
                throw th;
            }
        } catch (ClassCastException e3) {
            throw e3;
        }
    }
    /**
     * ((~(a & b)) & (a | b)) is a ^ b, so i4 is cancelState + 65. Unlike most setters, an odd i4
     * throws after amount is stored, and an even i4 returns. With cancelState at 1, i4 is 66, so
     * the call succeeds.
     */
    public void setAmount(Amount amount) {
        try {
            int i = (cancelState & 29) + (cancelState | 29);
            sideChannelDefault = i % 128;
            int i2 = i % 2;
            try {
                this.amount = amount;
                try {
                    int i3 = cancelState;
                    int i4 = ((~(i3 & 65)) & (i3 | 65)) + ((i3 & 65) << 1);
                    sideChannelDefault = i4 % 128;
                    if (!(i4 % 2 == 0)) {
                        try {
                            int length = ((Object[]) null).length;
                            return;
                        } catch (IllegalStateException e) {
                            throw e;
                        }
                    }
                } catch (IllegalStateException e2) {
                    throw e2;
                }
            } catch (IndexOutOfBoundsException e3) {
                throw e3;
            }
        } catch (IllegalStateException e4) {
            throw e4;
        }
    }

    /**
     * Sets cancelState to (sideChannelDefault + 35) % 128 and then sideChannelDefault to
     * (cancelState + 63) % 128. Both branches return remarks, so only the counters change.
     */
    public String getRemarks() {
        try {
            try {
                int i = ((sideChannelDefault ^ 35) + ((sideChannelDefault & 35) << 1)) % 128;
                cancelState = i;
                int i2 = i % 2;
                try {
                    String str = this.remarks;
                    try {
                        int i3 = (cancelState ^ 63) + ((cancelState & 63) << 1);
                        sideChannelDefault = i3 % 128;
                        if (!(i3 % 2 == 0)) {
                            return str;
                        }
                        return str;
                    } catch (IndexOutOfBoundsException e) {
                        throw e;
                    }
                } catch (IllegalArgumentException e2) {
                    throw e2;
                }
            } catch (IndexOutOfBoundsException e3) {
                throw e3;
            }
        } catch (NumberFormatException e4) {
            throw e4;
        }
    }
    /**
     * Here i is sideChannelDefault + 117. When sideChannelDefault is odd, i is even, so remarks is
     * stored and then the call throws. The closing update of sideChannelDefault is then never
     * reached.
     */
    public void setRemarks(String remarks) {
        try {
            int i = (sideChannelDefault + 118) - 1;
            cancelState = i % 128;
            int i2 = i % 2;
            this.remarks = remarks;
            if (i2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = cancelState;
            sideChannelDefault = ((i3 & 45) + (i3 | 45)) % 128;
        } catch (UnsupportedOperationException e) {
            throw e;
        }

    }

    /**
     * The first check uses sideChannelDefault + 101, and an even sum throws ArithmeticException
     * from 22 / 0. If it passes, sideChannelDefault is even, so the unchanged value + 1 is odd and
     * pspFee is returned. The method therefore throws exactly when sideChannelDefault is odd.
     */
    public Fees getPspFee() {
        try {
            int i = sideChannelDefault;
            int i2 = (i & 101) + (i | 101);
            int i3 = i2 % 128;
            cancelState = i3;
            Fees fees = this.pspFee;
            if (i2 % 2 == 0) {
                int i4 = 22 / 0;
            }
            int i5 = (sideChannelDefault + 2) - 1;
            cancelState = i5 % 128;
            if (!(i5 % 2 == 0)) {
                return fees;
            }
            try {
                int length2 = ((Object[]) null).length;
                return fees;
            } catch (Throwable th) {
                throw th;
            }
        } catch (NumberFormatException e3) {
            throw e3;
        }
    }
    /**
     * Here i is cancelState + 93. An even cancelState makes i odd, so pspFee is stored and then
     * NullPointerException is thrown. sideChannelDefault is updated in every case.
     */
    public void setPspFee(Fees fees) {
        try {
            int i = (cancelState + 94) - 1;
            sideChannelDefault = i % 128;
            this.pspFee = fees;
            if (!(i % 2 == 0)) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (NullPointerException e) {
            throw e;
        }

    }
    /**
     * Both sums come from the unchanged cancelState, so only the second, cancelState + 77, decides
     * the outcome. With cancelState at 1, i3 is 78, which is even, so bankFee is returned. An even
     * cancelState makes i3 odd and throws.
     */
    public Fees getBankFee() {
        Fees bankFee;
        try {
            int i = cancelState;
            int i2 = (i ^ 69) + ((i & 69) << 1);
            sideChannelDefault = i2 % 128;
            try {
                bankFee = this.bankFee;
            } catch (RuntimeException e) {
                throw e;
            }
            int i3 = (cancelState + 79) - 2;
            sideChannelDefault = i3 % 128;
            if (i3 % 2 == 0) {
                return bankFee;
            }
            try {
                int length = ((Object[]) null).length;
                return bankFee;
            } catch (Throwable th) {
                throw th;
            }
        } catch (IllegalStateException e3) {
            throw e3;
        }
    }
    /**
     * Here i2 is cancelState + 25. An even cancelState makes i2 odd, so bankFee is stored and then
     * the call throws. Otherwise cancelState becomes (sideChannelDefault + 101) % 128.
     */
    public void setBankFee(Fees fees) {
        try {
            int i2 = (cancelState ^ 25) + ((cancelState & 25) << 1);
            sideChannelDefault = i2 % 128;
            this.bankFee = fees;
            if (!(i2 % 2 == 0)) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i = sideChannelDefault + 101;
            cancelState = i % 128;
        } catch (ArrayStoreException e2) {
            throw e2;
        }
    }

    /**
     * The first check throws when cancelState + 61 is odd, which happens when cancelState is even.
     * Otherwise sideChannelDefault becomes even, so sideChannelDefault + 109 is odd and bearFee is
     * returned.
     */
    public Fees getBearFee() {
        int i;
        Fees fees;
        try {
            i = (cancelState & 61) + (cancelState | 61);
            sideChannelDefault = i % 128;
            fees = this.bearFee;
            if (!(i % 2 == 0)) {
                try {
                    int length = ((Object[]) null).length;
                } catch (RuntimeException e) {
                    throw e;
                }
            }
            int i2 = (sideChannelDefault + 111) - 2;
            cancelState = i2 % 128;
            if (!(i2 % 2 == 0)) {
                return fees;
            }
            int i3 = 15 / 0;
            return fees;
        } catch (IndexOutOfBoundsException e3) {
            throw e3;
        }

    }
    /**
     * Here i2 is sideChannelDefault + 11. An odd sideChannelDefault gives an even i2, so bearFee
     * is stored and then NullPointerException is thrown. On the other path bearFee is assigned
     * once, and cancelState advances by 35.
     */
    public void setBearFee(Fees fees) {
        try {
            try {
                int i = sideChannelDefault;
                int i2 = (i & 12) + (i | 12) - 1;
                int i3 = i2 % 128;
                cancelState = i3;
                int i4 = i2 % 2;
                if ((i4 == 0)) {
                    try {
                        this.bearFee = fees;
                        int length = ((Object[]) null).length;

                    } catch (IllegalArgumentException e) {
                        throw e;
                    }
                }
                this.bearFee = fees;
                int i5 = sideChannelDefault;
                try {
                    int i6 = (i5 & 35) + (i5 | 35);
                    cancelState = i6 % 128;
                    int i7 = i6 % 2;
                } catch (UnsupportedOperationException e2) {
                    throw e2;
                }
            } catch (NumberFormatException e3) {
                throw e3;
            }
        } catch (ArrayStoreException e4) {
            throw e4;
        }

    }

    /**
     * The first value written to sideChannelDefault, cancelState + 61, is replaced by cancelState
     * + 3. An even sum returns tipsFees at once, which happens when cancelState is odd; with
     * cancelState at 1 the sum is 4. An odd sum falls through to the null-array read further down.
     */
    public Fees getTipsFees() {
        Fees fees;
        try {
            sideChannelDefault = ((cancelState & 61) + (cancelState | 61)) % 128;
            try {
                int i = cancelState;
                int i2 = (i & 3) + (i | 3);
                int i3 = i2 % 128;
                sideChannelDefault = i3;
                if (i2 % 2 == 0) {
                    return this.tipsFees;
                }
                fees = this.tipsFees;
            } catch (NullPointerException e) {
                throw e;
            }
        } catch (ArrayStoreException e2) {
            try {
                throw e2;
            } catch (IllegalStateException e3) {
                throw e3;
            }
        }
        try {
            int length = ((Object[]) null).length;
            return fees;
        } catch (Throwable th) {
            throw th;
        }
    }
    /**
     * Here i is sideChannelDefault + 103, and tipsFees is stored before either check. An odd
     * sideChannelDefault makes i even, so 83 / 0 throws. An even one makes the second sum,
     * sideChannelDefault + 117, odd, so the call completes without an exception.
     */
    public void setTipsFees(Fees fees) {
        try {
            int i = sideChannelDefault + 103;
            cancelState = i % 128;
            this.tipsFees = fees;
            if (i % 2 == 0) {
                int i2 = 83 / 0;
            }
            int i3 = sideChannelDefault;
            int i4 = ((i3 & 118) + (i3 | 118)) - 1;
            cancelState = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 18 / 0;
            }
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    /**
     * sideChannelDefault becomes (cancelState + 109) % 128, and i5 adds 17 to it. The sum i5 is
     * odd only when cancelState is odd. With cancelState at 1: sideChannelDefault becomes 110 and
     * i5 is 127, so totalAmount is returned and cancelState becomes 127. An even cancelState
     * reaches 39 / 0.
     */
    public String getTotalAmount() {
        try {
            int i = cancelState;
            int i2 = (i & 109) + (i | 109);
            int i3 = i2 % 128;
            sideChannelDefault = i3;
            String str = this.totalAmount;
            int i4 = sideChannelDefault;
            int i5 = ((i4 & 18) + (i4 | 18)) - 1;
            cancelState = i5 % 128;
            if (!(i5 % 2 == 0)) {
                return str;
            }
            int i6 = 39 / 0;
            return str;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }
    /**
     * sideChannelDefault becomes (cancelState + 55) % 128, and i2 adds 35 to it. An even
     * cancelState makes i2 even, so totalAmount is stored and then NullPointerException is thrown.
     */
    public void setTotalAmount(String totalAmount) {
        try {
            int i = (cancelState & 55) + (cancelState | 55);
            sideChannelDefault = i % 128;
            this.totalAmount = totalAmount;
            int i2 = sideChannelDefault + 35;
            cancelState = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    /**
     * The first check throws when sideChannelDefault + 53 is even, which happens when
     * sideChannelDefault is odd. Otherwise cancelState is set to an odd value, so cancelState + 25
     * is even and txnId is returned.
     */
    public String getTxnId() {
        try {
            int i = (sideChannelDefault + 55) - 2;
            cancelState = i % 128;
            String str = this.txnId;
            if (i % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (NullPointerException e) {
                    throw e;
                }
            }
            int i2 = (cancelState + 26) - 1;
            sideChannelDefault = i2 % 128;
            if (i2 % 2 == 0) {
                return str;
            }
            try {
                int length2 = ((Object[]) null).length;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        } catch (IllegalStateException e11) {
            throw e11;
        }
    }
    /**
     * cancelState is written twice, and only the second value, (sideChannelDefault + 19) % 128, is
     * kept. An odd sideChannelDefault makes i8 even, so txnId is stored and then
     * NullPointerException is thrown.
     */
    public void setTxnId(String txnId) {
        try {
            int i = (sideChannelDefault + 56) - 1;
            cancelState = i % 128;
            this.txnId = txnId;
            int i7 = sideChannelDefault;
            int i8 = (i7 & 19) + (i7 | 19);
            cancelState = i8 % 128;
            if (i8 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (NullPointerException e8) {
                    throw e8;
                }
            }
        } catch (IllegalStateException e12) {
            throw e12;
        }
    }

}
