package o;

/**
 * Environment and tamper checks, each answering one question as a boolean. Several method names
 * parallel IntegrityFlags bits, such as isDeviceRooted and ROOTED or isRunningInEmulator and
 * EMULATOR, but this interface defines no mapping between them. isApkFileTampered is deprecated,
 * so new callers go through the other tamper checks. getDebugInfo is the only member returning a
 * long rather than a boolean.
 */
public interface IntegrityChecks {
    /**
     * Checks if the system running the app is rooted or not.
     *
     * @return true if the system is rooted.
     */
    public boolean isDeviceRooted();


    /**
     * Checks whether the current app has been signed with a debug key or not.
     *
     * @return true if the app has a debug key.
     */
    public boolean isSignedWithDebugKeys();


    /**
     * Checks if the app APK file has been tampered.
     *
     * @return true if tampered
     */
    @Deprecated
    public boolean isApkFileTampered();



    /**
     * Checks if the files of this app have been tampered.
     *
     * @return true if tampered
     */
    public boolean isFileTampered();

    /**
     * Checks if the certificate of this app has been tampered.
     *
     * @return true if tampered
     */
    public boolean isCertificateTampered();

    /**
     * Checks if the memory of the process has been tampered.
     *
     * @return true if tampered
     */
    public boolean isMemoryTampered();

    /**
     * Checks if the clock rate of this device has been tampered.
     *
     * @return true if tampered
     */
    public boolean isClockTampered();


    /**
     * Checks if the app has been tampered.
     *
     * @return true if tampered
     */
    public boolean isAppTampered();


    /**
     * Checks if the current app is debuggable or not.
     *
     * @return true if the app is debuggable
     */
    public boolean isAppDebuggable();


    /**
     * Checks if the application is being hooked.
     *
     * @return true if the app is being hooked
     */

    public boolean isApplicationHooked();


    /**
     * Checks if a debugger is attached to the app.
     *
     * @return true if a debugger is attached
     */
    public boolean isDebuggerAttached();


    /**
     * Checks if the debug blocker has been attacked.
     *
     * @return true if the blocker has been attacked
     */
    public boolean debugBlockerAttacked();


    /**
     * Checks if the debug blocker has failed.
     *
     * @return true if the blocker has failed
     */
    public boolean debugBlockerFailed();


    /**
     * Checks if the current application is running in an emulator.
     *
     * @return true if the app is running in an emulator
     */
    public boolean isRunningInEmulator();


    /**
     * Checks if the current application is running in a virtual environment.
     *
     * @return true if the app is running in a virtual environment
     */
    public boolean isRunningInVirtualEnvironment();


    /**
     * Checks if the current system is tampered or not.
     *
     * @return true if tampered
     */
    public boolean isTampered();



    /**
     * Returns debug information about the checks.
     *
     * @return the debug information
     */
    public long getDebugInfo();

}
