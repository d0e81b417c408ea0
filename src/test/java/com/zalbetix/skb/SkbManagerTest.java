/*
 * Checks SkbManager's key operations from the receiving side with plain JCA ciphers: a DES key
 * wrapped under RSA-OAEP, a TR-31 key block, saving and loading through the keystore, and an AES
 * wrap. Each check opens the output with its own cipher. It then compares the key check value from
 * getDesKCV with the one kcv() computes on the recovered bytes, so keys are judged equal by KCV
 * rather than by reading SecretKey contents. SingletonReset clears SkbManager's statics after each
 * test.
 */
package com.zalbetix.skb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.calbedor.testsupport.SingletonReset;
import com.zalbetix.meezapaysl.TR31;
import com.zalbetix.meezapaysl.input.Hex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.MGF1ParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/** The SKB key jobs of SkbManager on the JCA stand-in core, checked from the receiving side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkbManagerTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    /**
     * JUnit builds a new instance for each test method, so each test gets its own 2048-bit pair.
     * rsaKeyPair turns the checked exception into an unchecked one so a field initialiser can call
     * it.
     */
    private final KeyPair rsa = rsaKeyPair();

    private static KeyPair rsaKeyPair() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            return gen.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the server does with an SLK message: OAEP-SHA256 decryption of the key. */
    private byte[] receiveOaep(String wrapped) throws Exception {
        // OAEP with SHA-256 for both the digest and MGF1 must match what encryptRsaOaep uses, or
        // doFinal fails on the padding.
        Cipher c = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        c.init(Cipher.DECRYPT_MODE, rsa.getPrivate(), new OAEPParameterSpec("SHA-256", "MGF1",
                MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return c.doFinal(Base64.decode(wrapped, Base64.NO_WRAP));
    }

    private static String kcv(byte[] key) throws Exception {
        // K1|K2 is stretched to K1|K2|K1 as DESede needs. The KCV is the first three bytes, six
        // hex characters, of eight zero bytes encrypted under that key.
        byte[] k = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, k, 16, 8);
        Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"));
        return Hex.toString(c.doFinal(new byte[8])).substring(0, 6);
    }

    @Test
    public void rsaOaepWrappedKeyOpensToTheSameKey() throws Exception {
        SecretKey zmk = SkbManager.createDes2Key();
        byte[] clear = receiveOaep(SkbManager.encryptRsaOaep(rsa.getPublic().getEncoded(), zmk));
        // A two-key 3DES key opens to exactly 16 bytes.
        assertEquals(16, clear.length);
        assertEquals(SkbManager.getInstance().getDesKCV(zmk), kcv(clear));
    }

    @Test
    public void tr31BlockUnwrapsUnderTheZmkAndRefusesTampering() throws Exception {
        SecretKey zmk = SkbManager.createDes2Key();
        byte[] zmkClear = receiveOaep(SkbManager.encryptRsaOaep(rsa.getPublic().getEncoded(), zmk));
        SecretKey ptk = SkbManager.createDes2Key();

        String block = SkbManager.createZpkTr31(zmk, ptk, "B0080P0TN00S0000", false);
        // The 0080 in the header is the TR-31 block length, so a correct block is exactly 80
        // characters.
        assertEquals(80, block.length());
        assertTrue(block.startsWith("B0080P0TN00S0000"));
        // The ZMK, recovered in the clear from the OAEP wrap, opens the block to the PIN key,
        // which is proven equal by KCV.
        assertEquals(SkbManager.getInstance().getDesKCV(ptk), kcv(TR31.unwrap(zmkClear, block)));

        // The character at index 20, past the 16-character header, flips between '0' and '1', so
        // the block keeps its length and form. unwrap must reject it, and must also reject the
        // intact block under a different 16-byte key.
        String tampered = block.substring(0, 20) + (block.charAt(20) == '0' ? '1' : '0') + block.substring(21);
        assertThrows(IllegalArgumentException.class, () -> TR31.unwrap(zmkClear, tampered));
        assertThrows(IllegalArgumentException.class, () -> TR31.unwrap(new byte[16], block));
    }

    @Test
    public void keystoreKeepsTheKeyAcrossLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing has been saved in this test's data directory yet, so the first load gives null.
        assertNull(SkbManager.getInstance().loadData(app));
        SecretKey zmk = SkbManager.createDes2Key();
        SkbManager.getInstance().saveData(zmk, app);
        SecretKey loaded = SkbManager.getInstance().loadData(app);
        assertEquals(SkbManager.getInstance().getDesKCV(zmk), SkbManager.getInstance().getDesKCV(loaded));
    }

    @Test
    public void aesWrapOfADesKeyOpensWithTheZeroIv() throws Exception {
        // encryptAES wraps under AES-CBC with a zero IV and ISO 10126 padding: 16 key bytes + 16 of padding.
        SecretKey aes = SkbManager.createAESKey();
        SecretKey des = SkbManager.createDes2Key();
        byte[] wrapped = SkbManager.encryptAES(aes, des);
        assertEquals(32, wrapped.length);
        Cipher c = Cipher.getInstance("AES/CBC/ISO10126Padding", SkbManager.getSkbProvider());
        c.init(Cipher.UNWRAP_MODE, aes, new javax.crypto.spec.IvParameterSpec(new byte[16]));
        // Unwrapping with the same AES key and IV on SkbManager's provider, asking for a DESede
        // secret key, must give back the wrapped key.
        SecretKey back = (SecretKey) c.unwrap(wrapped, "DESede", Cipher.SECRET_KEY);
        assertEquals(SkbManager.getInstance().getDesKCV(des), SkbManager.getInstance().getDesKCV(back));
    }
}
