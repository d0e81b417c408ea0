package o;

/**
 * Adds nothing to ItemBase; the constructor passes both ints straight through.
 */
public class SubscribeItem extends ItemBase {
    public SubscribeItem(int i, int i2) {
        super(i, i2);
    }
}
