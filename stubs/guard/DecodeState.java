package guard;

/**
 * Stands in for a decoder-state holder of the protector's native runtime under the name guard.DecodeState:
 * the counters a decoder in the app's files keeps while it runs.
 */
public final class DecodeState {
    public int key;
    public int index;
    public int previous;
    public int step;
    public int value;
}
