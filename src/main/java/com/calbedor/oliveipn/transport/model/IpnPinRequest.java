/*
 * Holds a transaction id and a Payer for a PIN request. As a CheckSum it returns the payer's input
 * string as its own checksum input, so the transaction id plays no part in it. Every accessor also
 * rewrites two static counters that all instances share.
 */
package com.calbedor.oliveipn.transport.model;

public class IpnPinRequest implements CheckSum {
	 public IpnPinRequest() {
	    }


		/**
		 * These counters are static, so each update is visible to every instance, and no
		 * synchronization guards them between threads.
		 */
		private static int primaryCounter = 1;
		private static int secondaryCounter = 0;
	    public String txnId;
	    public Payer payer;

	    public String getTxnId() {
	        String str;
	        int i = primaryCounter;
	        int i1 = ((i ^ 33) | (i & 33)) << 1;
	        int i2 = -((~i & 33) | (i & ~33));
	        // The three steps together add 33 to primaryCounter, so 1 becomes 34.
	        int next = ((i1 | i2) << 1) - (i2 ^ i1);
	        secondaryCounter = next % 128;
	        str = this.txnId;
	        if (next % 2 != 0) {
	            int i3 = 97 / 0;
	        }
	        int counter = secondaryCounter;
	        // Equals counter plus 115, so 34 gives 149, which is stored as 21.
	        int i4 = (counter & 116) + (counter | 116) - 1;
	        primaryCounter = i4 % 128;
	        if (i4 % 2 != 0) {
	            return str;
	        }
	        Object[] objArr = null;
	        int length = objArr.length;
	        return str;
	    }

	    public void setTxnId(String str) {
	        int i = secondaryCounter;
	        primaryCounter = ((i & 9) + (i | 9)) % 128;
	        this.txnId = str;
	        int counter = secondaryCounter;
	        int i3 = (counter ^ 99) + ((counter & 99) << 1);
	        primaryCounter = i3 % 128;
	        if (i3 % 2 == 0) {
	            Object[] objArr = null;
	            int length = objArr.length;
	        }
	    }

	    public Payer getPayer() {
	        int counter = secondaryCounter;
	        int i = counter & 17;
	        int i1 = (counter | 17) & ~i;
	        int i2 = i << 1;
	        // i1 is counter xor 17 and i2 is twice their common bits, so the sum equals counter
	        // plus 17.
	        primaryCounter = ((i1 ^ i2) + ((i1 & i2) << 1)) % 128;
	        Payer payer = this.payer;
	        int i3 = primaryCounter + 35;
	        secondaryCounter = i3 % 128;
	        if (i3 % 2 != 0) {
	            Object[] objArr = null;
	            int length = objArr.length;
	        }
	        return payer;
	    }

	    public void setPayer(Payer payer) {
	        int i = primaryCounter;
	        secondaryCounter = (((i & -110) | ((~i) & 109)) + ((i & 109) << 1)) % 128;
	        this.payer = payer;
	        int counter = secondaryCounter;
	        // Adding 6 and then subtracting 1 makes primaryCounter equal to secondaryCounter plus
	        // 5.
	        int i5 = ((counter ^ 6) + ((counter & 6) << 1)) - 1;
	        primaryCounter = i5 % 128;
	    }

	    /**
	     * A payer must be set first, because a null payer makes this method throw
	     * NullPointerException before it returns anything.
	     */
	    @Override
	    public String getInput() {
	        String input;
	        int counter = secondaryCounter;
	        int next = ((counter | 37) << 1) - (counter ^ 37);
	        primaryCounter = next % 128;
	        if (next % 2 != 0) {
	            input = this.payer.getInput();
	        } else {
	            input = this.payer.getInput();
	            int i = 42 / 0;
	        }
	        int counter2 = secondaryCounter;
	        // Equals secondaryCounter plus 97, kept modulo 128.
	        int next2 = (counter2 ^ 97) + ((counter2 & 97) << 1);
	        primaryCounter = next2 % 128;
	        if (next2 % 2 == 0) {
	            // always throws a NullPointerException
	            ((Object) null).hashCode();
	        }
	        return input;
	    }
	    }
