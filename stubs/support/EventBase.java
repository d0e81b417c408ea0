package support;

import o.SecurityReport;

/**
 * Stands in for the report type of the protector's native runtime under the name support.EventBase,
 * as the runtime's callback takes it.
 */
public interface EventBase extends SecurityReport {
}
