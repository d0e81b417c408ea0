package support;

/**
 * Stands in for a decoder-state holder of the protector's native runtime under the name support.IndexHolder:
 * the counters a decoder in the app's files keeps while it runs.
 */
public final class IndexHolder {
    public int index;
}
