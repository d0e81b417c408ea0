/*
 * Builds a JCA provider whose description comes from Engine metadata and whose services are all
 * registered in the constructor after the superclass is set up. initServices walks each SPI
 * family's name enum, plus the digest map's keys, and calls one init method per name; each wraps
 * the name in a typed Provider.Service subclass with optional attributes and registers it via
 * putService. When a caller asks the JCA for an algorithm from this provider, the matching
 * service's newInstance creates the SPI. AlgorithmParameters are added as legacy string
 * properties, and the single key store type is registered last.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;

import java.security.Provider;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

/**
 * JCE Provider
 */
public final class SkbProvider extends Provider {
    /**
     * Name handed to Provider, which callers use with Security.getProvider or
     * getInstance(algorithm, providerName); it also fills the first %s of INFO_FORMAT.
     */
    public static final String PROVIDER_NAME = "selriFen";
    /**
     * Type string under which initKeyStoreSpi registers the key store; callers pass this value to
     * KeyStore.getInstance to reach SkbKeyStoreSpi.
     */
    public static final String KEYSTORE_TYPE = "1CEC8BC9537F4F04B4D1AFD422CB840F";

    /**
     * Eleven placeholders consumed in the argument order of getSkbInfo; %#010x pads flags to ten
     * characters including the 0x prefix, e.g. flags 0x1f prints as 0x0000001f, and the three %d
     * fields form the dotted API version.
     */
    private static final String INFO_FORMAT = "%s JCE provider\n" +
            "    (c) 2021 Example Vendor\n" +
            "    http://www.vendor.example\n" +
            "    Flags: %#010x\n" +
            "    Implementation: %s\n" +
            "    Diversification id: %s\n" +
            "    Export id: %s\n" +
            "    Export key version: %s\n" +
            "    SKB API version: %d.%d.%d\n" +
            "    Key cache: %s\n" +
            "    Key cache capacity: %s\n";

    private static final long serialVersionUID = 1L;

    /**
     * Creates the provider.
     */
    public SkbProvider() {
        // The version is 0.0. getSkbInfo must be static because it runs before super returns.
        super(PROVIDER_NAME, 0.0, getSkbInfo());
        initServices();
    }

    /**
     * Returns a string containing information about the provider and the underlying implementation.
     *
     * @return A string containing information about the provider and the underlying implementation.
     */
    private static String getSkbInfo() {
        // Engine.getInfo is queried on each construction; its flags, version and properties become
        // the text returned by Provider.getInfo.
        Engine.Info info = Engine.getInfo();
        Engine.ApiVersion version = info.version;
        Properties props = info.properties;

        // Properties.getProperty yields null for an absent key and %s prints it as the text null,
        // so a missing entry appears in the string instead of failing.
        return String.format(INFO_FORMAT,
                PROVIDER_NAME,
                info.flags,
                props.getProperty("implementation"),
                props.getProperty("diversification_guid"),
                props.getProperty("export_guid"),
                props.getProperty("export_key_version"),
                version.major, version.minor, version.revision,
                props.getProperty("key_cache"),
                props.getProperty("key_cache_max_items"));
    }

    /**
     * Creates an instance of the key factory service.
     *
     * @param algorithm The algorithm name.
     */
    private void initKeyFactorySpi(final String algorithm) {
        HashMap<String, String> props = new HashMap();
        props.put("SupportedKeyFormats", "PKCS#8");
        // Null aliases means the factory is found only by its enum name; PKCS#8 is advertised
        // through getAttribute("SupportedKeyFormats").
        KeyFactoryService kf = new KeyFactoryService(this, this, "KeyFactory",
                algorithm, SkbKeyFactorySpi.class.getName(), null, props);
        putService(kf);
    }

    /**
     * Creates an instance of the secret key factory service.
     *
     * @param algorithm The algorithm name.
     */
    private void initSecretKeyFactorySpi(final String algorithm) {
        HashMap<String, String> props = new HashMap();
        props.put("SupportedKeyFormats", "RAW");
        SecretKeyFactoryService sf = new SecretKeyFactoryService(this, this, "SecretKeyFactory",
                algorithm, SkbSecretKeyFactorySpi.class.getName(), null, props);
        putService(sf);
    }

