// Stand-in for the SKB JCE provider's signature engine (com.selrifen.skb.provider), missing from
// the tree: signs with an SKB private key and verifies through the (JCA stand-in) core's
// transforms. The stand-in registers no signature algorithm; SkbSignature drives it directly.
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.Transform;
import com.selrifen.skb.parameters.SignTransformParameters;
import com.selrifen.skb.parameters.VerifyTransformParameters;

import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Locale;

class SkbSignatureSpi extends SignatureSpi {

    enum SignatureName { }

    private final Transform.SignatureAlgorithm algorithm;
    private PrivateKey signKey;
    private PublicKey verifyKey;
    private Transform transform;

    SkbSignatureSpi(String algorithm) {
        this.algorithm = algorithm.toUpperCase(Locale.ROOT).contains("ECDSA")
                ? Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA256
                : Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA256;
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey) {
        signKey = privateKey;
        verifyKey = null;
        transform = Engine.createTransform(Transform.TransformType.SKB_TRANSFORM_TYPE_SIGN,
                new SignTransformParameters(algorithm, ((SkbSecureKey) privateKey).getSecureData()));
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) {
        verifyKey = publicKey;
        signKey = null;
        transform = null;
    }

    private final java.io.ByteArrayOutputStream verifyData = new java.io.ByteArrayOutputStream();

    @Override
    protected void engineUpdate(byte b) {
        engineUpdate(new byte[]{b}, 0, 1);
    }

    @Override
    protected void engineUpdate(byte[] b, int off, int len) {
        if (transform != null) {
            transform.addBytes(b, off, len);
        } else {
            verifyData.write(b, off, len);
        }
    }

    @Override
    protected byte[] engineSign() {
        byte[] out = new byte[transform.getOutput(null)];
        transform.getOutput(out);
        engineInitSign(signKey);
        return out;
    }

    @Override
    protected boolean engineVerify(byte[] sigBytes) {
        Transform verify = Engine.createTransform(Transform.TransformType.SKB_TRANSFORM_TYPE_VERIFY,
                new VerifyTransformParameters(algorithm, Engine.createDataFromExported(verifyKey.getEncoded()), sigBytes));
        verify.addBytes(verifyData.toByteArray());
        verifyData.reset();
        byte[] out = new byte[1];
        verify.getOutput(out);
        return out[0] == 1;
    }

    @Override
    protected void engineSetParameter(String param, Object value) {
        throw new InvalidParameterException("No parameters");
    }

    @Override
    protected void engineSetParameter(AlgorithmParameterSpec params) {
        throw new UnsupportedOperationException("No parameters");
    }

    @Override
    protected Object engineGetParameter(String param) {
        return null;
    }
}
