/*
 * Builds encrypted authentication credentials for a payment library and holds the device, mobile,
 * app and key values those credentials draw on. getInstance(Context) stores the context and
 * creates the shared SQLite helper. initSavedValues then copies the first saved row into the
 * singleton's fields. getAuthCredMsg makes fresh PIN and data keys, wraps them under a key loaded
 * from the context, encrypts each tagged value and joins the length-prefixed hex fields before
 * handing them to encryptAuth. generateCredential decrypts an incoming PIN with the data key kept
 * by the last getAuthCredMsg call on the singleton, then sends it back through getAuthCredMsg as
 * tag 0F.
 */
package com.zalbetix.meezapaysl.input;

import android.content.Context;
import android.util.Base64;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.zalbetix.meezapaysl.vo.IpnKey;
import com.zalbetix.skb.SkbManager;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Extends SecureLibrary and overrides its setters and IPN key lookups. Instances built with the
 * constructors are separate from the static singleton that generateCredential reads.
 */
public class SecureLibUI extends SecureLibrary {

    private String device;
    private String mobile;
    private String app;
    /**
     * Assigned only by getAuthCredMsg, to the data key that call creates. It is null until that
     * call runs and is replaced on every call.
     */
    private SecretKey decKey;
    private List<IpnKey> ipnKeys;
    private String kzero;
    private String token;
    String s = "";
    byte[] byteK0 = null;

    public SecretKey getStoredZek(){
        return decKey;
    }




    /**
     * Shared by all instances and created once by getInstance(Context). While it is null,
     * initSavedValues does nothing.
     */
    static CLSQLiteHelper sqlHelper;

    public SecureLibUI() {

    }

    /**
     * Reads only the first stored row. With no helper or no rows, the fields keep their current
     * values.
     */
    public void initSavedValues() {
        if (sqlHelper != null) {
            List<CLSecureData> clSecureList = sqlHelper.getAllSecureData();

            if (clSecureList != null && clSecureList.size() > 0) {
                CLSecureData clSecureData = clSecureList.get(0);

                device = clSecureData.getDeviceId();
                mobile = clSecureData.getMobile();
                app = clSecureData.getAppId();
                token = clSecureData.getsKey();
                kzero = clSecureData.getSlKey();
            }
        }
    }

    static SecureLibUI instance;

    public static SecureLibUI getInstance() {

        if (instance == null) {

            instance = new SecureLibUI();
        }
        return instance;
    }

    /**
     * Sets the shared context on every call, even when the instance already exists. getAuthCredMsg
     * passes that context to loadData, so this overload must run before any credential is built.
     */
    public static SecureLibUI getInstance(Context context) {
        if (instance == null) {
            instance = new SecureLibUI();
        }
        mContext = context;

        if (sqlHelper == null) {
            sqlHelper = new CLSQLiteHelper(context);
        }


        return instance;
    }

    public SecureLibUI(String mobile, String deviceId, String appId) {
        this.mobile = mobile;
        this.device = deviceId;
        this.app = appId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getKzero() {
        return kzero;
    }

    @Override
    public void setKzero(String kzero) {
        this.kzero = kzero;
    }

    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    @Override
    public void setIpnKeys(List<IpnKey> ipnKeys) {
        this.ipnKeys = ipnKeys;
    }

    public List<IpnKey> getIpnKeys() {
        return ipnKeys;
    }

    public void save() {

    }


    /**
     * Joins every line of the asset with no separators, so a hex key split over several lines
     * reads as one string. Returns null if opening or reading fails.
     */
    static String readFromAsset(Context c) {
        StringBuilder contents = new StringBuilder();
        try {
            InputStream is = c.getAssets().open("exported_rsa_public_key.hex");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                contents.append(line);
            }
            reader.close();
        } catch (IOException ex) {
            return null;
        }
       return contents.toString();
    }



    /**
     * Returns a fresh instance with no fields set; it is not stored as the singleton.
     */
    public static SecureLibUI load(String loadedAsset) {
        SecureLibUI lib = new SecureLibUI();
        return lib;
    }