    /**
     * Creates an instance of the key pair generator service.
     *
     * @param algorithm The algorithm name.
     */
    private void initKeyPairGeneratorSpi(final String algorithm) {
        // Both aliases and attributes are null, so getAttribute returns null for any key on key
        // pair generator services.
        KeyPairGeneratorService kf = new KeyPairGeneratorService(this, this, "KeyPairGenerator",
                algorithm, SkbKeyPairGeneratorSpi.class.getName(), null, null);
        putService(kf);
    }

    /**
     * Creates an instance of the cipher service.
     *
     * @param algorithm The algorithm name.
     */
    private void initCipherSpi(final String algorithm) {
        HashMap<String, String> props = new HashMap<String, String>();
        // SupportedKeyClasses is checked by Provider.Service.supportsParameter, so when the JCA
        // picks a provider by key, a key that is not an AbstractSkbKey makes it pass over this
        // cipher.
        props.put("SupportedKeyClasses", AbstractSkbKey.class.getName());

        CipherService kf = new CipherService(this, this, "Cipher",
                algorithm, ProviderUtil.class.getName(), null, props);
        putService(kf);
    }

    /**
     * Creates an instance of the signature service.
     *
     * @param algorithm The algorithm name.
     */
    private void initSignatureSpi(final String algorithm) {
        Provider.Service kf;
        HashMap<String, String> props = new HashMap<String, String>();
        // Asked once per signature name; both branches set the same attribute and class name and
        // differ only in the Service subclass, which decides the SPI object newInstance returns:
        // SkbSignatureSpiWrapper when true, otherwise whatever SignatureService builds.
        boolean generic = SignatureWrapperSupport.useSignatureSpiWrapper();

        if (generic) {
            props.put("SupportedKeyClasses", AbstractSkbKey.class.getName());
            kf = new SignatureWrapperService(this, this, "Signature",
                    algorithm, SkbSignatureSpi.class.getName(), null, props);
        } else {
            props.put("SupportedKeyClasses", AbstractSkbKey.class.getName());
            kf = new SignatureService(this, this, "Signature",
                    algorithm, SkbSignatureSpi.class.getName(), null, props);
        }
        putService(kf);
    }

    /**
     * Creates an instance of the key agreement service.
     *
     * @param algorithm The algorithm name.
     */
    private void initKeyAgreementSpi(final String algorithm) {
        HashMap<String, String> props = new HashMap<String, String>();
        props.put("SupportedKeyClasses", AbstractSkbKey.class.getName());

        KeyAgreementService ka = new KeyAgreementService(this, this, "KeyAgreement",
                algorithm, SkbKeyAgreementSpi.class.getName(), null, props);
        putService(ka);
    }

    /**
     * Creates an instance of the key store service.
     */
    private void initKeyStoreSpi() {
        // The only service not driven by a name loop: one KeyStore under the fixed KEYSTORE_TYPE,
        // with no aliases or attributes.
        KeyStoreService kf = new KeyStoreService(this, this, "KeyStore",
                KEYSTORE_TYPE, SkbKeyStoreSpi.class.getName(), null, null);
        putService(kf);
    }

    /**
     * Creates an instance of the message digest service.
     *
     * @param algorithm The algorithm name.
     */
    private void initMessageDigestSpi(final String algorithm) {
        MessageDigestService md = new MessageDigestService(this, this, "MessageDigest",
                algorithm, SkbMessageDigest.class.getName(), null, null);
        putService(md);
    }

    /**
     * Creates an instance of the MAC service.
     *
     * @param algorithm The algorithm name.
     */
    private void initMacSpi(final String algorithm) {
        HashMap<String, String> props = new HashMap();
        // Same AbstractSkbKey key-class restriction as ciphers, applied to Mac provider selection.
        props.put("SupportedKeyClasses", AbstractSkbKey.class.getName());
        MacService mac = new MacService(this, this, "Mac", algorithm,
                SkbMac.class.getName(), null, props);
        putService(mac);
    }

    /**
     * Creates an instance of the key generator service.
     *
     * @param algorithm The algorithm name.
     */
    private void initKeyGeneratorSpi(final String algorithm) {
        KeyGeneratorService kg = new KeyGeneratorService(this, this, "KeyGenerator",
                algorithm, SkbKeyGeneratorSpi.class.getName(), null, null);
        putService(kg);
    }

