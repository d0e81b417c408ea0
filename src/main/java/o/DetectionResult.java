/*
 * Holds one detection outcome: two int codes, a list of threat strings, and, through the base
 * class, a packed debug value and a bitmask of detected conditions.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class DetectionResult extends DetectionResultBase {
    private final List<String> threatInfo;
    private final int originalDebugInfo;
    private final int OK;

    public DetectionResult(int OK, int originalDebugInfo, int detectionType) {
        // The upper 32 bits get the XOR of the two codes and the lower 32 bits stay zero. For
        // example, 5 and 3 give 6, stored as 25769803776.
        super(((long) (OK ^ originalDebugInfo)) << 32, detectionType);
        this.OK = OK;
        this.originalDebugInfo = originalDebugInfo;
        this.threatInfo = new ArrayList(0);
    }

    public DetectionResult(int OK, int originalDebugInfo, int detectionType, List<String> threatInfo) {
        super(((long) (OK ^ originalDebugInfo)) << 32, detectionType);
        this.OK = OK;
        this.originalDebugInfo = originalDebugInfo;
        // The caller's list is stored by reference, not copied, so later changes to it show
        // through getThreatInfo.
        this.threatInfo = threatInfo;
    }

    public int getOK() {
        return this.OK;
    }

    public int getOriginalDebugInfo() {
        return this.originalDebugInfo;
    }

    public List<String> getThreatInfo() {
        return this.threatInfo;
    }
}
