package guard;

import o.SecurityReport;

/**
 * Stands in for the report type of the protector's native runtime under the name guard.Callback,
 * as the runtime's callback takes it.
 */
public interface Callback extends SecurityReport {
}
