// Stand-in for the SKB native crypto core's transform object (com.selrifen.skb.Transform: digest,
// sign, verify), which the vendor ships as a native library that can't be had. Runs on JCA.
package com.selrifen.skb;

import com.selrifen.skb.parameters.DigestTransformParameters;
import com.selrifen.skb.parameters.SignTransformParameters;
import com.selrifen.skb.parameters.TransformParameters;
import com.selrifen.skb.parameters.VerifyTransformParameters;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Signature;

public final class Transform {

    public enum TransformType {
        SKB_TRANSFORM_TYPE_DIGEST,
        SKB_TRANSFORM_TYPE_SIGN,
        SKB_TRANSFORM_TYPE_VERIFY
    }

    public enum DigestAlgorithm {
        SKB_DIGEST_ALGORITHM_MD5("MD5"),
        SKB_DIGEST_ALGORITHM_SHA1("SHA-1"),
        SKB_DIGEST_ALGORITHM_SHA224("SHA-224"),
        SKB_DIGEST_ALGORITHM_SHA256("SHA-256"),
        SKB_DIGEST_ALGORITHM_SHA384("SHA-384"),
        SKB_DIGEST_ALGORITHM_SHA512("SHA-512");

        final String jcaName;

        DigestAlgorithm(String jcaName) {
            this.jcaName = jcaName;
        }
    }

    public enum SignatureAlgorithm {
        SKB_SIGNATURE_ALGORITHM_RSA_SHA256("SHA256withRSA"),
        SKB_SIGNATURE_ALGORITHM_ECDSA_SHA256("SHA256withECDSA");

        final String jcaName;

        SignatureAlgorithm(String jcaName) {
            this.jcaName = jcaName;
        }
    }

    private final MessageDigest digest;
    private final Signature signature;
    private final byte[] expectedSignature;
    private byte[] output;

    Transform(TransformType type, TransformParameters params) {
        try {
            if (type == TransformType.SKB_TRANSFORM_TYPE_DIGEST) {
                digest = MessageDigest.getInstance(((DigestTransformParameters) params).getAlgorithm().jcaName);
                signature = null;
                expectedSignature = null;
            } else if (type == TransformType.SKB_TRANSFORM_TYPE_SIGN) {
                SignTransformParameters p = (SignTransformParameters) params;
                digest = null;
                signature = Signature.getInstance(p.getAlgorithm().jcaName);
                signature.initSign(p.getKey().privateKey());
                expectedSignature = null;
            } else {
                VerifyTransformParameters p = (VerifyTransformParameters) params;
                digest = null;
                signature = Signature.getInstance(p.getAlgorithm().jcaName);
                signature.initVerify(p.getKey().publicKey());
                expectedSignature = p.getSignature();
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void addBytes(byte[] data) {
        addBytes(data, 0, data.length);
    }

    public void addBytes(byte[] data, int offset, int length) {
        try {
            if (digest != null) {
                digest.update(data, offset, length);
            } else {
                signature.update(data, offset, length);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finishes the transform. With a null buffer it only returns the output size; a verify
     * transform outputs one byte, 1 when the signature matched.
     */
    public int getOutput(byte[] buffer) {
        try {
            if (output == null) {
                output = digest != null ? digest.digest()
                        : expectedSignature == null ? signature.sign()
                        : new byte[]{(byte) (signature.verify(expectedSignature) ? 1 : 0)};
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        if (buffer != null) {
            System.arraycopy(output, 0, buffer, 0, output.length);
        }
        return output.length;
    }
}
