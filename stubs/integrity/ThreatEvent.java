package integrity;

import java.util.List;

import o.DetectionResult;

/**
 * Stands in for a report type of the protector's native runtime under the name integrity.ThreatEvent:
 * one detection (the two values that disagreed, the flag, the details), as o.DetectionResult.
 */
public class ThreatEvent extends DetectionResult {
    public ThreatEvent(int actual, int expected, int flag) {
        super(actual, expected, flag);
    }

    public ThreatEvent(int actual, int expected, int flag, List details) {
        super(actual, expected, flag, details);
    }
}
