/*
 * Turns an int bitmask of detected conditions into boolean queries, one bit per condition, next to
 * an opaque long debug value that is fixed at construction.
 */
package o;

public abstract class DetectionResultBase implements SecurityReport {
    private final long debugInfo;
    private final int detectionType;

    protected DetectionResultBase(long debugInfo, int detectionType) {
        this.debugInfo = debugInfo;
        this.detectionType = detectionType;
    }

    /**
     * Returns true if any bit of flag is set. Every caller passes a single bit.
     */
    private boolean hasFlag(int flag) {
        return (this.detectionType & flag) != 0;
    }

    public long getDebugInfo() {
        return this.debugInfo;
    }

    public boolean isApplicationHooked() {
        return hasFlag(1);
    }

    /**
     * A detectionType of 6 sets bits 2 and 4, so both this method and isAppDebuggable return true.
     */
    public boolean isDeviceRooted() {
        return hasFlag(2);
    }

    public boolean isAppDebuggable() {
        return hasFlag(4);
    }

    public boolean isRunningInEmulator() {
        return hasFlag(8);
    }

    public boolean isDebuggerAttached() {
        return hasFlag(16);
    }

    public boolean isRunningInVirtualEnvironment() {
        return hasFlag(32);
    }

    /**
     * Combines bits 128, 256 and 64. For example, a detectionType of 320 (256 + 64) reports
     * tampered.
     */
    public boolean isTampered() {
        return isAppTampered() || isFileTampered() || isCertificateTampered();
    }

    /**
     * Tests the same bit, 128, as isAppTampered, so the two always agree.
     */
    public boolean isApkFileTampered() {
        return hasFlag(128);
    }

    public boolean isAppTampered() {
        return hasFlag(128);
    }

    public boolean isFileTampered() {
        return hasFlag(256);
    }

    public boolean isCertificateTampered() {
        return hasFlag(64);
    }

    public boolean isSignedWithDebugKeys() {
        return hasFlag(512);
    }

    public boolean isClockTampered() {
        return hasFlag(1024);
    }

    public boolean isMemoryTampered() {
        return hasFlag(2048);
    }

    public boolean debugBlockerFailed() {
        return hasFlag(4096);
    }

    public boolean debugBlockerAttacked() {
        return hasFlag(8192);
    }
}
