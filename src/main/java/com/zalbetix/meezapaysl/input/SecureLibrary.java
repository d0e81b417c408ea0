/*
 * Generates session, pair and key-encryption keys and wraps them with RSA or TR-31 into
 * CredMessage lists, and also computes key-check values, PIN blocks, signatures and hashes for a
 * secure input flow. Subclasses hold the IpnKey entries through the abstract setters and getters.
 * generateToken parses a JSON list of IpnKey entries, hands it to setIpnKeys, and then looks
 * entries up by type ("K2", "K0", "K1") to pick the public key for each message. Some key
 * operations go through the static SkbManager from getSKBManager, which all instances share;
 * others use javax.crypto directly on raw byte arrays. The K0 public key read during generateToken
 * is kept in rsaPublic for getPublicKey.
 */
package com.zalbetix.meezapaysl.input;

import android.content.Context;
import android.util.Base64;

import com.zalbetix.meezapaysl.TR31;
import com.zalbetix.meezapaysl.vo.CredMessage;
import com.zalbetix.meezapaysl.vo.Data;
import com.zalbetix.meezapaysl.vo.IpnKey;
import com.zalbetix.skb.SkbManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public abstract class SecureLibrary  {

    /**
     * Static, so one Context is shared by every instance; generateToken passes it to
     * SkbManager.saveData when persisting the session key.
     */
    static Context mContext;
    /**
     * Static and filled lazily by getSKBManager; generateToken and generateToken1 also store the
     * manager here on each call.
     */
    static SkbManager skbManager;

    abstract void setToken(String token);

    abstract IpnKey getIpnKey();

    /**
     * Looks up a key entry by its type string; generateToken returns null when this yields null
     * for "K2", and dereferences the "K0" and "K1" results directly.
     */
    abstract IpnKey getIpnKeyWith(String type);

    abstract void setKzero(String keyZero);

    /**
     * generateToken calls this with the parsed JSON list before any getIpnKeyWith lookup, so the
     * lookups see the keys from that call.
     */
    abstract void setIpnKeys(List<IpnKey> ipnKeys);

    /**
     * Key-check value of the most recent session key, written by generateToken and generateToken1
     * and placed third in the token string.
     */
    String slKeyCheckValue;
    String sKeyCheckValue;
    /**
     * Set by generateToken to the K0 public key; stays null until a generateToken call reaches
     * that step.
     */
    PublicKey rsaPublic;

    /**
     * Returns a lowercase hex string padded to at least two digits, e.g. 10 gives "0a" and 255
     * gives "ff"; 256 gives "100" and negative values give eight digits, so callers using it as a
     * one-byte length must keep c within 0..255.
     */
    public String updateHex(int c) {
        String hex = Integer.toHexString(c);
        if(hex.length()==1) hex="0"+hex;
        return hex;
    }

    /**
     * Returns four messages in the order SLK, SK, PAK, APP, or null if no K2 entry exists; a
     * missing K0 or K1 entry ends in a NullPointerException after the session key has already been
     * saved.
     */
    public ArrayList<CredMessage> generateToken(String sdkPublicKey, String dateTime,
                                                String appId,String packageName,
                                                String keys) throws IOException,
                                                        InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException,
            CertificateException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        ArrayList<CredMessage> list = new ArrayList<>();

        // The manager must exist before the first key is created, because both the session key and
        // the KEK are SkbManager keys.
        skbManager=getSKBManager();
        // 1. Generate the session key and perform rsa_oaep on it

        SecretKey aesKey = skbManager.createDes2Key() ;
        // The session key's check value is taken here and put into the token string further down.
        slKeyCheckValue = skbManager.getDesKCV(aesKey);

        // A TypeToken keeps the generic element type, so Gson builds IpnKey objects instead of
        // generic maps.
        Type listType = new TypeToken<ArrayList<IpnKey>>(){}.getType();

        //convert list string into java List
        List<IpnKey> ipnKeyList = new Gson().fromJson(keys, listType);

        // The keys must be registered before the lookups below.
        setIpnKeys(ipnKeyList);
        IpnKey keyClkPub = getIpnKeyWith("K2");
        if (keyClkPub == null)
            return null;

        String sdkEncryptionToken;

        //perform rsa_oaep
        byte[] bytes = android.util.Base64.decode(keyClkPub.getCertificate(), android.util.Base64.NO_WRAP);
        // The K2 certificate is Base64-decoded and passed raw to SkbManager, which
        // RSA-OAEP-encrypts the session key; the string it returns becomes the SLK payload.
        sdkEncryptionToken = skbManager.encryptRsaOaep(bytes,aesKey);

        CredMessage sdkEncMessage=new CredMessage();
        sdkEncMessage.setkIndex(keyClkPub.getkIndex());
        sdkEncMessage.setType("SLK");
        Data sdkData = new Data();
        sdkData.setEncryptedBase64String(sdkEncryptionToken);
        sdkEncMessage.setData(sdkData);
        list.add(sdkEncMessage);

        // The session key is persisted only after the SLK message is built, so the early null
        // return for a missing K2 saves nothing.
        skbManager.saveData(aesKey,mContext);
        // A plain 16-byte array from the static createDes2Key, not an SkbManager key; it goes out
        // in the PAK and APP messages and its check value is computed in software.
        byte[] des2Bytes=createDes2Key(); //PAK
        // 2. generate a KEK and build the TR-31 key block
        SecretKey kekSKB=skbManager.createDes2Key(); // KEK
        // SkbManager builds the TR-31 block from the session key and the KEK, in that argument
        // order, with a fixed header string.
        String TR31_PAK_KEK=skbManager.createZpkTr31( aesKey, kekSKB,"B0080D0TN00S0000",false);

        // This local shadows the field of the same name, so the value stays local to this call.
        String sKeyCheckValue = getDesKCV(des2Bytes);// PAK KCV
        String slKcv = skbManager.getDesKCV(aesKey); // TMK KCV

        // The four inputs are joined with "|" in this fixed order and hashed; a change to any
        // input or to the order changes the hash in the token.
        String appSignature= sdkPublicKey+"|"+dateTime+"|"+appId+"|"+packageName;

        String sha256 = Hex.toString(SHA256(appSignature));

        String kcvTr31Pak = skbManager.getDesKCV(kekSKB);
        // Layout: TR-31 block | KEK check value | session-key check value | pair-key check value |
        // 64-character hash hex.
        String tokenString =
                TR31_PAK_KEK+"|"+kcvTr31Pak+"|"+
                        slKeyCheckValue+"|"+sKeyCheckValue+"|"+
                        sha256;

        IpnKey keyK0Pub = getIpnKeyWith("K0");
        PublicKey clearKey = readPublicKeyFromString(keyK0Pub.getCertificate());
        rsaPublic = clearKey;
        // PKCS#1 v1.5 needs the UTF-8 token to fit the modulus less 11 bytes, for example 245
        // bytes for a 2048-bit key; a longer token throws IllegalBlockSizeException.
        String sdkTrustedNonce = encryptRsaPkcs1(clearKey,tokenString.getBytes("UTF-8") );

        // Token Message
        CredMessage tokenMessage = new CredMessage();
        tokenMessage.setkIndex(keyK0Pub.getkIndex());
        tokenMessage.setType("SK");
        tokenMessage.setData(new Data(sdkTrustedNonce));
        list.add(tokenMessage);

        // 3. Encrypt PAK with rsa_oaep
        IpnKey keyPakPub = getIpnKeyWith("K1");
        // The K1 certificate is decoded by RsaPublicKeyDecoder; any parse failure surfaces as
        // IllegalArgumentException.
        PublicKey hsmPublickey = readHSMPublickey(keyPakPub.getCertificate());

        String ENCRYPTED_PAK_DES;
        // The pair key is wrapped with RSA-OAEP using SHA-256 for both the digest and MGF1, Base64
        // encoded.
        ENCRYPTED_PAK_DES =encryptRsaOaep(hsmPublickey, des2Bytes);
        CredMessage encPAK=new CredMessage();
        encPAK.setkIndex(keyPakPub.getkIndex());
        encPAK.setData(new Data(ENCRYPTED_PAK_DES));
        encPAK.setType("PAK");
        list.add(encPAK);

        CredMessage encAPP=new CredMessage();
        // A fixed index of "0000" is used because no IpnKey is applied to this message.
        encAPP.setkIndex("0000");
        encAPP.setType("APP");
        // Joins the pair key in hex with the pair-key and session-key check values; the Base64
        // below uses the platform default charset for these ASCII characters.
        String eApp=Hex.toString(des2Bytes)+"|"+sKeyCheckValue+"|"+slKcv;
        Data content=new Data();
        content.setEncryptedBase64String(android.util.Base64.encodeToString(eApp.getBytes(), android.util.Base64.NO_WRAP));
        encAPP.setData(content);
        list.add(encAPP);
        return list;
    }
    /**
     * Returns two messages: an SLK entry with the session key RSA-OAEP-encrypted by SkbManager
     * under the given hex-encoded public key, and an SK entry carrying the TR-31 block as
     * produced; both kIndex values are literal strings.
     */
    public ArrayList<CredMessage> generateToken1(String hsmPublickey) throws
            UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        ArrayList<CredMessage> list = new ArrayList<>();
        skbManager=getSKBManager();
        SecretKey aesKey = skbManager.createDes2Key() ;
        slKeyCheckValue = skbManager.getDesKCV(aesKey);
        // Delegate generation of sdkEncryptionToken With the passed public key
        String sdkEncryptionToken;
        // The public key arrives as hex, so it is decoded with SkbManager.hexToBytes rather than
        // Base64 as in generateToken.
        sdkEncryptionToken = skbManager.encryptRsaOaep(SkbManager.hexToBytes(hsmPublickey),aesKey);
        CredMessage sdkEncMessage=new CredMessage();
        sdkEncMessage.setkIndex("keyClkPub.getkIndex()");
        sdkEncMessage.setType("SLK");
        Data sdkData = new Data();
        sdkData.setEncryptedBase64String(sdkEncryptionToken);
        sdkEncMessage.setData(sdkData);
        list.add(sdkEncMessage);

        byte[] des2Bytes=createDes2Key();
        // 2. generate a KEK and build the TR-31 key block
        SecretKey kekSKB=skbManager.createDes2Key(); // KEK
        // Same fixed TR-31 header and argument order as in generateToken.
        String TR31_PAK_KEK=skbManager.createZpkTr31( aesKey, kekSKB,"B0080D0TN00S0000",false);

        String sKeyCheckValue = getDesKCV(des2Bytes);// PAK KCV
        String slKcv = skbManager.getDesKCV(aesKey); // TMK KCV

        //sigma/app signature
        String toSe256="f738437843274834"+"|"+"12121212121212"+"|"+"232323232323"+"|"+"com.app.test";
        String sha256 = Hex.toString(SHA256(toSe256));

        String kekKcv = skbManager.getDesKCV(kekSKB);

        CredMessage encPAK=new CredMessage();
        encPAK.setkIndex("keyPakPub.getkIndex()");
        encPAK.setType("SK");
        // Unlike generateToken, the SK payload here is the TR-31 block itself rather than an
        // RSA-encrypted token string.
        encPAK.setData(new Data(TR31_PAK_KEK));
        list.add(encPAK);

        return list;
    }

    /**
     * Returns the cached static manager and calls SkbManager.getInstance only while the field is
     * null.
     */
    public static SkbManager getSKBManager() {
        if(skbManager==null)
            skbManager = SkbManager.getInstance();
        return skbManager;
    }

    /**
     * Signs the UTF-8 bytes with SHA256withRSA and returns the signature as single-line Base64.
     */
    public String sign(String data, PrivateKey privateKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        String signature = null;
        Signature instance = Signature.getInstance("SHA256withRSA");
        instance.initSign(privateKey);
        instance.update((data).getBytes("UTF-8"));
        signature= android.util.Base64.encodeToString(instance.sign(), Base64.NO_WRAP);
        return signature;
    }

    /**
     * The message bytes are verified as given, while the signature must be single-line Base64; a
     * mismatch returns false, but an unusable key throws.
     */
    public boolean verify(byte[] message, String signature, PublicKey pk) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        boolean verify = false;
        Signature instance = Signature.getInstance("SHA256withRSA");
        instance.initVerify(pk);
        instance.update(message);
        byte[] encoded = android.util.Base64.decode(signature, Base64.NO_WRAP);
        verify = instance.verify(encoded);
        return verify;
    }
    /**
     * Any failure in decoding or parsing is rethrown as IllegalArgumentException with the original
     * cause, so callers see a single unchecked type.
     */
    private PublicKey readHSMPublickey(String kCertificate) {
        PublicKey publicKey = null;
        try {
            byte[] DATA = android.util.Base64.decode(kCertificate, Base64.NO_WRAP);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(DATA);
            publicKey =new RsaPublicKeyDecoder().parse(inputStream);

        }catch (Exception e){
            throw new IllegalArgumentException("Unable to read public key certificate", e);
        }
        return publicKey;
    }

    /**
     * Removes newlines before decoding Base64 PKCS#8 data; any exception is caught and the method
     * returns null.
     */
    private PrivateKey readPrivatekey(String kCertificate) {
        PrivateKey privateKey = null;
        try {
            kCertificate = kCertificate.replace("\n", "");
            byte[] DATA = android.util.Base64.decode(kCertificate, android.util.Base64.NO_WRAP);

            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(DATA);
            KeyFactory fact = KeyFactory.getInstance("RSA");
            RSAPrivateKey prk = (RSAPrivateKey) fact.generatePrivate(spec);
            return prk;
        }catch (Exception e){

        }
        return privateKey;
    }

    /**
     * ECB with no padding, so secretMessage must be a multiple of 8 bytes; unlike tdesEncrypt, a
     * 16-byte key is not extended to 24 bytes here.
     */
    private byte[] encryptWithDes2Key(byte[] desKey, byte[] secretMessage) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKey myDesKey = new SecretKeySpec(desKey, "DESede");
        Cipher desCipher = Cipher.getInstance("DESede/ECB/NoPadding");
        desCipher.init(Cipher.ENCRYPT_MODE, myDesKey); // initialize cipher to encryption mode with the key
        byte[] plainBytes = desCipher.doFinal(secretMessage);
        return plainBytes;
    }


    private String encryptRsaOaep(PublicKey publicKey, byte[] secretMessage) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        // The explicit spec sets SHA-256 for both the OAEP digest and MGF1, so the cipher does not
        // fall back to provider defaults.
        OAEPParameterSpec oaepParameterSpec = new OAEPParameterSpec("SHA-256",
                "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);

        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepParameterSpec);
        byte[] encryptedBytes = cipher.doFinal(secretMessage);
        String encryptedString = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP);
        return encryptedString;
    }

    private String decryptRsaOaep(PrivateKey privateKey, byte[] secretMessage) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        OAEPParameterSpec oaepParameterSpec = new OAEPParameterSpec("SHA-256",
                "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);

        // The OAEP parameters come from the spec passed to init; the decrypted bytes are returned
        // as Base64, not as text.
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey, oaepParameterSpec);
        byte[] decryptedBytes = cipher.doFinal(secretMessage);
        String decryptedString = android.util.Base64.encodeToString(decryptedBytes, android.util.Base64.NO_WRAP);
        return decryptedString;
    }

    private PublicKey readPublicKeyFromString(String key) throws
            UnsupportedEncodingException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        // Expects Base64 of an X.509 SubjectPublicKeyInfo structure, not a full certificate, and
        // always builds an RSA key.
        byte[] keyBytes = android.util.Base64.decode(key.getBytes("utf-8"), android.util.Base64.NO_WRAP);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePublic(spec);
    }

    private String encryptRsaPkcs1(PublicKey publicKey, byte[] secretMessage)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // PKCS#1 v1.5 encryption with a Base64 single-line result; generateToken uses it for the
        // SK token string.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedBytes = cipher.doFinal(secretMessage);
        String encryptedString = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP);
        return encryptedString;
    }

    /**
     * Returns an AUTHENTICATION message under the K0 key index: the hex PIN block is RSA PKCS#1
     * encrypted, and a tag, length and hex token are placed in front of it.
     */
    public CredMessage encryptAuth(String authToken,String encryptedPinBlock)throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        IpnKey K0 = getIpnKeyWith("K0");
        CredMessage tokenMessage = null;
        PublicKey clearKey = readPublicKeyFromString(K0.getCertificate());

        String encPinBlock = encryptRsa(clearKey,Hex.toByte(encryptedPinBlock));//rsa_pkcs


        // Example: authToken "abc" gives "0E" + "03" + "616263" + "|" + cipher; the length counts
        // characters while the hex uses default-charset bytes, so both match only for single-byte
        // characters.
        String pinTokenType="0E"+updateHex(authToken.length())
                +Hex.toString(authToken.getBytes())+
                "|"+
                encPinBlock;
        Data sdkData = new Data(android.util.Base64.encodeToString(pinTokenType.getBytes(), android.util.Base64.NO_WRAP));
        tokenMessage=new CredMessage("AUTHENTICATION",K0.getkIndex(),sdkData);
        return tokenMessage;
    }
    /**
     * SHA-256 is always 32 bytes, so the result is always "0D" + "20" followed by 64 hex digits.
     */
    protected String createTrust(String publicKey) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] publicKeyBytes = SHA256(publicKey);
        return "0D"+updateHex(publicKeyBytes.length)
                +Hex.toString(publicKeyBytes);
    }

    /**
     * Builds the format-0 PIN block from pin and pan, then encrypts its 8 bytes with skey through
     * SkbManager; PINException is thrown before any encryption.
     */
    public byte[] getEncryptedPin(SecretKey pinKey, SecretKey skey, String pin, String pan)
            throws PINException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] pinBlock = calculatePINBlock(pin, pan);
        byte[] outData = getSKBManager().tdesEncrypt(skey, pinBlock);

        return outData;
    }

    /**
     * Encrypts the default-charset bytes of pin with skey through SkbManager, with no PIN-block
     * formatting.
     */
    public byte[] getEncryptedData(SecretKey pinKey, SecretKey skey, String pin)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] data = pin.getBytes();
        byte[] outData = getSKBManager().tdesEncrypt(skey, data);


        return outData;
    }


    /**
     * Passes six fresh SecureRandom bytes to TR31 along with both keys and the usage string, so
     * repeated calls with the same keys give different blocks.
     */
    public String createZpkTr31(byte[] imk, byte[] kblk, String key_usage)throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecureRandom rand = new SecureRandom();
        byte[] Rndata = new byte[6];
        rand.nextBytes(Rndata);
        TR31 tr31 = new TR31(imk, kblk, Rndata, key_usage);
        return tr31.getKeyBlock();
    }

    /**
     * Example: pin "1234" and pan "123456789012" give 041234FFFFFFFFFF XOR 0000123456789012 =
     * 041226CBA9876FED.
     */
    private byte[] calculatePINBlock(String pin, String pan) throws PINException {
        byte[] pinBlock;

        //check the length of the pin
        if (pin.length() > 6) {
            throw new PINException("Invalid PIN length: " + pin.length());
        }

        // The PAN must be exactly 12 characters, so that with the four leading zeros it fills 16
        // hex digits.
        if (pan.length() !=12) {
            throw new PINException("Invalid Account Number: " + pan + ". The length of the account number must be 12 (the 12 right-most digits of the account number excluding the check digit)");
        }

        String clearPin="";
        //clear pin: pin length + pin as block of 16 hex digits (0..F)
        //Format 0
        switch (pin.length()) {
            case 4:
                // Length digits, PIN digits and F padding always total 16 hex digits, which is 8
                // bytes.
                clearPin="04"+pin+"FFFFFFFFFF";
                break;
            case 5:
                clearPin="05"+pin+"FFFFFFFFF";
                break;
            case 6:
                clearPin="06"+pin+"FFFFFFFF";
                break;
            default:

                throw new PINException("Unsupported PIN Length: " + pin.length());
        }

        String X = "0000";
        String Z = pan;

        // The zero prefix brings the account field to the same 8 bytes as clearPin, so xor covers
        // the whole block.
        String accountString = X + Z;

        pinBlock = xor(Hex.toByte(clearPin),Hex.toByte(accountString));
        return pinBlock;
    }
    /**
     * AES-CBC with a zero IV and PKCS5 padding turns 8 zero bytes into 16 bytes; only the first 3
     * bytes are kept, as 6 hex characters.
     */
    private String getAesKCV(byte[] key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        byte[] crypto = encryptAES(key,new byte[8]);
        return Hex.toString(crypto).substring(0, 6);
    }

    /**
     * Encrypts one zero block under triple DES and keeps its first 3 bytes as 6 hex characters; it
     * is static, so generateToken can use it on raw key bytes.
     */
    public static String getDesKCV(byte[] key)
            throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        byte[] crypto = tdesEncrypt(key,new byte[8]);
        return Hex.toString(crypto).substring(0, 6);
    }

    /**
     * A 16-byte key is extended to 24 bytes and a 24-byte key is used as it is; the data must be a
     * multiple of 8 bytes, as there is no padding.
     */
    private static byte[] tdesEncrypt(byte[] key, byte[] data) throws
            InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        if(key.length==16){
            key = extendDoubleKeyToTripleKey(key);
        }
        SecretKeySpec keyspec = new SecretKeySpec(key, "DESede");
        Cipher cipher= Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keyspec);
        byte[] crypto = cipher.doFinal(data);

        return crypto;
    }

    /**
     * Mirror of tdesEncrypt for decryption, with the same key extension and block-size rule.
     */
    public static byte[] tdesDecryptNoPadding(byte[] key, byte[] data) throws
            InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        if(key.length==16){
            key = extendDoubleKeyToTripleKey(key);
        }
        SecretKeySpec keyspec = new SecretKeySpec(key, "DESede");
        Cipher cipher= Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keyspec);
        byte[] crypto = cipher.doFinal(data);
        return crypto;
    }
    /**
     * An overload for SecretKey handles that delegates to SkbManager instead of using raw bytes.
     */
    public static byte[] tdesDecryptNoPadding(SecretKey skey, byte[] data)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        return getSKBManager().tdesDecryptNoPadding(skey,data);
    }
    /**
     * PKCS5 padding always adds 1 to 8 bytes, so 8 input bytes give 16 output bytes and 5 give 8.
     */
    public byte[] tdesEncryptpadding(byte[] key, byte[] data) throws
            InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        if(key.length==16){
            key = extendDoubleKeyToTripleKey(key);
        }
        SecretKeySpec keyspec = new SecretKeySpec(key, "DESede");
        Cipher cipher= Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyspec);
        byte[] crypto = cipher.doFinal(data);
        return crypto;
    }

    // K1|K2 -> K1|K2|K1
    private static byte[] extendDoubleKeyToTripleKey(byte[] doubleKey) {

        // Copies bytes 0 to 15, then repeats bytes 0 to 7 as bytes 16 to 23; an input shorter than
        // 16 bytes throws, and bytes past 16 are ignored.
        byte[] tripleKey = new byte[24];
        int i = 0;
        for(;i<16;i++){
            tripleKey[i]=doubleKey[i];
        }
        int j=0;
        for(;i<24;i++){
            tripleKey[i]=doubleKey[j];
            j++;
        }
        return tripleKey;
    }

    /**
     * Generates a 256-bit AES key and returns its 32 raw bytes.
     */
    private byte[] createAESKey()
            throws NoSuchAlgorithmException {

        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(256);
        SecretKey sKey = keyGen.generateKey();
        byte[] aesKeyData = sKey.getEncoded();
        return aesKeyData;
    }

    /**
     * Keeps only the first 16 bytes of the generated key's encoding, giving the double-length form
     * that tdesEncrypt extends back to 24 bytes.
     */
    public static byte[] createDes2Key()
            throws NoSuchAlgorithmException {
        KeyGenerator keyGen = KeyGenerator.getInstance("DESede");
        keyGen.init(112);
        SecretKey sKey = keyGen.generateKey();
        byte[] pinKeyData = new byte[16];
        System.arraycopy(sKey.getEncoded(), 0, pinKeyData, 0, pinKeyData.length);
        return pinKeyData;
    }

    /**
     * Joins two independently generated single DES keys, first then second, into one array of
     * their combined length.
     */
    private byte[] createDesKey()
            throws NoSuchAlgorithmException {
        KeyGenerator keyGen = KeyGenerator.getInstance("DES");
        keyGen.init(56);
        SecretKey firsthalf = keyGen.generateKey();


        SecretKey secondhalf = keyGen.generateKey();
        byte[] firstHalf = firsthalf.getEncoded();
        byte[] dooblekey = secondhalf.getEncoded();
        byte[] full= new byte[dooblekey.length+firstHalf.length];
        System.arraycopy(firstHalf, 0, full, 0, firstHalf.length);
        System.arraycopy(dooblekey, 0, full, firstHalf.length, dooblekey.length);
        return full;
    }


    /**
     * Uses java.util.Random and returns 0 to upperlimit - 1; upperlimit must be positive,
     * otherwise nextInt throws IllegalArgumentException.
     */
    protected int getRandom(int upperlimit) {
        Random rand = new Random();
        return rand.nextInt(upperlimit);
    }

    /**
     * Parses a Base64 X.509 certificate and returns its public key; the RSAPublicKey cast throws
     * ClassCastException for a non-RSA key.
     */
    private PublicKey getPublic(String pKeyPairString) throws CertificateException {
        PublicKey clearKeyPublic = null;
        byte[] DATA = android.util.Base64.decode(pKeyPairString, Base64.NO_WRAP);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        ByteArrayInputStream in = new ByteArrayInputStream(DATA);
        X509Certificate cert = (X509Certificate) cf.generateCertificate(in);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        clearKeyPublic = cert.getPublicKey();
        RSAPublicKey key = (RSAPublicKey) clearKeyPublic;
        return clearKeyPublic;
    }

    /**
     * PKCS#1 v1.5 encryption, Base64 single-line output; encryptAuth uses it for the PIN block.
     */
    private String encryptRsa(PublicKey publicKey, byte[] secretMessage)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedBytes = cipher.doFinal(secretMessage);
        String encryptedString = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP);
        return encryptedString;
    }

    /**
     * Raw RSA with no padding, so the input must not exceed the modulus value.
     */
    private String encryptRsaNoPad(PublicKey publicKey, byte[] secretMessage)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedBytes = cipher.doFinal(secretMessage);
        String encryptedString = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP);
        return encryptedString;
    }

    /**
     * CBC with an all-zero IV and PKCS5 padding, so equal key and data always give equal output,
     * rounded up to the next 16 bytes.
     */
    private byte[] encryptAES(byte[] key, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[16]); //Initialization Vector

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); //Cipher:AES, Mode: CBC, Padding: PKCS5Padding
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] crypto = cipher.doFinal(data);

        return crypto;
    }

    /**
     * ECB with no padding, so keyToEncrypt must be a multiple of 16 bytes and secretKey must be
     * 16, 24 or 32 bytes.
     */
    private byte[] encryptAESKey(byte[] secretKey, byte[] keyToEncrypt)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec keyspec = new SecretKeySpec(secretKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keyspec);
        byte[] crypto = cipher.doFinal(keyToEncrypt);
        return crypto;
    }

    /**
     * Reverses encryptAESKey under the same key and with the same 16-byte multiple rule.
     */
    private byte[] decryptAESKey(byte[] secretKey, byte[] keyToEncrypt)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec keyspec = new SecretKeySpec(secretKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keyspec);
        byte[] crypto = cipher.doFinal(keyToEncrypt);
        return crypto;
    }

    /**
     * Hashes the UTF-8 bytes of the message and always returns 32 bytes.
     */
    public byte[] SHA256(String message) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] bytes1 = null;
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(message.getBytes("UTF-8"));
        bytes1 = digest.digest();
        return bytes1;
    }

    /**
     * The result has the length of a; b must be at least as long, otherwise the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private byte[] xor(byte[] a, byte[] b) {
        byte[] returnBytes = new byte[a.length];
        for (int i = 0; i < a.length; i += 1) {
            returnBytes[i] = (byte) ((a[i] & 0xFF) ^ (b[i] & 0xFF));
        }
        return returnBytes;
    }

    /**
     * Null until generateToken has reached the K0 step.
     */
    public PublicKey getPublicKey() {
        return rsaPublic;
    }
}
