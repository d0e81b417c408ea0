package o;

/**
 * Stands in for the report interface of the protector's native runtime, which
 * DetectionResultBase implements: the questions of IntegrityChecks.
 */
public interface SecurityReport extends IntegrityChecks {
}
