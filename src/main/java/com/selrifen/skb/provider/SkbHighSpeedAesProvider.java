/*
 * Builds a JCA provider whose Cipher service creates AesCipher objects, described by an info
 * string made from the engine's flags, API version and properties. The info string has to be
 * passed to the super constructor first, so getSkbInfo runs as a static call before the Provider
 * superclass is set up. initServices then adds the service. Both steps advance two shared static
 * counters and may throw on their parity.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;

import java.security.Provider;
import java.util.HashMap;
import java.util.Properties;

/**
 * selriFen JCE provider offering a high-speed AES cipher.
 */
public final class SkbHighSpeedAesProvider extends Provider {
    /**
     * Eleven placeholders are filled in order from objArr[0] to objArr[10], and any property that
     * is absent prints as null.
     */
    private static final String INFO_FORMAT = "%s JCE provider\n    (c) 2021 selriFen\n    http://www.selrifen.com\n    Flags: %#010x\n    Implementation: %s\n    Diversification id: %s\n    Export id: %s\n    Export key version: %s\n    SKB API version: %d.%d.%d\n    Key cache: %s\n    Key cache capacity: %s\n";
    // Call counters; the parity of each step decides whether a method throws.
    private static int sideChannelIndex = 1;
    public static final String PROVIDER_NAME = "selriFenHighSpeedAes";
    private static int notifyIndex;
    private static final long serialVersionUID = 1L;

    public SkbHighSpeedAesProvider() {
        super(PROVIDER_NAME, 0, getSkbInfo());
        initServices();
    }

    private static String getSkbInfo() {
        int i = ((notifyIndex | 103) << 1) - (notifyIndex ^ 103);
        sideChannelIndex = i % 128;
        Engine.Info info = Engine.getInfo();
        Engine.ApiVersion version = info.version;
        Properties properties = info.properties;
        // From the start values, i is 103 and odd, so the array has 11 slots, one for each
        // placeholder; String.format ignores any extra slots.
        Object[] objArr = new Object[i % 2 == 0 ? 109 : 11];
        int i2 = ((sideChannelIndex | 119) << 1) - (sideChannelIndex ^ 119);
        notifyIndex = i2 % 128;
        objArr[0] = PROVIDER_NAME;
        objArr[1] = info.flags;
        int i3 = ((sideChannelIndex | 27) << 1) - (sideChannelIndex ^ 27);
        notifyIndex = i3 % 128;
        // On the first run i3 = 130 is even, so the else branch fills slots 2 and 3.
        if (i3 % 2 != 0) {
            objArr[2] = properties.getProperty("implementation");
            objArr[5] = properties.getProperty("diversification_guid");
        } else {
            objArr[2] = properties.getProperty("implementation");
            objArr[3] = properties.getProperty("diversification_guid");
        }
        objArr[4] = properties.getProperty("export_guid");
        String exportKeyVersion = properties.getProperty("export_key_version");
        int i4 = ((notifyIndex | 5) << 1) - (notifyIndex ^ 5);
        sideChannelIndex = i4 % 128;
        objArr[5] = exportKeyVersion;
        objArr[6] = version.major;
        int i5 = sideChannelIndex + 116 - 1;
        notifyIndex = i5 % 128;
        objArr[7] = version.minor;
        objArr[8] = Integer.valueOf(version.revision);
        int i6 = sideChannelIndex + 90 - 1;
        notifyIndex = i6 % 128;
        objArr[9] = properties.getProperty("key_cache");
        objArr[10] = properties.getProperty("key_cache_max_items");
        int i7 = ((notifyIndex | 95) << 1) - (notifyIndex ^ 95);
        sideChannelIndex = i7 % 128;
        String format = String.format(INFO_FORMAT, objArr);
        // Traced from the start values, i7 = 191 is odd, so the text is returned and
        // sideChannelIndex ends at 63.
        if (i7 % 2 == 0) {
            throw new NullPointerException();
        }
        return format;
    }

    private void initServices() {
        HashMap<String, String> hashMap = new HashMap<>();
        // SupportedKeyClasses lets the framework's supportsParameter check offered keys against
        // SecretKeyClass.
        hashMap.put("SupportedKeyClasses", SecretKeyClass.class.getName());
        Provider.Service service = new Provider.Service(this, "Cipher", AesCipher.Algorithm.AES.toString(), AesCipher.class.getName(), null, hashMap) {
            private static int cancelAllIndex = 1;
            private static int cancelIndex;

            @Override
            public Object newInstance(Object obj) {
                AesCipher cipher = new AesCipher();
                int i = ((cancelIndex | 87) << 1) - (cancelIndex ^ 87);
                cancelAllIndex = i % 128;
                return cipher;
            }
        };
        int i = ((sideChannelIndex | 101) << 1) - (sideChannelIndex ^ 101);
        notifyIndex = i % 128;
        // The service is registered before the parity check, so it stays even if the method
        // throws; after getSkbInfo's first run, i2 = 149 is odd and nothing is thrown.
        putService(service);
        int i2 = notifyIndex + 113;
        sideChannelIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }
}
