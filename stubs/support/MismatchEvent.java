package support;

import java.util.List;

import o.DetectionResult;

/**
 * Stands in for a report type of the protector's native runtime under the name support.MismatchEvent:
 * one detection (the two values that disagreed, the flag, the details), as o.DetectionResult.
 */
public class MismatchEvent extends DetectionResult {
    public MismatchEvent(int actual, int expected, int flag) {
        super(actual, expected, flag);
    }

    public MismatchEvent(int actual, int expected, int flag, List details) {
        super(actual, expected, flag, details);
    }
}
