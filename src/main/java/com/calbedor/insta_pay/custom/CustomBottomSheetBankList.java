/*
 * Shows a bottom sheet that lists banks from the shared IPNCache, filters the list as the user
 * types, and hands the chosen bank back through a listener held in a static field. newInstance
 * sets that listener, and onListItemSelected reads it, so it must be set before a bank is tapped.
 * The back button runs a reflective check before closing. It reads a stored result and timestamp
 * from registry classes, recomputes the result when none is stored or the stored one is stale, and
 * compares two int values. It reports a mismatch and then throws. The static helpers at the end
 * build the class, method and field names that those reflective calls look up.
 */
package com.calbedor.insta_pay.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.adapter.BankListAdapter;
import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.insta_pay.helper.Utils;
import com.calbedor.insta_pay.listener.OnBottomSheetListener;
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener;
import com.calbedor.oliveipn.transport.model.IpnBanks;

import java.lang.reflect.Method;
import java.util.ArrayList;

import guard.ClassRegistry;
import guard.IntegrityEvent;
import guard.IntegrityMismatch;
import guard.LoopCounter;

/**
 * Passes itself to BankListAdapter as the selection callback, so taps on list items arrive at
 * onListItemSelected.
 */
public class CustomBottomSheetBankList extends BottomSheetDialogFragment implements OnFragmentListItemSelectListener {
    private static final String TAG = "CustomBottomSheetBankLi";
    OliveButton btnBack;
    BankListAdapter bankListAdapter;
    RecyclerView list_banks;
    LinearLayoutManager layoutManager;
    /**
     * Static, so every instance shares one listener and each newInstance call replaces it for
     * sheets already on screen; if it is null when a bank is tapped, onListItemSelected throws
     * NullPointerException.
     */
    private static OnBottomSheetListener mListener;
    OliveEditText mSearchQuery;

    /**
     * The listener is not put in the fragment arguments, so a sheet the system recreates through
     * the default constructor sees whatever listener was stored last.
     */
    public static CustomBottomSheetBankList newInstance(OnBottomSheetListener listener) {
        CustomBottomSheetBankList fragment = new CustomBottomSheetBankList();
        mListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.frgment_bank_bottom_sheet_dialog, container, false);
        list_banks = view.findViewById(R.id.list_banks);
        btnBack = view.findViewById(R.id.btnBack);
        mSearchQuery = view.findViewById(R.id.search_bank);

