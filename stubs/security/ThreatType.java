package security;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name security.ThreatType:
 * the values of o.IntegrityFlags.
 */
public final class ThreatType {
    public static final int CERTIFICATE_TAMPERED = IntegrityFlags.CERTIFICATE_TAMPERED;

    private ThreatType() {
    }
}
