package o;

import java.util.List;

/**
 * Stands in for a report type of the protector's native runtime under the name o.isConnected:
 * one detection (the two values that disagreed, the flag, the details), as o.DetectionResult.
 */
public class isConnected extends DetectionResult {
    public isConnected(int actual, int expected, int flag) {
        super(actual, expected, flag);
    }

    public isConnected(int actual, int expected, int flag, List details) {
        super(actual, expected, flag, details);
    }
}