    /**
     * Creates an instance of the algorithm parameters service.
     */
    private void initAlgorithmParameters() {
        // Legacy put entries map Type.algorithm to a class name string the JCA loads by reflection
        // when AlgorithmParameters.getInstance is called, so these classes must be on the
        // classpath then.
        put("AlgorithmParameters.AES", "com.selrifen.bouncycastle.jcajce.provider.symmetric.util.IvAlgorithmParameters");
        put("AlgorithmParameters.PSS", "com.selrifen.bouncycastle.jcajce.provider.asymmetric.rsa.AlgorithmParametersSpi$PSS");
        // Each Alg.Alias entry points at PSS, so e.g.
        // AlgorithmParameters.getInstance("SHA256WITHRSAANDMGF1") resolves to the PSS class
        // registered above.
        put("Alg.Alias.AlgorithmParameters.SHA1WITHRSAANDMGF1", "PSS");
        put("Alg.Alias.AlgorithmParameters.SHA224WITHRSAANDMGF1", "PSS");
        put("Alg.Alias.AlgorithmParameters.SHA256WITHRSAANDMGF1", "PSS");
        put("Alg.Alias.AlgorithmParameters.SHA384WITHRSAANDMGF1", "PSS");
        put("Alg.Alias.AlgorithmParameters.SHA512WITHRSAANDMGF1", "PSS");
    }

    /**
     * Creates services supported by this provider.
     */
    private void initServices() {
        // Each loop turns an enum constant's toString into an algorithm name, so renaming a
        // constant changes the registered name; putService replaces an earlier service with the
        // same type and name.
        Iterator iterator = Arrays.asList(SkbKeyFactorySpi.KeyFactoryName.values()).iterator();

        while (iterator.hasNext()) {
            SkbKeyFactorySpi.KeyFactoryName name = (SkbKeyFactorySpi.KeyFactoryName) iterator.next();
            this.initKeyFactorySpi(name.toString());
        }

        iterator = Arrays.asList(SkbSecretKeyFactorySpi.SecretKeyFactoryName.values()).iterator();

        while (iterator.hasNext()) {
            SkbSecretKeyFactorySpi.SecretKeyFactoryName name = (SkbSecretKeyFactorySpi.SecretKeyFactoryName) iterator.next();
            this.initSecretKeyFactorySpi(name.toString());
        }

        iterator = Arrays.asList(SkbKeyPairGeneratorSpi.KeyPairGeneratorName.values()).iterator();

        while (iterator.hasNext()) {
            SkbKeyPairGeneratorSpi.KeyPairGeneratorName name = (SkbKeyPairGeneratorSpi.KeyPairGeneratorName) iterator.next();
            this.initKeyPairGeneratorSpi(name.toString());
        }

        iterator = Arrays.asList(SkbKeyGeneratorSpi.KeyGeneratorName.values()).iterator();

        while (iterator.hasNext()) {
            SkbKeyGeneratorSpi.KeyGeneratorName name = (SkbKeyGeneratorSpi.KeyGeneratorName) iterator.next();
            this.initKeyGeneratorSpi(name.toString());
        }

        iterator = Arrays.asList(ProviderUtil.CipherName.values()).iterator();

        while (iterator.hasNext()) {
            ProviderUtil.CipherName name = (ProviderUtil.CipherName) iterator.next();
            this.initCipherSpi(name.toString());
        }

        iterator = Arrays.asList(SkbMac.MacName.values()).iterator();

        while (iterator.hasNext()) {
            SkbMac.MacName name = (SkbMac.MacName) iterator.next();
            this.initMacSpi(name.toString());
        }

        // Digest names are the keys of SKB_ALGORITHM_MAP rather than an enum, so adding a digest
        // means adding a map key; registration order follows the map's key order.
        iterator = SkbMessageDigest.SKB_ALGORITHM_MAP.keySet().iterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            this.initMessageDigestSpi(name);
        }

        iterator = Arrays.asList(SkbSignatureSpi.SignatureName.values()).iterator();

        while (iterator.hasNext()) {
            SkbSignatureSpi.SignatureName name = (SkbSignatureSpi.SignatureName) iterator.next();
            this.initSignatureSpi(name.toString());
        }

        iterator = Arrays.asList(SkbKeyAgreementSpi.KeyAgreementName.values()).iterator();

        while (iterator.hasNext()) {
            SkbKeyAgreementSpi.KeyAgreementName name = (SkbKeyAgreementSpi.KeyAgreementName) iterator.next();
            this.initKeyAgreementSpi(name.toString());
        }

        // AlgorithmParameters and the key store depend on no name list and are added once, after
        // all per-name services.
        this.initAlgorithmParameters();
        this.initKeyStoreSpi();
    }
}
