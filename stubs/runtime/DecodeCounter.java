package runtime;

/**
 * Stands in for a decoder-state holder of the protector's native runtime under the name runtime.DecodeCounter:
 * the counters a decoder in the app's files keeps while it runs.
 */
public final class DecodeCounter {
    public int index;
}
