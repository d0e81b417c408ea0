/*
 * Bundles the inputs for elliptic-curve Diffie-Hellman key agreement: the local private key plus
 * either a named curve found by bit length or explicit curve parameters. All fields are final, and
 * the getters return them as stored.
 */
package com.selrifen.skb.parameters;

import com.selrifen.skb.SecureData;

public class EcdhParameters implements KeyAgreementParameters
{
    private final EccCurves.Curve curve;
    private final EccCurveParameters curve_parameters;
    private final SecureData private_key;

    public EcdhParameters(int ecc_curve_bit_length, SecureData private_key)
    {
        // Unknown bit lengths are rejected before the private key is stored, so no half-built
        // object escapes.
        if (EccCurves.ECC_CURVE_MAP.containsKey(ecc_curve_bit_length))
        {
            this.curve = (EccCurves.Curve) EccCurves.ECC_CURVE_MAP.get(ecc_curve_bit_length);
            // For a named curve, callers must not expect explicit curve parameters; this getter
            // then returns null.
            this.curve_parameters = null;
        }
        else
        {
            throw new RuntimeException("Invalid ECC fixed curve length" + ecc_curve_bit_length);
        }

        this.private_key = private_key;
    }

    public EcdhParameters(EccCurves.Curve curve, EccCurveParameters curve_parameters, SecureData private_key)
    {
        this.curve = curve;
        this.curve_parameters = curve_parameters;
        this.private_key = private_key;
    }

    public EcdhParameters(EccCurveParameters curve_parameters, SecureData private_key)
    {
        // Supplying only curve parameters marks the curve as custom, matching EccParameters.
        this.curve = EccCurves.Curve.SKB_ECC_CURVE_CUSTOM;
        this.curve_parameters = curve_parameters;
        this.private_key = private_key;
    }

    public EccCurves.Curve getCurve()
    {
        return curve;
    }

    public EccCurveParameters getEccCurveParameters()
    {
        return curve_parameters;
    }

    /**
     * The key is handed back as the same SecureData reference passed in.
     */
    public SecureData getPrivateKey()
    {
        return private_key;
    }

}
