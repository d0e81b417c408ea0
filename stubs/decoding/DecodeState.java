package decoding;

/**
 * Stands in for a decoder-state holder of the protector's native runtime under the name decoding.DecodeState:
 * the counters a decoder in the app's files keeps while it runs.
 */
public final class DecodeState {
    public int seed;
    public int position;
}
