package security;

import java.util.List;

import o.DetectionResult;

/**
 * Stands in for a report type of the protector's native runtime under the name security.TamperEvent:
 * one detection (the two values that disagreed, the flag, the details), as o.DetectionResult.
 */
public class TamperEvent extends DetectionResult {
    public TamperEvent(int actual, int expected, int flag) {
        super(actual, expected, flag);
    }

    public TamperEvent(int actual, int expected, int flag, List details) {
        super(actual, expected, flag, details);
    }
}
