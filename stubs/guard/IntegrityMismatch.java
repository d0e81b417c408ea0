package guard;

import java.util.List;

import o.DetectionResult;

/**
 * Stands in for a report type of the protector's native runtime under the name guard.IntegrityMismatch:
 * one detection (the two values that disagreed, the flag, the details), as o.DetectionResult.
 */
public class IntegrityMismatch extends DetectionResult {
    public IntegrityMismatch(int actual, int expected, int flag) {
        super(actual, expected, flag);
    }

    public IntegrityMismatch(int actual, int expected, int flag, List details) {
        super(actual, expected, flag, details);
    }
}
