// Stand-in for the SKB JCE provider's cipher (com.selrifen.skb.provider.ProviderUtil, registered
// as the Cipher service class), missing from the tree. Block ciphers with ECB/CBC and
// NoPadding/PKCS5Padding/ISO10126Padding, wrap and unwrap, run in the (JCA stand-in) SKB core.
package com.selrifen.skb.provider;

import com.selrifen.skb.Cipher;
import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

class ProviderUtil extends CipherSpi {

    enum CipherName { AES, DES, DESede }

    enum KeyAlgorithm { AES, DES, DESEDE, RSA, ECCELGAMAL, AESWRAP }

    private final String algorithm;
    private final int blockSize;
    private boolean cbc;
    private String padding = "NOPADDING";
    private int opmode;
    private SecureData key;
    private byte[] iv;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    ProviderUtil(String algorithm) {
        this.algorithm = algorithm;
        this.blockSize = algorithm.equals("AES") ? 16 : 8;
    }

    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        if (!mode.equalsIgnoreCase("ECB") && !mode.equalsIgnoreCase("CBC")) {
            throw new NoSuchAlgorithmException("Unsupported mode " + mode);
        }
        cbc = mode.equalsIgnoreCase("CBC");
    }

    @Override
    protected void engineSetPadding(String name) throws NoSuchPaddingException {
        padding = name.toUpperCase(Locale.ROOT);
        if (!padding.equals("NOPADDING") && !padding.equals("PKCS5PADDING") && !padding.equals("ISO10126PADDING")) {
            throw new NoSuchPaddingException("Unsupported padding " + name);
        }
    }

    @Override
    protected int engineGetBlockSize() {
        return blockSize;
    }

    @Override
    protected int engineGetOutputSize(int inputLen) {
        return buffer.size() + inputLen + blockSize;
    }

    @Override
    protected byte[] engineGetIV() {
        return iv == null ? null : iv.clone();
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        return null;
    }

    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        byte[] fresh = new byte[blockSize];
        if (cbc) {
            (random != null ? random : new SecureRandom()).nextBytes(fresh);
        }
        init(opmode, key, fresh);
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (params == null) {
            engineInit(opmode, key, random);
        } else if (params instanceof IvParameterSpec) {
            init(opmode, key, ((IvParameterSpec) params).getIV());
        } else {
            throw new InvalidAlgorithmParameterException("Unsupported parameters " + params);
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        try {
            engineInit(opmode, key, params == null ? null : params.getParameterSpec(IvParameterSpec.class), random);
        } catch (java.security.spec.InvalidParameterSpecException e) {
            throw new InvalidAlgorithmParameterException(e);
        }
    }

    private void init(int opmode, Key key, byte[] iv) throws InvalidKeyException {
        if (!(key instanceof SkbSecureKey)) {
            throw new InvalidKeyException("Not an SKB key: " + key);
        }
        this.opmode = opmode;
        this.key = ((SkbSecureKey) key).getSecureData();
        this.iv = iv;
        buffer.reset();
    }

    @Override
    protected byte[] engineUpdate(byte[] input, int offset, int len) {
        buffer.write(input, offset, len);
        return new byte[0];
    }

    @Override
    protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outputOffset) {
        buffer.write(input, offset, len);
        return 0;
    }

    @Override
    protected byte[] engineDoFinal(byte[] input, int offset, int len) throws IllegalBlockSizeException, BadPaddingException {
        if (input != null) {
            buffer.write(input, offset, len);
        }
        byte[] data = buffer.toByteArray();
        buffer.reset();
        boolean encrypt = opmode == javax.crypto.Cipher.ENCRYPT_MODE || opmode == javax.crypto.Cipher.WRAP_MODE;
        if (encrypt) {
            data = pad(data);
        }
        if (data.length % blockSize != 0) {
            throw new IllegalBlockSizeException("Input length not a multiple of " + blockSize + " bytes");
        }
        byte[] out = Engine.createCipher(cipherAlgorithm(), encrypt ? Cipher.CipherDirection.SKB_CIPHER_DIRECTION_ENCRYPT
                : Cipher.CipherDirection.SKB_CIPHER_DIRECTION_DECRYPT, 0, null, key).processBuffer(data, iv);
        return encrypt ? out : unpad(out);
    }

    @Override
    protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        byte[] out = engineDoFinal(input, offset, len);
        if (output.length - outputOffset < out.length) {
            throw new ShortBufferException();
        }
        System.arraycopy(out, 0, output, outputOffset, out.length);
        return out.length;
    }

    @Override
    protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        if (!(key instanceof SkbSecureKey)) {
            throw new InvalidKeyException("Not an SKB key: " + key);
        }
        byte[] clear = ((SkbSecureKey) key).getSecureData().export(SecureData.ExportTarget.SKB_EXPORT_TARGET_CLEARTEXT, null);
        try {
            return engineDoFinal(clear, 0, clear.length);
        } catch (BadPaddingException e) {
            throw new InvalidKeyException(e);
        }
    }

    @Override
    protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType) throws InvalidKeyException {
        try {
            byte[] clear = engineDoFinal(wrappedKey, 0, wrappedKey.length);
            return new SkbSecretKey(wrappedKeyAlgorithm, Engine.createDataFromWrapped(clear,
                    SecureData.DataType.SKB_DATA_TYPE_SYMMETRIC_KEY, Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_NULL, null, null));
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new InvalidKeyException(e);
        }
    }

    private Cipher.CipherAlgorithm cipherAlgorithm() {
        switch (algorithm) {
            case "AES":
                return cbc ? Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_AES_128_CBC : Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_AES_128_ECB;
            case "DES":
                return cbc ? Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_DES_CBC : Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_DES_ECB;
            default:
                return cbc ? Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_TRIPLE_DES_CBC : Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_TRIPLE_DES_ECB;
        }
    }

    private byte[] pad(byte[] data) {
        if (padding.equals("NOPADDING")) {
            return data;
        }
        int n = blockSize - data.length % blockSize;
        byte[] out = Arrays.copyOf(data, data.length + n);
        if (padding.equals("ISO10126PADDING")) {
            byte[] random = new byte[n - 1];
            new SecureRandom().nextBytes(random);
            System.arraycopy(random, 0, out, data.length, n - 1);
        } else {
            Arrays.fill(out, data.length, out.length, (byte) n);
        }
        out[out.length - 1] = (byte) n;
        return out;
    }

    private byte[] unpad(byte[] data) throws BadPaddingException {
        if (padding.equals("NOPADDING")) {
            return data;
        }
        int n = data.length == 0 ? 0 : data[data.length - 1] & 0xFF;
        if (n < 1 || n > blockSize) {
            throw new BadPaddingException("Bad padding");
        }
        for (int i = data.length - n; padding.equals("PKCS5PADDING") && i < data.length; i++) {
            if (data[i] != n) {
                throw new BadPaddingException("Bad padding");
            }
        }
        return Arrays.copyOf(data, data.length - n);
    }
}
