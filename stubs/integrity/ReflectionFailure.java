package integrity;

import java.util.List;

import o.DetectionResult;

/**
 * Stands in for a report type of the protector's native runtime under the name integrity.ReflectionFailure:
 * one detection (the two values that disagreed, the flag, the details), as o.DetectionResult.
 */
public class ReflectionFailure extends DetectionResult {
    public ReflectionFailure(int actual, int expected, int flag) {
        super(actual, expected, flag);
    }

    public ReflectionFailure(int actual, int expected, int flag, List details) {
        super(actual, expected, flag, details);
    }
}
