package callback;

import o.SecurityReport;

/**
 * Stands in for the report type of the protector's native runtime under the name callback.ActivityCallback,
 * as the runtime's callback takes it.
 */
public interface ActivityCallback extends SecurityReport {
}
