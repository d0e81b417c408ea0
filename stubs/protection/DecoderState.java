package protection;

/**
 * Stands in for a decoder-state holder of the protector's native runtime under the name protection.DecoderState:
 * the counters a decoder in the app's files keeps while it runs.
 */
public final class DecoderState {
    public int index;
    public char current;
}
