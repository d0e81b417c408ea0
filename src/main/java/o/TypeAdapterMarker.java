package o;

/**
 * Marks generated type adapters, so they can be told apart from custom ones.
 */
public interface TypeAdapterMarker {
}
