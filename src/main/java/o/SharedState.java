/*
 * Exposes one static mutable counter and one final object usable as a monitor.
 */
package o;

public class SharedState {
    public static int sharedCounter;
    public static final Object lock = new Object();
}
