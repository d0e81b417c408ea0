/*
 * Builds an ISO 9564 format 0 PIN block through SecureLibUI.getEncryptedPin under a new two-key
 * 3DES key from SkbManager, then opens it as a receiver would. The key comes back in the clear
 * through an RSA PKCS#1 round trip, and the block is 3DES-decrypted with it. The second test
 * checks that a PIN or account number of a wrong length raises PINException instead of giving a
 * block.
 */
package com.zalbetix.meezapaysl.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.util.Base64;

import com.calbedor.testsupport.SingletonReset;
import com.zalbetix.skb.SkbManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** ISO 9564 format 0 PIN blocks as SecureLibrary builds them under an SKB PIN key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureLibraryPinBlockTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    private final SecureLibUI library = new SecureLibUI();

    /** The PIN key in the clear, as the receiver gets it (here through an RSA PKCS#1 wrap). */
    private static byte[] clear(SecretKey key) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair rsa = gen.generateKeyPair();
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
        // Each call makes a new 2048-bit pair. encryptRsaPkcs1 returns Base64, so the result is
        // decoded without line wrapping before the private key opens it.
        return c.doFinal(Base64.decode(SkbManager.encryptRsaPkcs1(rsa.getPublic().getEncoded(), key), Base64.NO_WRAP));
    }

    private static byte[] decrypt(byte[] key, byte[] block) throws Exception {
        // A 16-byte two-key key K1|K2 becomes the 24 bytes DESede takes: copyOf pads it to 24, and
        // K1 is then copied into bytes 16-23, giving K1|K2|K1.
        byte[] k = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, k, 16, 8);
        Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DESede"));
        return c.doFinal(block);
    }

    @Test
    public void pinBlockIsFormatZeroUnderThePinKey() throws Exception {
        SecretKey pinKey = SkbManager.createDes2Key();
        // The account field of format 0 is 0000 followed by the twelve digits given, which the
        // expected XOR in the next comment shows.
        byte[] block = decrypt(clear(pinKey), library.getEncryptedPin(null, pinKey, "1234", "001001234567"));
        // 041234FFFFFFFFFF xor 0000001001234567
        assertArrayEquals(Hex.toByte("041234EFFEDCBA98"), block);
    }

    @Test
    public void pinOrAccountOfTheWrongLengthIsRefused() throws Exception {
        SecretKey pinKey = SkbManager.createDes2Key();
        // Each case gets its own assertThrows: PINs of seven and of three digits, and an account
        // of eleven digits.
        assertThrows(PINException.class, () -> library.getEncryptedPin(null, pinKey, "1234567", "001001234567"));
        assertThrows(PINException.class, () -> library.getEncryptedPin(null, pinKey, "123", "001001234567"));
        assertThrows(PINException.class, () -> library.getEncryptedPin(null, pinKey, "1234", "01001234567"));
    }
}
