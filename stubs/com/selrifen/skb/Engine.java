// Stand-in for the SKB native crypto core's engine (com.selrifen.skb.Engine), which the vendor
// ships as a native library that can't be had. It creates the same objects on plain JCA.
package com.selrifen.skb;

import com.selrifen.skb.parameters.CipherParameters;
import com.selrifen.skb.parameters.EccParameters;
import com.selrifen.skb.parameters.GenerateParameters;
import com.selrifen.skb.parameters.KeyAgreementParameters;
import com.selrifen.skb.parameters.RawBytesParameters;
import com.selrifen.skb.parameters.TransformParameters;
import com.selrifen.skb.parameters.WrappingParameters;

import java.security.SecureRandom;
import java.util.Properties;

public final class Engine {

    public static final class ApiVersion {
        public final int major, minor, revision;

        ApiVersion(int major, int minor, int revision) {
            this.major = major;
            this.minor = minor;
            this.revision = revision;
        }
    }

    public static final class Info {
        public final ApiVersion version;
        public final int flags;
        public final Properties properties;

        Info(ApiVersion version, int flags, Properties properties) {
            this.version = version;
            this.flags = flags;
            this.properties = properties;
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();

    private Engine() {
    }

    public static Info getInfo() {
        Properties props = new Properties();
        props.setProperty("implementation", "JCA stand-in");
        props.setProperty("key_cache", "off");
        return new Info(new ApiVersion(1, 0, 0), 0, props);
    }

    public static SecureData createDataFromExported(byte[] exported) {
        return SecureData.fromExported(exported);
    }

    /** Imports key bytes, in the clear (NULL algorithm) or wrapped under unwrappingKey. */
    public static SecureData createDataFromWrapped(byte[] wrapped, SecureData.DataType type,
                                                   Cipher.CipherAlgorithm algorithm,
                                                   WrappingParameters params, SecureData unwrappingKey) {
        return new SecureData(type, SecureData.unwrap(wrapped, algorithm, params, unwrappingKey));
    }

    /** Generates random key bytes (RawBytesParameters) or an EC key pair (EccParameters). */
    public static SecureData generateSecureData(SecureData.DataType type, GenerateParameters params) {
        if (params instanceof EccParameters) {
            return new SecureData(KeyAgreement.generateEcKeyPair((EccParameters) params));
        }
        byte[] bytes = new byte[((RawBytesParameters) params).getByteCount()];
        RANDOM.nextBytes(bytes);
        return new SecureData(type, bytes);
    }

    public static Cipher createCipher(Cipher.CipherAlgorithm algorithm, Cipher.CipherDirection direction,
                                      int flags, CipherParameters params, SecureData key) {
        return new Cipher(algorithm, direction, key);
    }

    public static Transform createTransform(Transform.TransformType type, TransformParameters params) {
        return new Transform(type, params);
    }

    public static KeyAgreement createKeyAgreement(KeyAgreement.KeyAgreementAlgorithm algorithm,
                                                  KeyAgreementParameters params) {
        return new KeyAgreement(algorithm, params);
    }
}
