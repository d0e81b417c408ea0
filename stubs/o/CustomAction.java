package o;

import java.util.List;

/**
 * Stands in for a report type of the protector's native runtime under the name o.CustomAction:
 * one detection (the two values that disagreed, the flag, the details), as o.DetectionResult.
 */
public class CustomAction extends DetectionResult {
    public CustomAction(int actual, int expected, int flag) {
        super(actual, expected, flag);
    }

    public CustomAction(int actual, int expected, int flag, List details) {
        super(actual, expected, flag, details);
    }
}
