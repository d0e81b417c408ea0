package guard;

import o.SecurityReport;

/**
 * Stands in for the report type of the protector's native runtime under the name guard.Report,
 * as the runtime's callback takes it.
 */
public interface Report extends SecurityReport {
}
