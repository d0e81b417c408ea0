package com.zalbetix.skb;

import android.content.Context;
import android.util.Base64;

import com.zalbetix.meezapaysl.input.Hex;
import com.selrifen.skb.Cipher;
import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;
import com.selrifen.skb.parameters.AscX9Tr31WrapParameters;
import com.selrifen.skb.provider.SkbProvider;
import com.selrifen.skb.provider.SkbSecureKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class SkbManager {

    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    protected static SkbProvider _SkbProvider;

    /**
     * Use this function to return singleton instance of SkbManager
     * @return the shared SkbManager
     */
    public static SkbManager getInstance() {
        // Created on first use and shared afterwards.
        if (skbManager == null)
            skbManager = new SkbManager();
        return skbManager;
    }

    /**
     * Use this function to return singleton instance of SkbProvider
     * @return the shared SkbProvider
     */
    protected static SkbProvider getSkbProvider() {
        // One provider instance is shared by every key, cipher and keystore call in this class.
        if (_SkbProvider == null) {
            _SkbProvider = new SkbProvider();
        }
        return _SkbProvider;
    }

    /**
     * Loads the info from a given SKB key with the label "SKB key"
     * @param key The key to inspect
     */
    public static void printSkbKeyInfo(final Key key) {
        printSkbKeyInfo(key, "SKB key");
    }

    /**
     * Loads the info from a given SKB key with the specified label
     * @param key The key to inspect
     * @param label Label for the key
     */
    public static void printSkbKeyInfo(final Key key, final String label) {
        // Only SKB keys carry secure data; any other Key throws ClassCastException here.
        printSkbKeyInfo(((SkbSecureKey)key).getSecureData(), label);
    }

    /**
     * Loads the info from a given SKB secure data with the label "SKB key"
     * @param secureData The secure data to inspect
     */
    public static void printSkbKeyInfo(final SecureData secureData) {
        printSkbKeyInfo(secureData, "SKB key");
    }

    /**
     * Loads the info from a given SKB secure data; the label is not used
     * @param secureData The secure data to load key info from
     * @param label Label for the key info
     */
    public static void printSkbKeyInfo(final SecureData secureData, final String label) {
        secureData.getInfo();
    }

    /**
     * Use this function to create a 128-bit DESede key inside SKB
     * @return The new Key
     * @throws NoSuchAlgorithmException
     */
    public static SecretKey createDes2Key() throws NoSuchAlgorithmException{
        // Keys are made by the SKB provider so that the wrap methods can cast them to
        // SkbSecureKey.
        final KeyGenerator keyGen = KeyGenerator.getInstance("DESede", getSkbProvider());
        keyGen.init(128);
        final SecretKey key = keyGen.generateKey();

        return key;
    }

    /**
     * Use this function to create a DES key inside SKB
     * @return The new Key
     * @throws NoSuchAlgorithmException
     */
    public static SecretKey createDesKey() throws NoSuchAlgorithmException{
        final KeyGenerator keyGen = KeyGenerator.getInstance("DES", getSkbProvider());
        keyGen.init(56);
        final SecretKey key = keyGen.generateKey();

        return key;
    }


    static byte[] EXPORTED_PUBLIC_KEY;

    /**
     *  RSA-OAEP (SHA-256) wraps a DES key with the given exported RSA public key
     * @param rsaPublicKey exported SKB RSA public key
     * @return the wrapped key, Base64 encoded
     */
    public static String encryptRsaOaep(final byte [] rsaPublicKey, final SecretKey deskey) {
        // rsaPublicKey must be in SKB's exported form, not a plain encoded public key.
        final SecureData rsaSecureData = Engine.createDataFromExported(rsaPublicKey);
        // The parameter isn't always required by the wrap method, and can be null.
        final AscX9Tr31WrapParameters pwtr31WrapParms = null;
        // deskey must be an SKB key, otherwise the cast throws ClassCastException.
        final byte[] wrappedResult = ((SkbSecureKey)deskey).getSecureData().wrap(Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_RSA_OAEP_SHA256, pwtr31WrapParms, rsaSecureData);
        // NO_WRAP gives a single line with no line breaks.
        return Base64.encodeToString(wrappedResult, Base64.NO_WRAP);
    }

    /**
     * Wraps secretKey with encretKey using 3DES ECB
     * @return the wrapped key
     */
    public static byte[] encryptWithDes2Key(final SecretKey secretKey, final SecretKey encretKey) {
        SecureData secretkeyWapperSecureData = ((SkbSecureKey)secretKey).getSecureData();
        // no wrapping parameters are needed to do a symmetric key wrap.
        AscX9Tr31WrapParameters parms = null;
        final SecureData des2KeySecureData = ((SkbSecureKey)encretKey).getSecureData();

        // Both keys must be SKB keys for the casts above to succeed.
        final byte[] eData = des2KeySecureData.wrap(Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_TRIPLE_DES_ECB, parms, secretkeyWapperSecureData);
        return (eData);
    }

    /**
     * RSA PKCS#1 v1.5 wraps a key with the given exported RSA public key
     * @param rsaPublicKey exported SKB RSA public key
     * @return the wrapped key, Base64 encoded
     */
    public static String encryptRsaPkcs1(final byte [] rsaPublicKey, final SecretKey deskey) {
        final SecureData rsaSecureData = Engine.createDataFromExported(rsaPublicKey);
        // The parameter isn't always required by the wrap method, and can be null.
        final AscX9Tr31WrapParameters pwtr31WrapParms = null;
        final byte[] wrappedResult = ((SkbSecureKey)deskey).getSecureData().wrap(Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_RSA_1_5, pwtr31WrapParms, rsaSecureData);
        return Base64.encodeToString(wrappedResult, Base64.NO_WRAP);
    }

    /**
     * Creates AES key
     * @return the new 256-bit AES key
     * @throws NoSuchAlgorithmException
     */
    public static SecretKey createAESKey() throws NoSuchAlgorithmException{
        final KeyGenerator keyGen = KeyGenerator.getInstance("AES", getSkbProvider());
        keyGen.init(256);
        final SecretKey aesKey = keyGen.generateKey();

        return aesKey;
    }

    /**
     * users encrypts desedeKey with aes key
     * @param aesKey
     * @param desedeKey
     * @return the wrapped key
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] encryptAES(final SecretKey aesKey, final SecretKey desedeKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchPaddingException {
        // The IV must be 16 bytes, one AES block; here it is all zeros, so whoever unwraps must
        // use the same IV.
        final IvParameterSpec parameterSpec = new IvParameterSpec(new byte[16]);
        // ISO 10126 padding fills with random bytes, so the wrapped output is a multiple of 16
        // bytes.
        final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/ISO10126Padding", getSkbProvider());
        cipher.init(javax.crypto.Cipher.WRAP_MODE, aesKey, parameterSpec);
        final byte[] wrappedKey = cipher.wrap(desedeKey);
        return wrappedKey;
    }

    /**
     * Create ZPK
     * @param wrappingKey
     * @param keyToWrap
     * @param keyBlockHeader
     * @return the TR-31 key block
     */
    public  static String createZpkTr31(final SecretKey wrappingKey, final SecretKey keyToWrap, final String keyBlockHeader,final boolean removeHeader) {
        // The header goes in as bytes with its character count as length; the two agree only while
        // the header is plain ASCII.
        final AscX9Tr31WrapParameters wrapParms = new AscX9Tr31WrapParameters(keyBlockHeader.getBytes(), keyBlockHeader.length());
        final SecureData

                pkWrapSecureData = ((SkbSecureKey)wrappingKey).getSecureData();
        final byte[] wraperResult = ((SkbSecureKey)keyToWrap).getSecureData().wrap(Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_ASC_X9_TR_31, wrapParms, pkWrapSecureData);
        // A TR-31 key block is printable text, so the wrapped bytes are read back as US-ASCII.
        final String resultStr = new String(wraperResult, StandardCharsets.US_ASCII);
        final String head= Hex.toString(keyBlockHeader.getBytes());
        // With removeHeader the first 16 characters of the block are dropped and the hex form of
        // the header bytes is put in front; for the 16-character header used in run_skb_version
        // the prefix grows from 16 to 32 characters.
        if (removeHeader)
            return head + resultStr.substring(16) ;
        else
            return  resultStr;
    }

    /**
     * TDEs ECB noPadding
     * @param desKey
     * @param toBeEncrypted
     * @return the encrypted data
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] tdesEncrypt(SecretKey desKey, byte[] toBeEncrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede/ECB/NoPadding", getSkbProvider());
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, desKey);
        // With no padding the input length must be a multiple of 8 bytes, otherwise doFinal throws
        // IllegalBlockSizeException.
        final byte[] output = cipher.doFinal(toBeEncrypted);
        return output;
    }

    /**
     * TDEs ECB PKCS5Padding
     * @param desKey
     * @param toBeEncrypted
     * @return the encrypted data
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] tdesEncryptpadding(SecretKey desKey, byte[] toBeEncrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede/ECB/PKCS5Padding", getSkbProvider());
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, desKey);
        // PKCS5 padding always adds 1 to 8 bytes, so a 16-byte input gives 24 bytes out.
        final byte[] output = cipher.doFinal(toBeEncrypted);
        return output;
    }
    /**
     * TDEs ECB decrypt
     * @param desKey
     * @param toBeDecrypted
     * @return the decrypted data
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] tdesDecryptNoPadding(SecretKey desKey, byte[] toBeDecrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede/ECB/NoPadding", getSkbProvider());
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, desKey);
        // No padding is stripped, so the output is as long as the input, which must be a multiple
        // of 8 bytes.
        final byte[] output = cipher.doFinal(toBeDecrypted);
        return output;
    }
    /**
     * Runs a sample sequence of SKB key operations
     */
    public static void run_skb_version() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Every result below is discarded. EXPORTED_PUBLIC_KEY must hold an exported RSA public
        // key before this runs.
        SecretKey skbKey = createDes2Key();
        printSkbKeyInfo(skbKey);
        // RSA encrypt the DES2 key with the RSA public key
        encryptRsaOaep(EXPORTED_PUBLIC_KEY,skbKey);
        // User create AES KEY
        SecretKey aesKey = createAESKey();
        // wrap the DES2 key with the AES key
        encryptWithDes2Key(skbKey, aesKey);
        // RSA encrypt (PKCS1) the AES key
        encryptRsaPkcs1(EXPORTED_PUBLIC_KEY,aesKey);
        // wrap a second AES key with the first AES key
        SecretKey dukptkey = createAESKey();
        printSkbKeyInfo(dukptkey);
        encryptAES(aesKey, dukptkey);
        // make a TR-31 block of the DES2 key wrapped by a new zpk key
         SecretKey zpkKey = createDes2Key();

        createZpkTr31(skbKey,zpkKey,"B0080P0TN00S0000",false);
        // encode with 3DES and zpk key
        tdesEncrypt(zpkKey, new byte[16]);
    }

    /**
     *  transform the byte array to hexadecimal string
     * @param bytes byte array
     * @return the hexadecimal string
     */
    public static String bytesToHex(byte[] bytes) {

        final char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF stops sign extension; without it a byte such as 0xFF becomes -1
            // and v >>> 4 indexes far past the table.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * transform hexadecimal string to byte array
     * @param s the input string will be converted to byte array
     * @return byte array
     */
    public static byte[] hexToBytes( String s) {

        final int len = s.length();
        final byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of characters makes one byte, e.g. "1A" gives (1 << 4) + 10 = 26. The
            // input must have even length, or charAt(i + 1) runs past the end on the last pair.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    public String getDesKCV(SecretKey desKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Encrypts one 8-byte block of zeros and keeps the first six hex characters, that is the
        // first three bytes of the result, as the check value.
        String kcv= Hex.toString(tdesEncrypt(desKey, new byte[8]));
        return kcv.substring(0,6);

    }


    private static SkbManager skbManager;
    private KeyStore keyStore;
    private char[] password = "skbpass".toCharArray();
    /**
     * Only one alias is used, so only one key is kept; each save replaces the last.
     */
    private static final String keyAlias = "SKB";
    private static final String keyStoreFileName = "skb.keystore";


    /**
     * this function save the desede key in local keystore
     * @param secretKey key that will be save as secret key
     * @param context the current context
     * @throws IOException local keystore exception
     * @throws KeyStoreException local keystore exception
     * @throws NoSuchAlgorithmException no alg exception
     * @throws CertificateException no certificate exception
     */
    public void saveData(SecretKey secretKey, Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // This keystore type must match the one in loadData, or the saved file cannot be read
        // back.
        String KEYSTORE_INSTANCE = "1CEC8BC9537F4F04B4D1AFD422CB840F";

        keyStore = KeyStore.getInstance(KEYSTORE_INSTANCE, getSkbProvider());
        // Loading with a null stream starts an empty keystore, so whatever the file held before is
        // replaced, not merged.
        keyStore.load(null, password);
        // A secret key entry takes no certificate chain. The same password guards the entry and
        // the file, and loadData must use the same one.
        keyStore.setKeyEntry(keyAlias, secretKey,password, null);
        File file = getKeyStoreFile(context);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            keyStore.store(fos, password);
        } finally {
            fos.close();
        }

    }

    /**
     * get the secret key from  local keystore
     * @param context the current context
     * @return the secret key which it's saved before
     * @throws IOException local keystore exception
     * @throws KeyStoreException local keystore exception
     * @throws NoSuchAlgorithmException no alg exception
     * @throws UnrecoverableKeyException local keystore exception
     * @throws CertificateException no certificate exception
     */
    public SecretKey loadData(Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        String KEYSTORE_INSTANCE = "1CEC8BC9537F4F04B4D1AFD422CB840F";

        keyStore = KeyStore.getInstance(KEYSTORE_INSTANCE, getSkbProvider());

        final File file = getKeyStoreFile(context);
        // Returns null both when nothing has been saved yet and when the file lacks an entry under
        // the alias.
        if(file.exists()) {
            FileInputStream fis= new FileInputStream(file);
            try {
                keyStore.load(fis, password);
                if (keyStore.isKeyEntry(keyAlias)){
                    return (SecretKey) keyStore.getKey(keyAlias, password);

                }
                else {
                    return null;

                }
            } finally {
                fis.close();
            }
        }else{
            return  null;
        }
    }

    /**
     * get the local keystore file if it's exist
     * @param context the current context
     * @return the local keystore file in the app directory
     */
    private File getKeyStoreFile(Context context) {
        // The app's private files directory, so the file lasts until app data is cleared or the
        // app is removed.
        return new File(context.getFilesDir(), keyStoreFileName);
    }

}