        // runtime check before closing; a mismatch is reported and then fails hard
        btnBack.setOnClickListener(v -> {
            // with its hidden tables empty the check can't be built, so the sheet closes unchecked
            if (payloadBytes.length == 0) {
                dismiss();
                return;
            }
            // Every Throwable raised below, checked or not, ends in rethrow, which lets reflection
            // exceptions leave the lambda without being declared or wrapped.
            try {
                Object[] name = new Object[1];
                long checkedAt;
                try {
                    Class<?> registry = (Class<?>) ClassRegistry.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 3,
                            TextUtils.lastIndexOf("", '0', 0) + 118,
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                    decodeRollingBytes(payloadBytes[19], payloadBytes[24], payloadBytes[19], name);
                    // getLong(null) reads a static field; any failure while locating or reading it
                    // is replaced by a bare RuntimeException, and the cause is dropped.
                    checkedAt = registry.getField((String) name[0]).getLong(null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }

                Object[] results = null;
                boolean cached = false;
                // A stored time of -1 means no check has been recorded, which forces the full
                // computation below.
                if (checkedAt != -1L) {
                    boolean fresh;
                    try {
                        // The stored result stays fresh for 1976 clock units: a time stored as
                        // 10000 is reused until the clock method returns more than 11976.
                        long validUntil = checkedAt + 1976L;
                        decodeCharsXor(KeyEvent.normalizeMetaState(0), 22 + TextUtils.getOffsetAfter("", 0),
                                (char) KeyEvent.normalizeMetaState(0), name);
                        Class<?> clockClass = Class.forName((String) name[0]);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        int methodOffset = -TextUtils.indexOf("", '0', 0, 0) + 0x15;
                        int methodLength = 14 + Long.signum(nanos);
                        char methodKey = (char) (Color.alpha(0) + 0xb25d);
                        decodeCharsXor(methodOffset, methodLength, methodKey, name);
                        Method clockMethod = clockClass.getDeclaredMethod((String) name[0]);
                        // invoke(null) requires the looked-up method to be static and to return a
                        // long, which is unboxed here.
                        fresh = validUntil >= (Long) clockMethod.invoke(null);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    if (fresh) {
                        float zero = PointF.length(0.0F, 0.0F);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class<?> registry = (Class<?>) ClassRegistry.loadClass(
                                3 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                                118 - Long.compare(threadTime, -1L),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                        byte fieldKey = (byte) -payloadBytes[24];
                        decodeRollingBytes(fieldKey, (byte) (payloadBytes[17] + 1), fieldKey, name);
                        // On a fresh hit the stored array is reused and the recomputation is
                        // skipped; it must still hold int arrays at indexes 0 and 1 for the
                        // comparison at the end.
                        results = (Object[]) registry.getField((String) name[0]).get(null);
                        cached = true;
                    }
                }

                // Recompute path: get an application Context, hash this fragment, call the check
                // method, then store both the result and the current time for later clicks.
                if (!cached) {
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int blue = Color.blue(0);
                    decodeCharsXor(Long.signum(nanos) + 0x24, 0x1a - blue,
                            (char) (ViewConfiguration.getEdgeSlop() >> 16), name);
                    Class<?> appHolderClass = Class.forName((String) name[0]);
                    decodeCharsXor(0x3f - (KeyEvent.getMaxKeyCode() >> 16),
                            18 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) (-MotionEvent.axisFromString("") - 1), name);
                    Method appMethod = appHolderClass.getMethod((String) name[0]);
                    // The static no-argument method is called with a null argument array, and its
                    // result is cast to Context.
                    Context context = (Context) appMethod.invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a context the check cannot run, so the sheet closes and nothing is
                    // stored, and the next click tries again.
                    if (context == null) {
                        dismiss();
                        return;
                    }

                    int hash;
                    try {
                        Object[] target = new Object[]{this};
                        byte classKey = (byte) (keyBytes[5] - 1);
                        decodeKeyedBytes(classKey, classKey, classKey, name);
                        Class<?> hashClass = Class.forName((String) name[0]);
                        byte methodKey = keyBytes[5];
                        decodeKeyedBytes(methodKey, methodKey, (byte) (methodKey - 1), name);
                        Method hashMethod = hashClass.getMethod((String) name[0], Object.class);
                        // The hash comes from a static method that takes Object, and it receives
                        // this fragment as its only argument.
                        hash = (Integer) hashMethod.invoke(null, target);
                    } catch (Throwable t) {
                        // Unwrapping getCause lets the exception thrown inside the invoked method
                        // propagate instead of its reflective wrapper; a Throwable with no cause
                        // is rethrown as it is.
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }

                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    decodeCharsXor(TextUtils.getTrimmedLength("") + 0x51, 0x41 - Long.signum(cpuTime),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1), name);
                    String checkInput = (String) name[0];
                    try {
                        Object[] args = new Object[]{context, checkInput, hash, 1};
                        // The resolved Method is cached under a fixed int key in the shared
                        // methodCache, so later clicks skip the registry lookup; on a miss it is
                        // resolved and then stored.
                        Object check = ClassRegistry.methodCache.get(-570002215);
                        if (check == null) {
                            Class<?> registry = (Class<?>) ClassRegistry.loadClass(3 - TextUtils.indexOf("", "", 0, 0),
                                    117 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                            Object[] methodName = new Object[1];
                            decodeRollingBytes(payloadBytes[19], payloadBytes[24], payloadBytes[19], methodName);
                            check = registry.getMethod((String) methodName[0], Context.class, String.class, int.class,
                                    int.class);
                            ClassRegistry.methodCache.put(-570002215, check);
                        }
                        // The arguments are the context, the string built above, the fragment hash
                        // and the constant 1, and the result is cast to Object[].
                        results = (Object[]) ((Method) check).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }

                    // both entries must be int arrays before the result is stored
                    int reported = ((int[]) results[1])[0];
                    int stored = ((int[]) results[0])[0];
                    Class<?> resultRegistry = (Class<?>) ClassRegistry.loadClass(
                            3 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 117,
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                    byte fieldKey = (byte) -payloadBytes[24];
                    decodeRollingBytes(fieldKey, (byte) (payloadBytes[17] + 1), fieldKey, name);
                    // Written to the same static field the fresh path reads, because both calls
                    // build the name from identical arguments.
                    resultRegistry.getField((String) name[0]).set(null, results);

                    long timestamp;
                    try {
                        int clockOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        int opacity = Drawable.resolveOpacity(0, 0);
                        decodeCharsXor(clockOffset, 22 - opacity,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16), name);
                        Class<?> clockClass = Class.forName((String) name[0]);
                        int methodOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 0x16;
                        int methodLength = 14 - TextUtils.indexOf("", '0');
                        float zero = PointF.length(0.0F, 0.0F);
                        char methodKey = (char) (0xb25d - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1));
                        decodeCharsXor(methodOffset, methodLength, methodKey, name);
                        Method clockMethod = clockClass.getDeclaredMethod((String) name[0]);
                        // This reading becomes the stored time that later clicks compare against
                        // validUntil.
                        timestamp = (Long) clockMethod.invoke(null);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }

                    float zero = PointF.length(0.0F, 0.0F);
                    int registryLength = 117 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class<?> timeRegistry = (Class<?>) ClassRegistry.loadClass(
                            3 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                            registryLength,
                            (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                    decodeRollingBytes(payloadBytes[19], payloadBytes[24], payloadBytes[19], name);
                    // Stored in the field read at the start of the handler, whose name is built
                    // from the same arguments, so another click inside the window takes the cached
                    // path.
                    timeRegistry.getField((String) name[0]).set(null, timestamp);
                }

                // The two int values compared here come from either a fresh stored result or the
                // new one; index 1 holds the current value and index 0 the expected one.
                int current = ((int[]) results[1])[0];
                int expected = ((int[]) results[0])[0];
                if (expected != current) {
                    // The mismatch event carries the expected value, the current value and the
                    // constant 64, and is passed to the reporting method found by reflection.
                    IntegrityMismatch mismatch = new IntegrityMismatch(expected, current, 64);
                    try {
                        Object[] reportArgs = new Object[]{mismatch};
                        byte reporterKey = (byte) (payloadOffset & 3);
                        decodeOffsetBytes(reporterKey, reporterKey, reporterKey, name);
                        Class<?> reporter = Class.forName((String) name[0]);
                        decodeOffsetBytes((byte) 0, (byte) 0, (byte) 0, name);
                        reporter.getMethod((String) name[0], IntegrityEvent.class).invoke(null, reportArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    int[] marker = new int[expected];
                    // When expected is 0, new int[0] succeeds and this write to index -1 throws; a
                    // negative expected throws NegativeArraySizeException one line earlier.
                    marker[expected - 1] = 1;
                    // the index always evaluates to -1, so this throws
                    int messageId = marker[expected * (expected - 1) % 2 - 1];
                    Toast.makeText(null, messageId, Toast.LENGTH_LONG).show();
                }
                // Reached only when the two values match, on either path.
                dismiss();
            } catch (Throwable t) {
                throw rethrow(t);
            }
        });

        // Fills the list once from the cache; a null list leaves the RecyclerView without an
        // adapter, and an empty one sets a null adapter.
        updateBankList(IPNCache.getInstance().getBankList());


        mSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lowercased once here and updateList lowercases each name, so
                // matching ignores case; both calls use the default locale.
                updateList(s.toString().toLowerCase());
            }
        });

        mSearchQuery.setOnEditorActionListener((v, actionId, event) -> {
                // actionId 6 is EditorInfo.IME_ACTION_DONE, and a hardware Enter is handled only
                // on key-down, so the keyboard is hidden once per press; returning true consumes
                // the action.
                if (actionId == 6 || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) mSearchQuery.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchQuery.getWindowToken(), 0);
                    return true;
                }
                return false;
        });