    /**
     * Picks the entry at the index getRandom returns for the list size, so the list must be set
     * and non-empty first.
     */
    @Override
    public IpnKey getIpnKey() {
        return ipnKeys.get(getRandom(ipnKeys.size()));
    }

    /**
     * Matches cardNo against each key's sub-type or type, ignoring case, and returns null for a
     * null or empty list. The random phase makes size+1 draws that can repeat, so the linear scan
     * afterwards still finds any match the draws missed.
     */
    @Override
    IpnKey getIpnKeyWith(String cardNo) {
        if(ipnKeys == null || ipnKeys.size() == 0){
            return null;
        }

        // Try a few random picks first, then fall back to a linear scan.
        for (int i = 0; i <= ipnKeys.size(); i++) {
            int rand = new Random().nextInt(ipnKeys.size());
            if (ipnKeys.get(rand).getSubType().equalsIgnoreCase(cardNo)
                    || ipnKeys.get(rand).getType().equalsIgnoreCase(cardNo)) {
                return ipnKeys.get(rand);
            }
        }

        for (IpnKey ipnKey : ipnKeys) {
            if (ipnKey.getSubType().equalsIgnoreCase(cardNo) || ipnKey.getType().equalsIgnoreCase(cardNo)) {
                return ipnKey;
            }
        }
        return null;
    }


    public String generateCredential(String pin,
                                     String mti,
                                     String stan) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Map<String, String> map = new HashMap<>();

        byte[] decodedBytes = Base64.decode(pin, Base64.DEFAULT);



        SecretKey zek = SecureLibUI.getInstance().getStoredZek();

        String cardNo = new String(decodedBytes);

        // The decoded text is read as hex and decrypted with the stored key. With no padding, the
        // bytes must fill whole 8-byte TDES blocks. zek stays null unless getAuthCredMsg has
        // already run on the singleton.
        byte [] pinBlock = getSKBManager().tdesDecryptNoPadding(zek, Hex.toByte(cardNo));

        byte [] clearpinBlock = pinBlock;
        // trim drops leading and trailing spaces and control characters from the decrypted block,
        // so only the clear PIN goes in as tag 0F.
        map.put("0F", new String(clearpinBlock).trim());
        CredMessage authCredMessage ;



        // Passes an empty auth type and challenge. Key index 2 keeps the 0A data key block in the
        // message.
        authCredMessage  = getAuthCredMsg(mti, "", map,stan,"", 2);
        String cred =  new Gson().toJson(authCredMessage);


