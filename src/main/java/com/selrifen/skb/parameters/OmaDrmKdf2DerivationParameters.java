package com.selrifen.skb.parameters;

/* This class describes derivation parameters for OMA KDF-2 derivations. */
public class OmaDrmKdf2DerivationParameters implements DerivationParameters {
    private byte[] label;
    private long outputSize;
    // Counters stepped on every access; some of their parity checks end in a deliberate failure.
    private static int sideChannelState = 0;
    private static int defaultSideChannelState = 1;

/**
 * Creates and returns a derivation parameter object.
 *      - <code>label</code> refers to the label.
 *      - <code>outputSize</code> refers to the output size in bytes.
*/
    public OmaDrmKdf2DerivationParameters(byte[] label, long outputSize) {
        this.label = label;
        this.outputSize = outputSize;
    }
/** Returns the label associated with these parameters. */
    public byte[] getLabel() {
        int state = sideChannelState + 5;
        defaultSideChannelState = state % 128;
        byte[] retLabel = label;
        // This throws when sideChannelState is odd on entry. From the start value 0, 0 + 5 = 5
        // passes, and the next step sets sideChannelState to 98 with the same parity.
        if (state % 2 == 0) {
            // Deliberate NullPointerException
            ((OmaDrmKdf2DerivationParameters) null).hashCode();
        }
        state = defaultSideChannelState + 93;
        sideChannelState = state % 128;
        return retLabel;
    }
/** Returns the output size associated with these parameters. */
    public long getOutputSize() {
        int state = sideChannelState + 23;
        defaultSideChannelState = state % 128;
        long tmpOutputSize = outputSize;
        state = sideChannelState + 9;
        defaultSideChannelState = state % 128;
        // This throws when sideChannelState is odd, and this getter leaves it unchanged.
        if (state % 2 == 0) {
            // Deliberate NullPointerException
            int length = ((Object[]) null).length;
        }
        return tmpOutputSize;
    }
/** Sets the label associated with these parameters. */
    public void setLabel(byte[] label) {
        int state = defaultSideChannelState + 107;
        sideChannelState = state % 128;
        this.label = label;
        state = sideChannelState + 37;
        defaultSideChannelState = state % 128;
    }
/** Sets the output size associated with these parameters. */
    public void setOutputSize(long outputSize) {
        int state = sideChannelState + 69;
        defaultSideChannelState = state % 128;
        // Both branches store the new size, so the object has changed even when the call throws.
        if (state % 2 != 0) {
            this.outputSize = outputSize;
        } else {
            this.outputSize = outputSize;
            // Deliberate NullPointerException
            ((OmaDrmKdf2DerivationParameters) null).hashCode();
        }
    }
}
