/*
 * Static helpers for the payment app's screens and data layer. They turn bank account lists into
 * stored or listed IPA entries, format and parse dates and amounts, build bitmaps from Base64
 * text, URLs or the image loader, generate random codes, filter transaction histories, and dump
 * logcat to a file that can be emailed. Helpers that depend on language read the "Saved Locale"
 * value from the shared DatabaseManager and pick Arabic or English text and fonts from it. Apart
 * from the shared SecureRandom field, the methods keep no state between calls. captureLog calls
 * sendEmailWithLogs only after the log file has been written, and duration is the base of isAfter,
 * isBefore and isInRange.
 */
package com.calbedor.insta_pay.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.ConfigurationCompat;

import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.adapter.AccountVpaItem;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.TransportConstants;
import com.calbedor.oliveipn.database.StoredVpa;
import com.calbedor.oliveipn.transport.model.Account;
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts;
import com.calbedor.oliveipn.transport.model.TranHistory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Fixed country and language codes kept as constants for callers; no method in this class
     * reads them.
     */
    public static final String COUNTRY = "EG";
    public static final String LANGUAGE = "en";

    /**
     * Shared SecureRandom that only getRandomText draws from; getRandomAuth and getCode each make
     * their own instance.
     */
    static Random randNum = new SecureRandom();

    public static boolean isOpenScreenLock(){
        // True on API level 21 and above, decided only by the running SDK version.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Rebuilds the stored IPA list from the accounts returned for the customer, keeping each
     * account whose IPA is non-null and non-empty together with its name.
     */
    public static void storeVpas(Context context, ArrayList<CustomerBankAccounts> bankAccountsList){
        ArrayList<StoredVpa> storedVpas = new ArrayList<>();
        if (bankAccountsList != null){
            for (int i = 0; i < bankAccountsList.size(); i++){
                CustomerBankAccounts customerBankAccounts = bankAccountsList.get(i);
                ArrayList<Account> accounts = customerBankAccounts.getAccounts();
                if (accounts != null){
                    for (Account account : accounts){
                        if (account.getIpa() != null && !account.getIpa().equals("")){
                            StoredVpa storedVpa = new StoredVpa(account.getIpa(), null, account.getName());
                            storedVpas.add(storedVpa);
                        }
                    }
                }
            }
        }
        // A null list wipes the stored IPAs, while a non-null list that yields no IPA leaves the
        // existing store untouched.
        if (bankAccountsList == null){
            DatabaseManager.Companion.getInstance().clearVpas();
        }
        if (storedVpas.size() > 0){
            // The store is cleared before writing, so the saved set is replaced, not merged with
            // older entries.
            DatabaseManager.Companion.getInstance().clearVpas();
            DatabaseManager.Companion.getInstance().storeVpas(storedVpas);
        }
    }

    public static void tabTextBold1(TabLayout tabLayout, int i, int fontStyle, int fontColor){
        // Reaches into the TabLayout's internal views: child 0 is the tab strip, its i-th child is
        // the tab, and child 1 of that tab is expected to be its TextView, so a different tab
        // layout breaks the casts.
        LinearLayout tabs = (LinearLayout)((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
        TextView tabTextView = (TextView) tabs.getChildAt(1);
        ViewGroup.LayoutParams layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTextView.setLayoutParams(layoutParams);
        // The typeface is loaded from assets on every call, and the font follows the saved locale
        // through getCustomTypeFace.
        tabTextView.setTypeface(Utils.getCustomTypeFace(tabTextView.getContext()), fontStyle);
        tabTextView.setTextColor(fontColor);
        tabTextView.setBackgroundResource(R.drawable.pending_tab_selected);
        // The variants differ only in background drawable and horizontal padding: the "1" pair
        // uses 40 px and the other pair 80 px.
        tabTextView.setPadding(40, 20, 40, 20);
    }

    public static void tabTextNormal1(TabLayout tabLayout, int i, int fontStyle, int fontColor){
        LinearLayout tabs = (LinearLayout)((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
        TextView tabTextView = (TextView) tabs.getChildAt(1);
        ViewGroup.LayoutParams layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTextView.setLayoutParams(layoutParams);
        tabTextView.setTypeface(Utils.getCustomTypeFace(tabTextView.getContext()), fontStyle);
        tabTextView.setTextColor(fontColor);
        tabTextView.setBackgroundResource(R.drawable.background_edit_text);
        tabTextView.setPadding(40, 20, 40, 20);
    }

    public static void tabTextBold(TabLayout tabLayout, int i, int fontStyle, int fontColor){
        LinearLayout tabs = (LinearLayout)((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
        TextView tabTextView = (TextView) tabs.getChildAt(1);
        ViewGroup.LayoutParams layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTextView.setLayoutParams(layoutParams);
        tabTextView.setTypeface(Utils.getCustomTypeFace(tabTextView.getContext()), fontStyle);
        tabTextView.setTextColor(fontColor);
        tabTextView.setBackgroundResource(R.drawable.pending_tab_selected);
        tabTextView.setPadding(80, 20, 80, 20);
    }

    public static void tabTextNormal(TabLayout tabLayout, int i, int fontStyle, int fontColor){
        LinearLayout tabs = (LinearLayout)((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
        TextView tabTextView = (TextView) tabs.getChildAt(1);
        ViewGroup.LayoutParams layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTextView.setLayoutParams(layoutParams);
        tabTextView.setTypeface(Utils.getCustomTypeFace(tabTextView.getContext()), fontStyle);
        tabTextView.setTextColor(fontColor);
        tabTextView.setBackgroundResource(R.drawable.tab_background_normal);
        tabTextView.setPadding(80, 20, 80, 20);
    }

    public static boolean isArabic(){
        // True only when the value stored under "Saved Locale" is exactly "ar"; every other value
        // counts as not Arabic.
        return DatabaseManager.Companion.getInstance().getStringForKey("Saved Locale").equals("ar");
    }

    private static Typeface getCustomTypeFace(Context context){
        // The Latin font is the default, and the Cairo font replaces it when the saved locale is
        // Arabic.
        String resourceTypeFace = "fonts/avenir_regg.otf";
        if (isArabic()){
            resourceTypeFace = "fonts/cairo_regular.ttf";
        }
        return Typeface.createFromAsset(context.getAssets(), resourceTypeFace);
    }

    /**
     * Lists every account IPA that contains "@" as an AccountVpaItem that carries the masked
     * account number, name and account type, in the same order as the banks and accounts.
     */
    public static ArrayList<AccountVpaItem> getVpaFromBankAccounts(ArrayList<CustomerBankAccounts> bankAccountsList){
        ArrayList<AccountVpaItem> vpaFromTransactions = new ArrayList<>();
        for (int i = 0; i < bankAccountsList.size(); i++){
            CustomerBankAccounts bankAccount = bankAccountsList.get(i);
            List<Account> accounts = bankAccount.getAccounts();
            if (accounts != null){
                for (int j = 0; j< accounts.size(); j++){
                    Account account = accounts.get(j);
                    String vpa = account.getIpa();
                    String name = account.getName();
                    String accountType = account.getAccounttype();
                    // The "@" test is stricter than the non-empty check in storeVpas, so an IPA
                    // without a handle is stored but not listed here.
                    if (null!=vpa && vpa.contains("@")){
                        AccountVpaItem accountVpaItem = new AccountVpaItem(vpa, account.getMaskedAccNo());
                        accountVpaItem.setName(name);
                        accountVpaItem.setAccType(accountType);
                        vpaFromTransactions.add(accountVpaItem);
                    }
                }
            }
        }
        return vpaFromTransactions;
    }

    public static boolean isValidEmail(String email) {
        if (null == email) return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getStringFromDate(Date date, String pattern){
        // Uses a new SimpleDateFormat per call with the English locale, so month and AM/PM names
        // never follow the device language.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }


    public static String formatDate(int day, int month, int year) {
        // The time of day is taken from the current moment and only the date fields are replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 0 prints as "01"; the calendar is lenient, so a
        // day out of range rolls into the next month.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        String dateFormat = "dd-MM-yyyy";
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(calendar.getTimeInMillis());
    }


    public static String getStringFromTime(Date date, String pattern){
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern.
     */
    public static Date getDateFromString(String dateString, String pattern){
        DateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Date date;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
        return date;
    }

    public static String displayWithOutHandler(String ipa){
        String vpa = null;
        if (ipa.endsWith("@mobile.ipn")) {
            vpa = ipa.substring(3, ipa.length() - 11);
        }else if (ipa.endsWith("@mobile.ipn")) {
            vpa = ipa.substring(3, ipa.length() - 11);
        } else if (ipa.endsWith("@wallet.ipn")) {
            vpa = ipa.substring(3, ipa.length() - 11);
        } else if (ipa.endsWith("@account.ipn") && ipa.startsWith("eg".toUpperCase())) {
            String[] vpaArray = ipa.split("\\.",0);
            for (String s : vpaArray) {
                vpa = vpaArray[0];
            }
            vpa = vpa.replace("EG", "EG");
        } else if (ipa.endsWith("@account.ipn") && !ipa.startsWith("eg".toUpperCase())) {
            String[] vpaArray = ipa.split("\\.",0);
            for (String s : vpaArray) {
                vpa = vpaArray[0];
            }
        } else if (ipa.endsWith("@card.ipn")) {
            // Card IPAs lose only the 9-character "@card.ipn" suffix; any other IPA is returned
            // whole but lower-cased.
            vpa = ipa.substring(0 , ipa.length() - 9);
        } else {
            vpa = ipa.toLowerCase();
        }
        return vpa;
    }

    public static String getIpaWithoutHandler(String ipa){
        // Removes "@instapay" from an IPA that ends with it, so "ali@instapay" gives "ali"; any
        // other IPA gives an empty string, not null.
        if (ipa.endsWith("@instapay")){
            return ipa.replace("@instapay", "");
        }
        return "";
    }
    public static String fistletterinvpa(String ipa){
        // The first character of the IPA, or an empty string for null or empty input.
        String newString =  !TextUtils.isEmpty(ipa) ? ipa.substring(0, 1) : "";
        return newString;
    }

    /**
     * Decodes the Base64 text after the first ':'; with no colon indexOf returns -1, so the whole
     * string is decoded.
     */
    public static Bitmap getImageFromBase64Stringcolon(String base64String) {
        if (TextUtils.isEmpty(base64String))
            return null;
        Bitmap decodedByte = null;
        // Bad Base64 or undecodable image bytes end as null, because exceptions are swallowed and
        // BitmapFactory returns null for unreadable data.
        try {
            byte[] decodedString = Base64.decode(base64String.substring(base64String.indexOf(":") + 1), Base64.DEFAULT);
            decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {

        }

        return decodedByte;
    }

    public static Bitmap getImageFromBase64String(String base64String) {
        if (TextUtils.isEmpty(base64String))
            return null;
        Bitmap decodedByte = null;
        try {
            // Cuts at the first comma, which fits data URIs such as "data:image/png;base64,..."
            // where the payload follows the comma.
            byte[] decodedString = Base64.decode(base64String.substring(base64String.indexOf(",") + 1), Base64.DEFAULT);
            decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {

        }

        return decodedByte;
    }

    /**
     * Blocking download that closes the stream through try-with-resources; any failure gives null,
     * including the exception Android throws for network calls on the main thread.
     */
    public static Bitmap getImageFromURL(String imageUrl) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(imageUrl);
            URLConnection conn = aURL.openConnection();
            try (InputStream is = conn.getInputStream()) {
                bm = BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {

        }

        return bm;
    }

    public static String getCurrentDate(){
        // The current moment as day, short month name, year and 12-hour time with an AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
        return sdf.format(new Date());
    }

    /**
     * Reformats "dd-MM-yyyy hh:mm:ss aa" text into "dd MMM yyyy hh:mm aa", dropping the seconds,
     * so "05-01-yyyy 03:04:05 PM" becomes "05 Jan yyyy 03:04 PM"; text in any other shape gives
     * null.
     */
    public static String getFormattedDate(String date){
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
        String formattedDate = null;
        try {
            Date involDate = sdf2.parse(date);
            formattedDate = sdf1.format(involDate);
        }catch (Exception e){
            //Ignore
        }
        return formattedDate;
    }

    public static String getformattedAmount(String amount){
        // Non-numeric text throws NumberFormatException, which getDisplayableAmount catches.
        double amountval = Double.parseDouble(amount);
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
        // The "0.00" pattern always shows two decimals and rounds half-even, so "12.5" gives
        // "12.50" and "3.456" gives "3.46".
        formatter.applyLocalizedPattern("0.00");
        formatter.setMaximumFractionDigits(2);
        return formatter.format(amountval);
    }

    public static String getRootFolderPath() {
        // The root of shared external storage, not a folder private to the app.
        return Environment.getExternalStorageDirectory().toString();
    }

    public static Boolean amountValid(String amount) {
        // Accepts an optional leading "$", digits, an optional dot and more digits: "12", "12."
        // and "$3.50" pass, while ".5", "1,000" and "-1" fail, because matches() must cover the
        // whole string.
        Pattern allowedNumbers = Pattern.compile("(\\$)?[0-9]+(\\.)?[0-9]*", Pattern.MULTILINE);
        Matcher fieldsVerifies = allowedNumbers.matcher(amount);
        return fieldsVerifies.matches();

    }

    public static String getBankId(String vpa) {
        // Returns the piece after the first dot in the part before "@", so "name.bank.x@handle"
        // gives "bank"; the local part must contain a dot, or the index lookup throws.
        String[] vpaArray = vpa.split("@");
        String vfirst = vpaArray[0];
        String[] secondarray = vfirst.split("\\.");
        String result = secondarray[1];
       return result;
    }

    public static void loadImage(ImageView imageView, String imageUrl, final int defaultImg){
        // Passing -1 for both sizes makes the other overload display the image at the view's own
        // size.
        loadImage(imageView,imageUrl,defaultImg,-1,-1);
    }

    public static void loadImage(final ImageView imageView, String imageUrl, final int defaultImg, int width, int height){
        // An empty URL shows the default image at once, without going through the loader.
        if(TextUtils.isEmpty(imageUrl)){
            imageView.setImageResource(defaultImg);
        }else{
            ImageLoader loader = ImageLoader.getInstance();
            // The default image is shown while loading, on failure and for an empty URI, and
            // results are cached in memory and on disk.
            final DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .resetViewBeforeLoading(true)
                    .showImageForEmptyUri(defaultImg)
                    .showImageOnFail(defaultImg)
                    .showImageOnLoading(defaultImg)
                    .build();
            // Without a size the loader binds to the view directly; with a size it decodes to that
            // ImageSize and the listener sets the bitmap or falls back to the default.
            if(width==-1&&height==-1){
                loader.displayImage(imageUrl, imageView,options);
            }else{
                loader.loadImage(imageUrl, new ImageSize(width,height), options, new SimpleImageLoadingListener(){
                    @Override
                    public void onLoadingComplete(String imageUri, final View view, final Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        super.onLoadingCancelled(imageUri, view);
                        imageView.setImageResource(defaultImg);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        imageView.setImageResource(defaultImg);
                    }
                });
            }
        }
    }

    /**
     * Text of the form "English|Arabic" gives its second part under the Arabic locale and its
     * first part otherwise; text without "|" comes back unchanged.
     */
    public static String getSplitString(String departmentName){
        if (departmentName.contains("|")) {
            String[] namesList = departmentName.split("\\|");
            if (DatabaseManager.Companion.getInstance().getStringForKey("Saved Locale").equals("ar")){
                departmentName = namesList[1];
            }else {
                departmentName = namesList[0];
            }
        }
        return departmentName;
    }

    public static String getRandomAuth(){
        Random rn = new SecureRandom();
        // nextFloat is in [0, 1), so the product truncates to 0..8899 and the result is always a
        // four-digit number from 1000 to 9899.
        int randomNum = (int) (rn.nextFloat() * 8900F) + 1000;
        return String.valueOf(randomNum);
    }

    /**
     * True as soon as any character falls in the Unicode ARABIC block; an empty string gives
     * false.
     */
    public static boolean isAR(String content) {
        int n = content.length();
        for (int i = 0; i < n; i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(content.charAt(i));
            if (Character.UnicodeBlock.ARABIC.equals(block)) {
                return true;
            }
        }
        return false;
    }

    public static String getRandomText(String noOfLetters){
        String _chars = "abcdefghijklmnopqrstuvwxyz";
        StringBuilder sb = new StringBuilder();
        // The count comes as text, so non-numeric input throws NumberFormatException; each letter
        // is drawn uniformly from the 26 lowercase letters.
        int noofletters = Integer.parseInt(noOfLetters);
        for (int i = 0; i < noofletters; i++) {
            char c = _chars.toCharArray()[randNum.nextInt(_chars.toCharArray().length)];
            sb.append(c);
        }
        String output = sb.toString();
        return output;
    }

    public static String getExactLength(String vpaFName){
        String exactLength = null;
        // Returns the first space-separated word, so "Ali Hassan" gives "Ali"; a leading space
        // makes the first piece an empty string.
        String[] fName= vpaFName.split("\\ ",0);
        for (String s : fName){
            exactLength = fName[0];
        }
        return exactLength;
    }

    public static String getCode(int count){

        // Each of the count characters comes uniformly from 36 symbols, uppercase letters and
        // digits; a count of zero or less gives an empty string.
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        String output = sb.toString();
        return output;
    }


    public static String formatCurrency(String currency) {
        NumberFormat format = null;
        double val = Double.parseDouble(currency);

        // Formats with the English-Egypt currency format, then removes "EGP" wherever the
        // formatter placed it and drops a trailing ".00", so whole amounts show without decimals.
        format = NumberFormat.getCurrencyInstance(new Locale("en", "EG"));
        String strVal = format.format(val);

        strVal = strVal.replace("EGP", "");

        if (strVal.endsWith(".00")) {
            strVal = strVal.substring(0, strVal.length() - 3);
        }
        return strVal;
    }

    public static String getLastCharacters(int count, String accNo) {

        // Takes the last count characters; a count larger than the string's length throws
        // StringIndexOutOfBoundsException.
        String last5Digits = accNo.substring(accNo.length() - count);

        return last5Digits;
    }

    public static String getDeviceLanguage(){
        // Reads the system configuration instead of the app's, and returns all of the device's
        // locales as comma-separated language tags.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).toLanguageTags();
    }

    /**
     * Keeps a transaction only when its status is neither FAILURE nor PENDING (ignoring case) and
     * it is not a DEBIT of type R_2_P; the order of the list is kept.
     */
    public static ArrayList<TranHistory> getSuccessfulTransactions(ArrayList<TranHistory> list){
        ArrayList<TranHistory> _l = new ArrayList<>();
        for (TranHistory h : list) {
            if (h.getStatus().equalsIgnoreCase("FAILURE") && h.getPaymentAction().equals("CREDIT") && h.getTxnType().equals("R2POUT")) {
                continue;
            }
            if (h.getPaymentAction().equals("DEBIT") && h.getTxnType().equals("R_2_P")) {
                continue;
            }
            if (h.getStatus().equalsIgnoreCase("FAILURE")) {
                continue;
            }
            if (h.getStatus().equalsIgnoreCase("PENDING")) {
                continue;
            }
            _l.add(h);
        }
        return _l;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or null array skips the check and gives true, as does an empty array;
        // otherwise a single missing grant gives false.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String captureLog(Context context, boolean saveToFile, boolean sendViaEmail) {
        String filePath = null;
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            // "logcat -d" dumps the current log buffer and exits, so the read loop ends when the
            // output is drained.
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d"});
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            String info = "";
            String versionName = "1.4.5";
            info += "Application Name: " + "InstaPay";
            info += "\nApplication Version: " + versionName;
            info += "\nTime : " + (new Date()).toString() + "\n";
            // A header with the app name, version and time comes before the log lines, so even a
            // failed capture leaves the header in the builder.
            builder.append(info);
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
                builder.append(System.getProperty("line.separator"));
            }
        } catch (Exception ex) {
            // Failure to run or read logcat only shows a toast; the file is still written with
            // whatever was collected.
            Toast.makeText(context, "Unable to capture logs", Toast.LENGTH_LONG).show();
        } finally {
            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
        if (saveToFile) {
            FileOutputStream fileOutputStream = null;
            try {
                File dir;
                File file;
                String fileName;

                context.getExternalCacheDir();
                File root = Environment.getExternalStorageDirectory();
                String path = root.getAbsolutePath();
                // The log folder sits under external storage at Android/data/<package>/cache/logs
                // and is created when missing.
                dir = new File(path + "/Android/data/" + context.getPackageName() + "/cache" + "/logs");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, hence the +1; the name ends with the time down
                // to the second, so separate captures in different seconds get separate files.
                fileName = "Log_v1.4.5_" + calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.HOUR_OF_DAY) + "-" + calendar.get(Calendar.MINUTE) + "-" + calendar.get(Calendar.SECOND);
                file = new File(dir, fileName + ".txt");

                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write((builder.toString()).getBytes());
                fileOutputStream.flush();
                filePath = file.getAbsolutePath();
                // The email goes out only after the file has been written and flushed, so the
                // attachment is complete.
                if (sendViaEmail) {
                    sendEmailWithLogs(context, filePath);
                }
            } catch (FileNotFoundException ignored) {
            } catch (IOException ignored) {
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Holds the file's absolute path when it was written, or null when saving was not asked
        // for or the write failed.
        return filePath;
    }

    public static void sendEmailWithLogs(Context context, String filePath) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        /* Fill it with Data */
        emailIntent.setType("text/plain");
        String to[] = {"logs@company.example"};
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Logs @" + (new Date()).toString());

        // The file is shared through the FileProvider whose authority is the package name plus
        // ".provider", and getUriForFile throws IllegalArgumentException when the path is outside
        // the provider's configured folders.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
        if (uri != null) {
            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            // The read grant lets the chosen mail app open the attachment URI.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached file " + filePath);

        Intent intent = Intent.createChooser(emailIntent, "Sending email...");
        // NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAfter(Date date, Date compare) {
        // True when date minus compare is zero or less in whole hours; because hours truncate
        // toward zero, a date up to just under an hour after compare still counts.
        return duration(date, compare, TimeUnit.HOURS) <= 0;
    }

    public static boolean isBefore(Date date, Date compare) {
        // True when date minus compare is zero or more in whole hours, so a date up to just under
        // an hour before compare still counts.
        return duration(date, compare, TimeUnit.HOURS) >= 0;
    }

    public static boolean isInRange(Date date, Date start, Date end) {
        // True when start minus date and end minus date both pass those hour tests; a date 30
        // minutes past end has a difference of 0 hours and is still in range.
        return isAfter(start, date) && isBefore(end, date);
    }

    public static long duration(Date date, TimeUnit unit) {
        // Measures from now back to date, so a past date gives a positive value.
        return duration(new Date(),date,unit);
    }

    /**
     * Returns date1 minus date2: HOURS divides milliseconds by 3,600,000, truncating toward zero,
     * so 90 minutes gives 1, and DAYS divides those hours by 24.
     */
    public static long duration(Date date1, Date date2, TimeUnit unit) {
        long value = date1.getTime() - date2.getTime();
        switch (unit) {
            case DAYS:
                return duration(date1,date2, TimeUnit.HOURS) / 24;
            case HOURS:
                return value / (60 * 60 * 1000);
            case MINUTES:
            case SECONDS:
            case MILLISECONDS:
            case NANOSECONDS:
            case MICROSECONDS:
            default:
                // All other units return the raw millisecond difference, not a value converted to
                // the unit asked for.
                return value;
        }
    }

    public static long today() {
        // Current time in epoch milliseconds.
        return new Date().getTime();
    }

    public static void updateApp(Activity activity){
        // One-button dialog whose button opens the app's listing through a market: URI and then
        // finishes the activity, so the user cannot return to it.
        DialogUtil.showDialogWithOneButton(activity,
                activity.getString(R.string.update_required),
                view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zalbetix.instapay"));
                    activity.startActivity(intent);
                    activity.finish();
                });
    }

    public static float autoFitTextSize (int textLength) {
        // Longer text gets a smaller size: lengths up to 10 get 30, 11 to 19 get 20, 21 to 29 get
        // 16, and anything else gets 12.
        if (textLength <= 10)
            return 30F;
        else if (textLength >= 11 && textLength < 20)
            return 20F;
        else if (textLength >= 21 && textLength < 30)
            return 16F;
        else
            return 12F;
    }

    /** True when the text has something besides blanks. */
    public static boolean validValue(String value) {
        // trim drops every character at or below a space, so tabs and newlines also count as
        // blank.
        return value != null && !value.trim().isEmpty();
    }

    /** A birth date (dd-MM-yyyy) at least 16 years ago; false when it cannot be read. */
    public static boolean checkAge(String dob) {
        try {
            Calendar birth = Calendar.getInstance();
            // SimpleDateFormat is lenient by default, so an impossible day such as 32 rolls
            // forward instead of failing; null or unreadable text falls to the catch and gives
            // false.
            birth.setTime(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(dob));
            birth.add(Calendar.YEAR, 16);
            // The parsed birth date has time midnight, so on the sixteenth birthday the shifted
            // date is not after now and the check passes.
            return !birth.after(Calendar.getInstance());
        } catch (Exception e) {
            return false;
        }
    }

    /** Two decimals, with the currency after it when asked: "12.5" gives "12.50 EGP". */
    public static String getDisplayableAmount(String amount, boolean withCurrency) {
        String text;
        // PayStatusFragment passes its amount with the currency already appended ("120EGP").
        if (amount.endsWith(TransportConstants.CURRENCY)) {
            amount = amount.substring(0, amount.length() - TransportConstants.CURRENCY.length()).trim();
        }
        try {
            // The currency suffix is already removed here, so "120EGP" formats as "120.00"; text
            // that is not a number is shown as given.
            text = getformattedAmount(amount);
        } catch (NumberFormatException e) {
            text = amount;
        }
        // The currency code is joined with a single space after the number.
        return withCurrency ? text + " " + TransportConstants.CURRENCY : text;
    }

    /** The IBAN of an account IPA ("EG...@account.ipn"): the part before "@". */
    public static String getIbanAccountNumberFromIpa(String ipa) {
        if (ipa == null) {
            return null;
        }
        int at = ipa.indexOf('@');
        // Input without "@" is returned whole.
        return at < 0 ? ipa : ipa.substring(0, at);
    }

    /** The bank code of an Egyptian IBAN: the four digits after "EG" and the check digits. */
    public static String getIbanBankId(String ipa) {
        String iban = getIbanAccountNumberFromIpa(ipa);
        return iban == null || iban.length() < 8 ? null : iban.substring(4, 8);
    }
}
