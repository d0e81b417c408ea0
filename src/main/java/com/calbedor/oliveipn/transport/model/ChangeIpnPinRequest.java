/*
 * Holds a transaction id and a Payer behind getters and setters, and every accessor also advances
 * two shared static counters, txnState and payerState, by adding a constant and reducing modulo
 * 128. The parity of that sum decides whether the accessor returns normally or reaches a statement
 * that throws, so outcomes depend on the order of earlier calls on any instance.
 */
package com.calbedor.oliveipn.transport.model;

public class ChangeIpnPinRequest {
    private static int txnState;
    private static int payerState = 1;
    public String txnId;
    public Payer payer;

    /**
     * Get the 'txnId' field value.
     * @return The value.
     */
    public String getTxnId()
    {
        int state = txnState;

        // Together with the next line this yields state + 15; from the initial txnState 0, i is
        // 15, which is odd, so the value is returned.
        int b = -(~(state & 0xF) & (state | 0xF));
        int i = ((state | 0xF) << 0x1) + b;

        payerState = i % 128;
        if (i % 2 == 0)
        {
            // throws NullPointerException
            int length = ((Object[]) null).length;
            return txnId;
        }
        else
        {
            return txnId;
        }
    }

    /**
     * Set the 'txnId' field value.
     * @param value The value.
     */
    public void setTxnId(String value)
    {
        int state = txnState;
        int b = state & 0x2F;
        int c = (state ^ 0x2F) | b;
        // The bit expression reduces to state + 47; from 0 it gives 47, which is odd, so the else
        // branch runs.
        int i = ((b | c) << 0x1) - (c ^ b);

        payerState = i % 128;
        if (i % 2 == 0)
        {
            txnId = value;
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
        else
        {
            txnId = value;
        }


        int nextState = payerState;
        // Equals nextState + 13; 47 becomes 60, which is even, so the method returns.
        int i2 = ((nextState & 0xD) + (nextState | 0xD));

        txnState = i2 % 128;
        if (i2 % 2 == 0)
        {
            return;
        }
        // throws ArithmeticException
        int trap = 0x50 / 0;

    }

    /**
     * Get the 'payer' field value.
     * @return The value.
     */
    public Payer getPayer()
    {
        int state = payerState;

        int b = state & 0x5F;
        // Reduces to state + 95; from the initial payerState 1 it gives 96, which is even, so
        // payer is returned.
        int i = ((state | 0x5F) & ~b) + (b << 1);

        txnState = i % 128;
        if (i % 2 == 0)
        {
            return payer;
        }
        else
        {
            // throws ArithmeticException
            int trap = 0x12 / 0;
            return payer;
        }
    }

    /**
     * Set the 'payer' field value.
     * @param value The value.
     */
    public void setPayer(Payer value)
    {
        int state = txnState;
        int i = state + 32 - 1;

        payerState = i % 128;
        int i2 = i % 2;
        payer = value;

        int nextState = payerState;
        // Equals nextState + 61; from txnState 0 the steps give 31 and then 92, which is even, so
        // the method returns.
        int i3 = ((nextState | 0x3D) + (nextState & 0x3D));

        txnState = i3 % 128;
        if (i3 % 2 == 0)
        {
            return;
        }
        // throws NullPointerException
        ((ChangeIpnPinRequest) null).hashCode();
    }
}
