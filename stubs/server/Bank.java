// Stands in for the bank's server (the IPN gateway): its state. The member banks and the accounts their core
// systems hold for each mobile number, the IPN customers, IPAs, PINs, transactions, collect requests,
// favourites, block lists, complaints, inbox, banners and donation entities. See stubs/server/README.md.
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class Bank {
    static final String DATE = "dd-MM-yyyy hh:mm:ss aa";
    /** Instant payments above this wait for the bank's review: the payment answers "91" (pending). */
    static final BigDecimal REVIEW_LIMIT = new BigDecimal("50000");

    static final class Member {
        final String bankId, enName, arName, code;
        final int authPINLen;
        /** ibc: its accounts are enrolled with internet-banking credentials (accounttype "IBC"). */
        final boolean wallet, ibc;

        Member(String bankId, String enName, String arName, String code, int authPINLen, boolean wallet, boolean ibc) {
            this.bankId = bankId;
            this.enName = enName;
            this.arName = arName;
            this.code = code;
            this.authPINLen = authPINLen;
            this.wallet = wallet;
            this.ibc = ibc;
        }
    }

    /** An account in a member bank's core system; it joins IPN when the customer gives it an IPA. */
    static final class Acct {
        String uid, bankId, number, type, subType, holder, mobile, card, authPin, ibcUser, ibcPassword, ipa, pinHash, otp;
        BigDecimal balance;
        boolean linked;
        int pinTries;
        long otpExpiry;
        final List<Txn> txns = new ArrayList<>();
    }

    static final class Customer {
        String mobile, name, email, dob, gender, governorate, appPin, deviceId, appId, defaultIpa;
        byte[] slKey;
        String libToken;
        int failedLogins;
        final Map<String, String> enrolCodes = new LinkedHashMap<>();
        final Map<String, JsonObject> benes = new LinkedHashMap<>();
        final Map<String, String> blocked = new LinkedHashMap<>();
        final List<Map<String, Object>> complaints = new ArrayList<>();
        final List<Map<String, Object>> inbox = new ArrayList<>();
    }

    /** One side of a transfer as it shows in that customer's history. */
    static final class Txn {
        String txnId, ref, action, type, status, payerIpa, payeeIpa, payerName, payeeName, payerAcc, payeeAcc,
                payerBank, payeeBank, remarks, mobile;
        BigDecimal amount;
        Date date, expires;
    }

    static final class Collect {
        String refId, txnId, payeeIpa, payeeName, payerIpa, payerName, payerMobile, payeeMobile, remarks, status;
        BigDecimal amount;
        Date initiated, expires;
        /** The requester's history entry while the request is open ("R2POUT", "PENDING"). */
        Txn out;
    }

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, List<Acct>> core = new LinkedHashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Collect> collects = new LinkedHashMap<>();
    final Set<String> payments = new HashSet<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    final List<Map<String, Object>> entities = new ArrayList<>();
    private long serial = 100000;

    Bank() {
        member("0001", "Nile Bank", "بنك النيل", "NILE", 4, false, false);
        member("0002", "Delta Bank", "بنك الدلتا", "DELT", 4, false, false);
        member("0003", "Cairo Wallet", "محفظة القاهرة", "CWAL", 6, true, false);
        member("0004", "Giza Bank", "بنك الجيزة", "GIZA", 4, false, true);
        entity("E01", "Children's Hospital Fund", "صندوق مستشفى الأطفال", "0001", "hospital@instapay");
        entity("E02", "Food Bank", "بنك الطعام", "0002", "foodbank@instapay");
        banner("Send money to any IPA instantly", "https://ipn-gateway.example/offers/instant");
        banner("Split bills with friends", "https://ipn-gateway.example/offers/split");
        banner("Cash from an ATM without your card", "app:ATMSERVICES");
    }

    private void member(String id, String en, String ar, String code, int pinLen, boolean wallet, boolean ibc) {
        members.put(id, new Member(id, en, ar, code, pinLen, wallet, ibc));
    }

    /** A donation entity holds an IPA-linked account at its bank. */
    private void entity(String id, String en, String ar, String bankId, String ipa) {
        Acct a = open("ENTITY-" + id, bankId, "CURRENT", BigDecimal.ZERO);
        a.holder = en;
        a.ipa = ipa;
        a.linked = true;
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("entityId", id);
        e.put("entityNameEn", en);
        e.put("entityNameAr", ar);
        e.put("entityLogo", image(en, 96, 96));
        e.put("bankId", bankId);
        e.put("bankName", members.get(bankId).enName);
        e.put("bankAccNumber", a.number);
        e.put("ipa", ipa);
        entities.add(e);
    }

    private void banner(String text, String url) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("defaultImg", 0);
        b.put("imgData", image(text, 600, 200));
        b.put("clickUrl", url);
        banners.add(b);
    }

    /** Opens an account in a member bank's core system for that mobile number. */
    synchronized Acct open(String mobile, String bankId, String type, BigDecimal balance) {
        Member m = members.get(bankId);
        Acct a = new Acct();
        a.uid = "AC" + (++serial);
        a.bankId = bankId;
        a.mobile = mobile;
        a.type = type;
        a.subType = type.equals("WALLET") ? "Mobile Wallet" : type.equals("CURRENT") ? "Current Account" : "Savings Account";
        String digits = Hsm.mobilePan(mobile).substring(4);
        a.number = bankId.substring(2) + serial + digits.substring(2);
        a.balance = balance.setScale(2, RoundingMode.HALF_UP);
        a.card = cardNumber("5078" + bankId.substring(2) + "0" + digits);
        a.authPin = digits.substring(digits.length() - (m.wallet ? 6 : 4));
        if (m.ibc) {
            a.ibcUser = m.code.toLowerCase(Locale.ROOT) + digits.substring(2);
            a.ibcPassword = "Pass#" + a.authPin;
        }
        core.computeIfAbsent(mobile, k -> new ArrayList<>()).add(a);
        return a;
    }

    /**
     * What the member banks hold for a mobile number. A number the banks have not seen yet gets its
     * accounts opened the first time it is asked for: a savings and a current account at Nile Bank (one
     * debit card), a savings account at Delta Bank, a wallet with a prepaid card at Cairo Wallet, and a savings
     * account at Giza Bank with its internet-banking user name and password.
     */
    synchronized List<Acct> accountsOf(String mobile) {
        if (!core.containsKey(mobile)) {
            open(mobile, "0001", "SAVINGS", new BigDecimal("10000"));
            Acct current = open(mobile, "0001", "CURRENT", new BigDecimal("2500"));
            current.card = core.get(mobile).get(0).card;
            open(mobile, "0002", "SAVINGS", new BigDecimal("5000"));
            open(mobile, "0003", "WALLET", new BigDecimal("750"));
            open(mobile, "0004", "SAVINGS", new BigDecimal("3000"));
        }
        return core.get(mobile);
    }

    synchronized Acct first(Predicate<Acct> test) {
        for (List<Acct> list : core.values()) {
            for (Acct a : list) {
                if (test.test(a)) {
                    return a;
                }
            }
        }
        return null;
    }

    Acct byIpa(String ipa) {
        return first(a -> a.linked && a.ipa != null && a.ipa.equalsIgnoreCase(ipa));
    }

    Acct byUid(String uid) {
        return first(a -> a.uid.equals(uid));
    }

    boolean ipaTaken(String ipa) {
        return first(a -> a.ipa != null && a.ipa.equalsIgnoreCase(ipa)) != null;
    }

    synchronized String next() {
        return String.valueOf(++serial);
    }

    /** A 12-digit retrieval reference number. */
    synchronized String rrn() {
        return String.format("%012d", Math.abs(Hsm.RANDOM.nextLong()) % 1000000000000L);
    }

    /**
     * Moves money between two accounts and writes both sides into the history. A payment over the review limit
     * is debited now and credited when the bank clears it ("PENDING"); the caller has checked the funds.
     */
    synchronized Txn transfer(Acct from, Acct to, String address, BigDecimal amount, BigDecimal charges, String txnId,
                              String type, String remarks) {
        String ref = rrn();
        boolean pending = amount.compareTo(REVIEW_LIMIT) > 0;
        from.balance = from.balance.subtract(amount.add(charges));
        if (!pending) {
            to.balance = to.balance.add(amount);
        }
        Txn debit = side(from, to, amount.add(charges), txnId, ref, type, remarks, "DEBIT", pending ? "PENDING" : "SUCCESS");
        Txn credit = side(from, to, amount, txnId, ref, type, remarks, "CREDIT", pending ? "PENDING" : "SUCCESS");
        debit.mobile = from.mobile;
        credit.mobile = to.mobile;
        for (Txn t : new Txn[]{debit, credit}) {
            t.payeeIpa = to.ipa != null ? to.ipa : address;
        }
        from.txns.add(0, debit);
        if (!pending) {
            to.txns.add(0, credit);
        }
        return debit;
    }

    /** An open request in the requester's history: payer to payee, not yet moved. */
    synchronized Txn requested(Acct payer, Acct payee, BigDecimal amount, String txnId, String ref, String remarks) {
        Txn t = side(payer, payee, amount, txnId, ref, "R2POUT", remarks, "CREDIT", "PENDING");
        t.mobile = payee.mobile;
        payee.txns.add(0, t);
        return t;
    }

    /** A refused payment still shows in the payer's history. */
    synchronized Txn failed(Acct from, String payeeIpa, String payeeName, BigDecimal amount, String txnId, String type,
                            String remarks) {
        Txn t = side(from, null, amount, txnId, rrn(), type, remarks, "DEBIT", "FAILURE");
        t.payeeIpa = payeeIpa;
        t.payeeName = payeeName;
        t.mobile = from.mobile;
        from.txns.add(0, t);
        return t;
    }

    private Txn side(Acct from, Acct to, BigDecimal amount, String txnId, String ref, String type, String remarks,
                     String action, String status) {
        Txn t = new Txn();
        t.txnId = txnId;
        t.ref = ref;
        t.type = type;
        t.action = action;
        t.status = status;
        t.amount = amount;
        t.remarks = remarks;
        t.date = new Date();
        t.payerIpa = from.ipa;
        t.payerName = from.holder;
        t.payerAcc = mask(from.number);
        t.payerBank = members.get(from.bankId).enName;
        if (to != null) {
            t.payeeIpa = to.ipa;
            t.payeeName = to.holder;
            t.payeeAcc = mask(to.number);
            t.payeeBank = members.get(to.bankId).enName;
        }
        return t;
    }

    static String mask(String number) {
        return number == null ? null : "XXXXXXXX" + number.substring(Math.max(0, number.length() - 4));
    }

    static String date(Date d) {
        return new SimpleDateFormat(DATE, Locale.ENGLISH).format(d);
    }

    /** A Base64 PNG (what the app's logo and banner views decode): a gradient in colours drawn from the name. */
    static String image(String name, int width, int height) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode();
        Color a = new Color(h & 0xffffff), b = new Color((h >>> 8) ^ 0x5a5a5a);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, a, width, height, b));
        g.fillRect(0, 0, width, height);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    /** Luhn check digit appended to 15 digits. */
    private static String cardNumber(String fifteen) {
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int d = fifteen.charAt(14 - i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return fifteen + (10 - sum % 10) % 10;
    }
}
