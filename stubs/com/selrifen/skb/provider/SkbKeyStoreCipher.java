// Stand-in for the SKB JCE provider's key store cipher (com.selrifen.skb.provider), missing from
// the tree: protects key store data with the store password (PBKDF2-HMAC-SHA256, AES-GCM).
// Layout: 16-byte salt, 12-byte nonce, ciphertext with tag.
package com.selrifen.skb.provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class SkbKeyStoreCipher {

    private SkbKeyStoreCipher() {
    }

    static byte[] encryptArray(byte[] data, char[] password) throws GeneralSecurityException {
        byte[] salt = new byte[16];
        byte[] nonce = new byte[12];
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        random.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(data);
        byte[] out = Arrays.copyOf(salt, 28 + sealed.length);
        System.arraycopy(nonce, 0, out, 16, 12);
        System.arraycopy(sealed, 0, out, 28, sealed.length);
        return out;
    }

    static byte[] decryptArray(byte[] data, char[] password) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key(password, Arrays.copyOf(data, 16)),
                new GCMParameterSpec(128, Arrays.copyOfRange(data, 16, 28)));
        return cipher.doFinal(data, 28, data.length - 28);
    }

    static void encryptToStream(InputStream in, OutputStream out, char[] password) throws IOException {
        try {
            out.write(encryptArray(readAll(in), password));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    static void decryptToStream(InputStream in, OutputStream out, char[] password) throws IOException {
        try {
            out.write(decryptArray(readAll(in), password));
        } catch (GeneralSecurityException e) {
            // A wrong password fails the tag check.
            throw new IOException("Key store password incorrect or data corrupt", e);
        }
    }

    private static SecretKeySpec key(char[] password, byte[] salt) throws GeneralSecurityException {
        byte[] k = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password, salt, 10000, 256)).getEncoded();
        return new SecretKeySpec(k, "AES");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }
}