        return view;
    }

    /**
     * Each call creates a new LayoutManager and a new adapter instead of updating the existing
     * ones, so every filter keystroke replaces both; a null list leaves the current display
     * unchanged.
     */
    private void updateBankList(ArrayList<IpnBanks> updateBankList) {
        if (updateBankList != null) {
            if (updateBankList.size() > 0) {
                layoutManager = new LinearLayoutManager(getActivity());
                // define an adapter
                bankListAdapter = new BankListAdapter(requireActivity(), this, updateBankList);
                list_banks.setLayoutManager(layoutManager);
                list_banks.setAdapter(bankListAdapter);

            } else {
                list_banks.setAdapter(null);
            }
        }
    }

    /**
     * Rereads the cached list on each call and keeps the banks whose lowercased name contains the
     * text; for example, the query "nat" keeps a bank named "National Bank". A null arName or
     * enName throws NullPointerException.
     */
    final void updateList(String text) {
        if (IPNCache.getInstance().getBankList() != null) {
            ArrayList<IpnBanks> temp = IPNCache.getInstance().getBankList();
            ArrayList<IpnBanks> nwlist;
            //update recycler
            if (!TextUtils.isEmpty(text)) {
                nwlist = new ArrayList<>();
                for (IpnBanks pp : temp) {
                    if(Utils.isArabic()){
                        if (pp.arName.toLowerCase().contains(text)) {
                            nwlist.add(pp);
                        }
                        // In Arabic mode only arName is tested, and continue skips the English
                        // check.
                        continue;
                    }
                    if (pp.enName.toLowerCase().contains(text)) {
                        nwlist.add(pp);
                    }
                }
                // When no bank matches, the list is empty and updateBankList clears the adapter.
                updateBankList(nwlist);
            } else {
                //empty query, so display the full list
                updateBankList(temp);

            }
        }

    }


    /**
     * Position-based selection is ignored; only the two-argument overload acts.
     */
    @Override
    public void onListItemSelected(int keycode, int position, Object object) {

    }

    @Override
    public void onListItemSelected(int keycode, Object object) {
        // Only taps on R.id.bank_item are handled: the listener gets code 3 and the bank, and then
        // the sheet closes. Any other keycode does nothing.
        switch (keycode) {
            case R.id.bank_item:
                mListener.onBottomSheetInteraction(3, (IpnBanks) object, null);
                this.dismiss();
                break;
        }
    }

    @Override
    public void onListItemLongClicked(int keycode, Object object, View view) {

    }

    /**
     * The helpers below read encodedPayload, payloadBytes, charTable and keyBytes by index, and
     * reading past the end of a table throws ArrayIndexOutOfBoundsException.
     */
    public static final byte[] encodedPayload = {};
    private static long longKey = 3560024561006765881L;
    public static final int payloadLength = 175;
    public static final int payloadOffset = 101;

    private static char[] charTable = {};


    /**
     * Builds a string of i2 chars from charTable starting at index i. Each char is XORed with a
     * fixed constant, then with its position times a second mask, then with c. The result goes out
     * through arr[0] because the method returns nothing.
     */
    private static void decodeCharsXor(int i, int i2, char c, Object[] arr) {
        LoopCounter counter = new LoopCounter();
        long[] jArr = new long[i2];
        counter.index = 0;
        while (counter.index < i2) {
            // The (char) cast keeps only the low 16 bits of the table XOR before the position and
            // key terms are applied, and the cast in the second loop truncates the result to a
            // char again.
            jArr[counter.index] = (char) (int) (charTable[counter.index + i] ^ 0x4b57d19e0540f3efL)
                    ^ counter.index * (0x4b57d19e0540f3efL ^ longKey) ^ c;
            counter.index++;
        }
        char[] cArr = new char[i2];
        counter.index = 0;
        while (counter.index < i2) {
            cArr[counter.index] = (char) ((int) jArr[counter.index]);
            counter.index++;
        }
        arr[0] = new String(cArr);
    }

    /**
     * Length is s2*31+10, the first value is 109-s*10 and reading starts at b*9+4; for example,
     * s=b=s2=1 gives 41 bytes starting at value 99 with index 13. Each later byte adds
     * source[index]-5 to the previous one.
     */
    private static void decodeOffsetBytes(short s, byte b, short s2, Object[] arr) {
        int length = (s2 * 31) + 10;
        byte[] source = encodedPayload;
        int value = 109 - (s * 10);
        int index = (b * 9) + 4;
        byte[] bArr = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (source == null) {
            value = index + last - 5;
            index++;
        }
        while (true) {
            bArr[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int hibyte) with a high byte of 0 maps each byte to the char with
                // the same unsigned value, from 0 to 255.
                arr[0] = new String(bArr, 0);
                return;
            }
            pos++;
            byte delta = source[index];
            index++;
            value = value + delta - 5;
        }
    }

    public static final byte[] payloadBytes = {};


    public static final int notifyValue = 39;

    /**
     * Length is b2*3+16, the first value is 106-b and the index starts at 18-i*15. The index is
     * incremented before each read, so i=b=b2=1 gives 19 bytes, a first value of 105 and a first
     * read at keyBytes[4]. Each step subtracts the key byte and adds 2.
     */
    private static void decodeKeyedBytes(int i, byte b, byte b2, Object[] arr) {
        byte[] key = keyBytes;
        int length = (b2 * 3) + 16;
        int index = 18 - (i * 15);
        int value = 106 - b;
        byte[] bArr = new byte[length];
        int pos = -1;
        int last = length - 1;
        if (key == null) {
            value = last - value + 2;
        }
        while (true) {
            pos++;
            bArr[pos] = (byte) value;
            index++;
            if (pos == last) {
                arr[0] = new String(bArr, 0);
                return;
            }
            value = value - key[index] + 2;
        }
    }

    /**
     * Length is 24-i*18, the first value is s*37+73 and the index starts at b+4. Each step
     * pre-increments the index and adds payloadBytes[index]+1. For example, i=s=1 and b=0 give 6
     * bytes, a first value of 110 and a first read at index 5. An i of 2 or more makes the length
     * negative and throws NegativeArraySizeException.
     */
    private static void decodeRollingBytes(int i, byte b, short s, Object[] arr) {
        int index = b + 4;
        int value = s * 37 + 73;
        int length = 24 - i * 18;
        byte[] source = payloadBytes;
        byte[] bArr = new byte[length];
        int pos = 0;
        if (source == null) {
            value = value + length + 1;
        }
        while (true) {
            int next = pos + 1;
            index++;
            bArr[pos] = (byte) value;
            if (next == length) {
                arr[0] = new String(bArr, 0);
                return;
            }
            byte delta = source[index];
            pos = next;
            value = value + delta + 1;
        }
    }

    private static byte[] keyBytes = {};

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable, checked ones included,
     * is thrown unchanged; the RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
