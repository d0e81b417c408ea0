// Stand-in for the SKB library's ECC curve table (com.selrifen.skb.parameters.EccCurves), missing
// from the tree: the fixed curves by bit length, with the JCA name the stand-in core uses.
package com.selrifen.skb.parameters;

import java.util.HashMap;
import java.util.Map;

public final class EccCurves {

    public enum Curve {
        SKB_ECC_CURVE_SECP_R1_256("secp256r1"),
        SKB_ECC_CURVE_SECP_R1_384("secp384r1"),
        SKB_ECC_CURVE_SECP_R1_521("secp521r1"),
        SKB_ECC_CURVE_CUSTOM(null);

        public final String jcaName;

        Curve(String jcaName) {
            this.jcaName = jcaName;
        }
    }

    public static final Map<Integer, Curve> ECC_CURVE_MAP = new HashMap<>();

    static {
        ECC_CURVE_MAP.put(256, Curve.SKB_ECC_CURVE_SECP_R1_256);
        ECC_CURVE_MAP.put(384, Curve.SKB_ECC_CURVE_SECP_R1_384);
        ECC_CURVE_MAP.put(521, Curve.SKB_ECC_CURVE_SECP_R1_521);
    }

    private EccCurves() {
    }
}
