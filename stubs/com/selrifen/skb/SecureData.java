// Stand-in for the SKB native crypto core's protected data handle (com.selrifen.skb.SecureData),
// which the vendor ships as a native library that can't be had. Key material stays inside this
// object as it would inside the engine; wrap/export do the real operations on JCA.
package com.selrifen.skb;

import com.selrifen.skb.parameters.AscX9Tr31WrapParameters;
import com.selrifen.skb.parameters.ExportParameters;
import com.selrifen.skb.parameters.WrappingParameters;
import com.zalbetix.meezapaysl.TR31;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public final class SecureData {

    public enum DataType {
        SKB_DATA_TYPE_BYTES,
        SKB_DATA_TYPE_SYMMETRIC_KEY,
        SKB_DATA_TYPE_RSA_PUBLIC_KEY,
        SKB_DATA_TYPE_RSA_PRIVATE_KEY,
        SKB_DATA_TYPE_ECC_PRIVATE_KEY
    }

    public enum DataFormat {
        SKB_DATA_FORMAT_RAW,
        SKB_DATA_FORMAT_ECC_PUBLIC
    }

    public enum ExportTarget {
        SKB_EXPORT_TARGET_CLEARTEXT,
        SKB_EXPORT_TARGET_PERSISTENT
    }

    public static final class Info {
        public final DataType type;
        public final int size;

        Info(DataType type, int size) {
            this.type = type;
            this.size = size;
        }
    }

    /** Leads every persistent export, followed by the type ordinal and the key encoding. */
    private static final byte[] MAGIC = "SKB".getBytes(StandardCharsets.US_ASCII);

    private final DataType type;
    private final byte[] bytes;
    private final PublicKey publicKey;
    private final PrivateKey privateKey;

    SecureData(DataType type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
        this.publicKey = null;
        this.privateKey = null;
    }

    SecureData(PublicKey publicKey) {
        this.type = DataType.SKB_DATA_TYPE_RSA_PUBLIC_KEY;
        this.bytes = null;
        this.publicKey = publicKey;
        this.privateKey = null;
    }

    SecureData(KeyPair pair) {
        this.type = "RSA".equals(pair.getPrivate().getAlgorithm())
                ? DataType.SKB_DATA_TYPE_RSA_PRIVATE_KEY : DataType.SKB_DATA_TYPE_ECC_PRIVATE_KEY;
        this.bytes = null;
        this.publicKey = pair.getPublic();
        this.privateKey = pair.getPrivate();
    }

    public Info getInfo() {
        int size = bytes != null ? bytes.length : publicKey.getEncoded().length;
        return new Info(type, size);
    }

    /** Encrypts this data under wrappingKey. */
    public byte[] wrap(Cipher.CipherAlgorithm algorithm, WrappingParameters params, SecureData wrappingKey) {
        try {
            switch (algorithm) {
                case SKB_CIPHER_ALGORITHM_RSA_OAEP_SHA256: {
                    javax.crypto.Cipher c = javax.crypto.Cipher.getInstance(algorithm.transformation);
                    c.init(javax.crypto.Cipher.ENCRYPT_MODE, wrappingKey.publicKey, new OAEPParameterSpec(
                            "SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
                    return c.doFinal(bytes);
                }
                case SKB_CIPHER_ALGORITHM_RSA_1_5: {
                    javax.crypto.Cipher c = javax.crypto.Cipher.getInstance(algorithm.transformation);
                    c.init(javax.crypto.Cipher.ENCRYPT_MODE, wrappingKey.publicKey);
                    return c.doFinal(bytes);
                }
                case SKB_CIPHER_ALGORITHM_ASC_X9_TR_31: {
                    AscX9Tr31WrapParameters tr31 = (AscX9Tr31WrapParameters) params;
                    String header = new String(tr31.getHeader(), 0, tr31.getHeaderLength(), StandardCharsets.US_ASCII);
                    byte[] padding = new byte[6];
                    Engine.RANDOM.nextBytes(padding);
                    return new TR31(wrappingKey.bytes, bytes, padding, header).getKeyBlock()
                            .getBytes(StandardCharsets.US_ASCII);
                }
                default:
                    return new Cipher(algorithm, Cipher.CipherDirection.SKB_CIPHER_DIRECTION_ENCRYPT, wrappingKey)
                            .processBuffer(bytes, new byte[algorithm.transformation.startsWith("AES") ? 16 : 8]);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] unwrap(byte[] wrapped, Cipher.CipherAlgorithm algorithm, WrappingParameters params,
                         SecureData unwrappingKey) {
        switch (algorithm) {
            case SKB_CIPHER_ALGORITHM_NULL:
                return wrapped.clone();
            case SKB_CIPHER_ALGORITHM_ASC_X9_TR_31:
                return TR31.unwrap(unwrappingKey.bytes, new String(wrapped, StandardCharsets.US_ASCII));
            default:
                return new Cipher(algorithm, Cipher.CipherDirection.SKB_CIPHER_DIRECTION_DECRYPT, unwrappingKey)
                        .processBuffer(wrapped, new byte[algorithm.transformation.startsWith("AES") ? 16 : 8]);
        }
    }

    public byte[] export(ExportTarget target, ExportParameters params) {
        byte[] encoded = bytes != null ? bytes : privateKey != null ? privateKey.getEncoded() : publicKey.getEncoded();
        if (target == ExportTarget.SKB_EXPORT_TARGET_CLEARTEXT) {
            return encoded.clone();
        }
        byte[] out = Arrays.copyOf(MAGIC, MAGIC.length + 1 + encoded.length);
        out[MAGIC.length] = (byte) type.ordinal();
        System.arraycopy(encoded, 0, out, MAGIC.length + 1, encoded.length);
        return out;
    }

    /** The public half of a private key, X.509 encoded. */
    public byte[] getPublicKey(DataFormat format, Object params) {
        return publicKey.getEncoded();
    }

    /** Reads a persistent export, or a DER public key (X.509 SubjectPublicKeyInfo) as exported for RSA. */
    static SecureData fromExported(byte[] exported) {
        try {
            if (exported.length > MAGIC.length && Arrays.equals(Arrays.copyOf(exported, MAGIC.length), MAGIC)) {
                DataType type = DataType.values()[exported[MAGIC.length]];
                byte[] encoded = Arrays.copyOfRange(exported, MAGIC.length + 1, exported.length);
                switch (type) {
                    case SKB_DATA_TYPE_RSA_PUBLIC_KEY:
                        return new SecureData(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded)));
                    case SKB_DATA_TYPE_RSA_PRIVATE_KEY:
                    case SKB_DATA_TYPE_ECC_PRIVATE_KEY: {
                        String alg = type == DataType.SKB_DATA_TYPE_RSA_PRIVATE_KEY ? "RSA" : "EC";
                        PrivateKey priv = KeyFactory.getInstance(alg).generatePrivate(new PKCS8EncodedKeySpec(encoded));
                        return new SecureData(new KeyPair(KeyAgreement.publicOf(priv), priv));
                    }
                    default:
                        return new SecureData(type, encoded);
                }
            }
            return new SecureData(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(exported)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Not an exported key", e);
        }
    }

    static SecureData fromKey(Key key) {
        if (key instanceof PrivateKey) {
            return new SecureData(new KeyPair(KeyAgreement.publicOf((PrivateKey) key), (PrivateKey) key));
        }
        return new SecureData(DataType.SKB_DATA_TYPE_SYMMETRIC_KEY, key.getEncoded());
    }

    /** The key as JCA needs it inside the engine; a 2-key triple DES key is expanded to K1K2K1. */
    SecretKey secretKey(String jcaAlgorithm) {
        if (jcaAlgorithm.equals("DESede") && bytes.length == 16) {
            byte[] k = Arrays.copyOf(bytes, 24);
            System.arraycopy(bytes, 0, k, 16, 8);
            return new SecretKeySpec(k, jcaAlgorithm);
        }
        return new SecretKeySpec(bytes, jcaAlgorithm);
    }

    PrivateKey privateKey() {
        return privateKey;
    }

    PublicKey publicKey() {
        return publicKey;
    }
}
