package guard;

import java.util.List;

import o.DetectionResult;

/**
 * Stands in for a report type of the protector's native runtime under the name guard.ChecksumMismatch:
 * one detection (the two values that disagreed, the flag, the details), as o.DetectionResult.
 */
public class ChecksumMismatch extends DetectionResult {
    public ChecksumMismatch(int actual, int expected, int flag) {
        super(actual, expected, flag);
    }

    public ChecksumMismatch(int actual, int expected, int flag, List details) {
        super(actual, expected, flag, details);
    }
}
