package o;

/**
 * Stands in for a decoder-state holder of the protector's native runtime under the name o.IconCompatParcelizer:
 * the counters a decoder in the app's files keeps while it runs.
 */
public final class IconCompatParcelizer {
    public int a;
    public int c;
    public int d;
}
