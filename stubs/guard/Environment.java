package guard;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name guard.Environment:
 * the values of o.IntegrityFlags.
 */
public final class Environment {
    public static final int VIRTUAL_ENVIRONMENT = IntegrityFlags.VIRTUAL_ENVIRONMENT;

    private Environment() {
    }
}