        return cred;
    }

    /**
     * Each call makes new keys and overwrites decKey, so a later generateCredential decrypts with
     * this call's data key. Fields are appended in HashMap iteration order, which is unspecified.
     * Keys other than 01 to 09 and 0F add nothing.
     */
    public CredMessage getAuthCredMsg(String mti, String authType,
                               Map<String, String> map,String stan,String challenge,int rsakeyIndex) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        StringBuffer sb = new StringBuffer();

        // With the empty authType and challenge from generateCredential, this string is
        // mti||device|app|mobile|stan| and goes to createTrust.
        String hashinputdata = mti + "|" + authType + "|" + getDevice() + "|" + getApp() + "|" + getMobile() + "|" + stan
                + "|" + challenge;

        skbManager = getSKBManager();
        SecretKey hostZMK = skbManager.loadData(mContext);

        SecretKey pinTransferKey = skbManager.createDes2Key();
        SecretKey dataValueKey = skbManager.createDes2Key();


        // Each check value is appended after its wrapped key in the 0A and 0B blocks.
        String dataEncryptionKeyCheckValue = skbManager.getDesKCV(dataValueKey);
        String pinTransferKeyCheckValue = skbManager.getDesKCV(pinTransferKey);

        // The two header strings differ at one position, so each wrapped key carries its own
        // header.
        String pinBlockType = "B0080P0TN00S0000";
        String dataValueBlockType = "B0080D0TN00S0000";

        String pinTransferKeySK = skbManager.createZpkTr31(hostZMK, pinTransferKey, pinBlockType, true);
        String dataEncryptionKeySK = skbManager.createZpkTr31(hostZMK, dataValueKey, dataValueBlockType, true);

        decKey = dataValueKey;
        for (Map.Entry<String, String> entry : map.entrySet()) {

            switch (entry.getKey()) {
                case "01":
                case "02":
                case "03":
                case "04":
                case "05":
                    sb.append(entry.getKey()).append(getPinBlock(hostZMK, pinTransferKey, entry.getValue(), getPinEntryMobValue(getMobile())));
                    break;
                case "06":
                    // Tag 06 takes its PAN field from the 09 entry of the same map, so that entry
                    // must be present.
                    sb.append(entry.getKey()).append(getPinBlock(hostZMK, pinTransferKey, entry.getValue(), getPinEntryCardValue(map.get("09"))));
                    break;
                case "07":
                case "08":
                case "09":
                    sb.append(entry.getKey()).append(getEncValue(hostZMK, dataValueKey, entry.getValue()));
                    break;
                case "0F":
                    sb.append(entry.getKey()).append(getPinBlock(hostZMK, pinTransferKey, entry.getValue(), getPinEntryMobValue(getMobile())));
                    break;
            }

        }

        // Index 10 leaves out the data key block. Every other index includes it.
        if(rsakeyIndex!=10) {
            String dataKeyBlock = dataEncryptionKeySK + dataEncryptionKeyCheckValue;
            // The length is in bytes, found as hex characters divided by two; for example, 86 hex
            // characters give 43.
            sb.append("0A").append(updateHex(dataKeyBlock.length() / 2)).append(dataKeyBlock);
        }


        String pinKeyBlock = pinTransferKeySK + pinTransferKeyCheckValue;
        sb.append("0B").append(updateHex(pinKeyBlock.length() / 2)).append(pinKeyBlock);

        // Dashes are removed first, so "02-00" becomes "0200": four characters, length 2. The MTI
        // field, the trust value and the collected fields are then joined in that order.
        String s = mti.replace("-","");
        String asBinaryAuthData = "0C" + updateHex(s.length()/2) + s + createTrust(hashinputdata) + sb.toString();

        String credHex = asBinaryAuthData;
        CredMessage message = encryptAuth("1.0",credHex);
        return message;
    }

    /**
     * Longer than 12 characters keeps the 12 before the last one, so "1234567890123456" gives
     * substring(3,15), which is "456789012345". Shorter values pass through unchanged.
     */
    private String getPinEntryCardValue(String s) {

        int len = s.length();
        if(len > 12) {
            s = s.substring(len-13,len-1);
        }
        return s;
    }

    /**
     * Longer than 12 characters keeps the last 12, so "1234567890123" becomes "234567890123".
     */
    private String getPinEntryMobValue(String s) {
        int len = s.length();
        if(len > 12) {
            s = s.substring(len-12);
        } else if (len < 12) {
            // Shorter numbers (an 11-digit "01000000042") are zero-filled on the left to the 12
            // digits the PIN block takes.
            s = "000000000000".substring(len) + s;
        }
        return s;
    }

    private String getPinBlock(SecretKey zmk,
                               SecretKey pek, String clearData, String pan) {
        try {

            byte[] data = getEncryptedPin(zmk,pek, clearData, pan);
            int len = data.length;
            // The block is prefixed with its length in bytes. Any failure is thrown to the caller.
            return  updateHex(len) + Hex.toString(data);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Uses the same length-prefixed hex layout as getPinBlock. Checked failures are wrapped as
     * IllegalStateException, so the switch in getAuthCredMsg can call it without declaring them.
     */
    private String getEncValue(SecretKey sk, SecretKey ek, String clearData) {
        try {
            byte[] encData = getEncryptedData(sk,ek, clearData);
            int len = encData.length;
            return updateHex(len) + Hex.toString(encData);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }


}
