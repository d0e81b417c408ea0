package guard;

/**
 * Stands in for a decoder-state holder of the protector's native runtime under the name guard.LoopCounter:
 * the counters a decoder in the app's files keeps while it runs.
 */
public final class LoopCounter {
    public int index;
}
