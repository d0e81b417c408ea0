/*
 * Bundles the elliptic-curve choice passed to key generation, signing, key agreement, cipher and
 * wrapping calls. The curve is either a named curve looked up by bit length, or explicit curve
 * parameters with a caller-supplied random value.
 */
package com.selrifen.skb.parameters;

public class EccParameters implements GenerateParameters, SignExtendedParameters, KeyAgreementParameters, CipherParameters, WrappingParameters {
    private final EccCurves.Curve curve;
    private final EccCurveParameters curve_parameters;

    private final int[] randomValue;

    public EccParameters(int ecc_curve_bit_length) {

        // Only bit lengths present as keys in ECC_CURVE_MAP are accepted; any other length throws
        // a RuntimeException whose message ends with that length.
        if (EccCurves.ECC_CURVE_MAP.containsKey(ecc_curve_bit_length)) {
            this.curve = (EccCurves.Curve) EccCurves.ECC_CURVE_MAP.get(ecc_curve_bit_length);
            // A named curve needs no explicit parameters, so both this field and the random value
            // stay null.
            this.curve_parameters = null;
        } else {
            throw new RuntimeException("Invalid ECC fixed curve length" + ecc_curve_bit_length);
        }
        this.randomValue = null;
    }

    public EccParameters(EccCurves.Curve curve, EccCurveParameters curve_parameters, int[] randomValue) {
        this.curve = curve;
        this.curve_parameters = curve_parameters;
        this.randomValue = randomValue;
    }

    public EccParameters(EccCurveParameters curve_parameters, int[] randomValue) {
        // Explicit parameters without a named curve are always tagged as the custom curve.
        this.curve = EccCurves.Curve.SKB_ECC_CURVE_CUSTOM;
        this.curve_parameters = curve_parameters;
        this.randomValue = randomValue;
    }

    public EccCurves.Curve getCurve() {
        return curve;
    }

    public EccCurveParameters getEccCurveParameters() {
        return curve_parameters;
    }

    /**
     * Returns the caller's array itself, so later changes to it show through here.
     */
    public int[] getRandomValue() {
        return randomValue;
    }
}
