package com.selrifen.skb.parameters;

/* This class describes derivation parameters for NIST SP 800-108 KDF derivations. */
public class Nist800108KdfDerivationParameters implements DerivationParameters {
    private byte[] context, label;
    private long context_size, label_size, output_size;
    // Counters stepped on every access; some of their parity checks end in a deliberate failure.
    private static int sideChannelState = 1;
    private static int cancelState = 0;

/**
 * Creates and returns a derivation parameter object.
 *      - <code>label</code> refers to the label.
 *      - <code>context</code> refers to the context.
 *      - <code>label_size</code> refers to the label size in bytes.
 *      - <code>context_size</code> refers to the context size in bytes.
 *      - <code>output_size</code> refers to the output size in bytes.
*/
    public Nist800108KdfDerivationParameters(
        byte[] label,
        byte[] context,
        long label_size,
        long context_size,
        long output_size) {
            // The arrays are kept as given, not copied. No size is checked against an array
            // length. The constructor leaves both counters untouched.
            this.label = label;
            this.context = context;
            this.label_size = label_size;
            this.context_size = context_size;
            this.output_size = output_size;
    }
/** Returns the context associated with these parameters. */
    public byte[] getContext() {
        int state = cancelState + 1;
        sideChannelState = state % 128;
        byte[] ret = context;
        state = cancelState + 35;
        sideChannelState = state % 128;
        return ret;
    }
/** Returns the size of the context associated with these parameters. */
    public long getContextSize() {
        int state = cancelState + 47;
        sideChannelState = state % 128;
        long tmpContext_size = context_size;
        state = sideChannelState + 73;
        cancelState = state % 128;
        // This throws when cancelState was odd on entry, because 47 + 73 adds an even amount. From
        // the start values, 0 + 120 = 120 returns and leaves cancelState at 120.
        if (state % 2 == 0) {
            return tmpContext_size;
        }
        // Deliberate NullPointerException
        ((Nist800108KdfDerivationParameters) null).hashCode();
        return tmpContext_size;
    }
/** Returns the label associated with these parameters. */
    public byte[] getLabel() {
        int state = sideChannelState + 21;
        cancelState = state % 128;
        byte[] ret = label;
        state = sideChannelState + 17;
        cancelState = state % 128;
        // This returns only when sideChannelState is odd on entry. From the start value 1, 1 + 17
        // = 18 passes and leaves cancelState at 18.
        if (state % 2 == 0) {
            return ret;
        }
        // Deliberate NullPointerException
        ((Nist800108KdfDerivationParameters) null).hashCode();
        return ret;
    }
/** Returns the size of the label associated with these parameters. */
    public long getLabelSize() {
        int state = cancelState + 125;
        sideChannelState = state % 128;
        long tmpLabel_size = label_size;
        state = cancelState + 17;
        sideChannelState = state % 128;
        // This returns only when cancelState is even on entry. Otherwise the division by zero
        // throws.
        if (state % 2 != 0) {
            return tmpLabel_size;
        }
        // Deliberate ArithmeticException
        state = 98 / 0;
        return tmpLabel_size;
    }
/** Returns the output size associated with these parameters. */
    public long getOutputSize() {
        int state = cancelState + 35;
        sideChannelState = state % 128;
        long tmpOutput_size = output_size;
        // This throws when cancelState is odd on entry. This getter never changes cancelState.
        if (state % 2 == 0) {
            // Deliberate NullPointerException
            ((Nist800108KdfDerivationParameters) null).hashCode();
        }
        state = cancelState + 119;
        sideChannelState = state % 128;
        return tmpOutput_size;
    }
/** Sets the context associated with these parameters. */
    public void setContext(byte[] context) {
        int state = cancelState + 7;
        sideChannelState = state % 128;
        this.context = context;
        state = cancelState + 71;
        sideChannelState = state % 128;
    }
/** Sets the size of the context associated with these parameters. */
    public void setContextSize(long context_size) {
        int state = cancelState + 49;
        sideChannelState = state % 128;
        this.context_size = context_size;
        // This adds 98 to cancelState, so its parity, which decides getContextSize, getLabelSize
        // and getOutputSize, is kept.
        state = sideChannelState + 49;
        cancelState = state % 128;
    }
/** Sets the label associated with these parameters. */
    public void setLabel(byte[] label) {
        int state = sideChannelState + 73;
        cancelState = state % 128;
        this.label = label;
        state = cancelState + 39;
        sideChannelState = state % 128;
    }
/** Sets the size of the label associated with these parameters. */
    public void setLabelSize(long label_size) {
        int state = sideChannelState + 119;
        cancelState = state % 128;
        this.label_size = label_size;
        state = sideChannelState + 89;
        cancelState = state % 128;
    }
/** Sets the output size associated with these parameters. */
    public void setOutputSize(long output_size) {
        int state = sideChannelState + 49;
        // cancelState takes its parity from sideChannelState here, so this setter can change
        // whether later getters throw.
        cancelState = state % 128;
        this.output_size = output_size;
        state = cancelState + 23;
        sideChannelState = state % 128;
    }
}
