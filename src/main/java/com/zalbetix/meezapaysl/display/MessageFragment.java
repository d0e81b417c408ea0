/*
 * Shows one decrypted bank response chosen by the displayType argument: a balance, a
 * mini-statement list or a one-time password. Arguments are read and the displayInfo JSON is
 * scanned for account details before any view is filled, so parseObjects must run first. Each
 * display Base64-decodes encryptedData to hex text, converts that to bytes, decrypts them with the
 * key stored in SecureLibUI and reads the result as text. Any failure on that path is swallowed,
 * leaving the content empty while the account fields still show. The Done button finishes the
 * hosting activity.
 */
package com.zalbetix.meezapaysl.display;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbetix.meezapaysl.R;
import com.zalbetix.meezapaysl.Utils;
import com.zalbetix.meezapaysl.input.BaseFragment;
import com.zalbetix.meezapaysl.input.Hex;
import com.zalbetix.meezapaysl.input.SecureLibUI;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageFragment extends Fragment
{

  private static final String TAG = BaseFragment.class.getSimpleName();

  RelativeLayout msgLayout;
  LinearLayout txnLayout;
  /**
   * Starts empty so the account views show blank text when displayInfo has no matching entry.
   */
  String accountNo = "";
  String accountSubType = "";
  //-----------------------------------------------

  //Arguments from caller
  String encryptedData;
  /**
   * Selects which view loadView fills: "BALANCE", "MINISTATEMENT" or "OTP".
   */
  String displayType;
  String languagePref;

  //-----------------------------------------------
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_display_content, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // These two containers must be found before loadView, because each loader shows one and hides
    // the other.
    txnLayout = view.findViewById(R.id.ipn_layout_txn_list);
    msgLayout = view.findViewById(R.id.ipn_layout_msg);
    // parseObjects runs before loadView, since the loaders read the fields it sets.
    parseObjects();
    drawViewParams(view);
    loadView(view);
  }

  //---------------------------------------------------------------------
  private void loadView(View v) {
    // With no type, nothing is filled and neither container's visibility is changed.
    if(TextUtils.isEmpty(displayType))
      return;
    switch (displayType) {
      case "BALANCE":
        loadMessageView(v);
        break;
      case "MINISTATEMENT":
        loadTxnList(v);
        break;
      case "OTP":
        loadAccoutOTPView(v);
        break;
      default:
        break;
    }
  }

  //---------------------------------------------------------------------
  protected void parseObjects() {
    // Without arguments every field keeps its default: null for the strings, empty for the account
    // details.
    Bundle args = getArguments();
    if (args != null) {
      try {
        encryptedData = args.getString("encryptedData");
        displayType = args.getString("displayType");
        languagePref = args.getString("languagePref");
        // this can be null if they mismatch the value sent
        final String displayParams = args.getString("displayInfo");
        if (displayParams != null) {
          // Expects objects such as {"name":"account","value":"123"} and
          // {"name":"note","value":"Savings"}, giving accountNo "123" and accountSubType
          // "Savings". A repeated name keeps the last value. A malformed array or a non-object
          // element throws into the catch, which keeps any values already read.
          final JSONArray displayInfo = new JSONArray(displayParams);
          for (int i = 0; i < displayInfo.length(); i++) {
            // optString with an empty default makes entries without a name match neither branch,
            // so they are skipped.
            if (((JSONObject) displayInfo.get(i)).optString("name", "").equals("account")) {
              accountNo = ((JSONObject) displayInfo.get(i)).optString("value", "");
            } else if (((JSONObject) displayInfo.get(i)).optString("name", "").equals("note")) {
              // this just means accountSubType but its named note
              accountSubType = ((JSONObject) displayInfo.get(i)).optString("value", "");
            }
          }
        }
      } catch (Exception e) {
        // malformed display info is ignored
      }
    }
  }

  //---------------------------------------------------------------------
  //load the one time password template
  private void loadAccoutOTPView(View v) {
    txnLayout.setVisibility(View.GONE);
    msgLayout.setVisibility(View.VISIBLE);
    TextView msgTitle = v.findViewById(R.id.ipn_display_message_title);
    TextView msgContent = v.findViewById(R.id.ipn_display_message_content);
    TextView accNo = v.findViewById(R.id.ipn_acc_no);
    TextView accType = v.findViewById(R.id.ipn_acc_type);

    // The decryption below still runs; whatever it yields or throws, the content view stays
    // invisible.
    if (TextUtils.isEmpty(encryptedData) || encryptedData.equals("null")) {
      msgContent.setVisibility(View.INVISIBLE);
    }

    try {
      SecureLibUI libUI = SecureLibUI.getInstance(getContext());
      SecretKey zek = libUI.getStoredZek();
      // Despite its name, this value is the Base64-decoded hex text; Hex.toByte turns it into the
      // bytes given to tdesDecryptNoPadding, and the output is read with the platform default
      // charset.
      String decryptedData = new String(Base64.decode(encryptedData, Base64.DEFAULT));
      byte[] decryptedmsg = SecureLibUI.tdesDecryptNoPadding(zek, Hex.toByte(decryptedData));
      String formatted = new String(decryptedmsg);
      // this by default does not need any formation
      msgContent.setText(formatted);
    } catch (Exception e) {

    }
    // The title and account details are set whether or not decryption succeeded.
    msgTitle.setText(getString(R.string.one_time_password));
    accNo.setText(accountNo);
    accType.setText(accountSubType);
  }

  //---------------------------------------------------------------------
  private void loadTxnList(View v) {
    txnLayout.setVisibility(View.VISIBLE);
    msgLayout.setVisibility(View.GONE);
    RecyclerView txnList = v.findViewById(R.id.ipn_txn_list);

    TextView accNo = v.findViewById(R.id.ipn_acc_no);
    TextView accType = v.findViewById(R.id.ipn_acc_type);
    TextView date = v.findViewById(R.id.ipn_current_date);

    txnList.setHasFixedSize(false);
    // Stays null if any step fails; the adapter treats null as an empty list.
    ArrayList<TxnData> txnDataList = null;
    try {
      SecureLibUI libUI = SecureLibUI.getInstance(getContext());
      SecretKey zek = libUI.getStoredZek();
      String decryptedData = new String(Base64.decode(encryptedData, Base64.DEFAULT));
      byte[] decryptedmsg = SecureLibUI.tdesDecryptNoPadding(zek, Hex.toByte(decryptedData));
      String formatted = new String(decryptedmsg);
      Gson gson = new Gson();
      Type listType = new TypeToken<ArrayList<TxnData>>(){}.getType();
      // Gson maps each JSON object's date, action, desc and amount keys onto the TxnData fields of
      // the same names.
      txnDataList = new Gson().fromJson(formatted, listType);
    } catch (Exception e) {

    }
    TxnListAdapter adapter = new TxnListAdapter(txnDataList);
    txnList.setAdapter(adapter);
    txnList.setLayoutManager(new LinearLayoutManager(getContext()));

    accNo.setText(accountNo);
    accType.setText(accountSubType);
    Date currentDate = new Date();
    // hh with aa gives a 12-hour clock with an AM/PM marker, so 14:05 shows as 02:05:00 PM;
    // Locale.ENGLISH keeps the marker in English on any device.
    SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH);
    String finaldate = outFormat.format(currentDate);
    String atDate = getString(R.string.current_date_time);
    date.setText(atDate + " " + finaldate);
  }

  //---------------------------------------------------------------------
  private void loadMessageView(View v) {
    txnLayout.setVisibility(View.GONE);
    msgLayout.setVisibility(View.VISIBLE);
    TextView msgTitle = v.findViewById(R.id.ipn_display_message_title);
    TextView msgContent = v.findViewById(R.id.ipn_display_message_content);
    TextView accNo = v.findViewById(R.id.ipn_acc_no);
    TextView accType = v.findViewById(R.id.ipn_acc_type);
    // If decryption throws, the content keeps its layout text, and the account fields below are
    // still set.
    try {
      SecureLibUI libUI = SecureLibUI.getInstance(getContext());
      SecretKey zek = libUI.getStoredZek();
      String decryptedData = new String(Base64.decode(encryptedData, Base64.DEFAULT));
      byte[] decryptedmsg = SecureLibUI.tdesDecryptNoPadding(zek, Hex.toByte(decryptedData));
      // String.trim drops every character at or below U+0020, including NUL bytes, before the text
      // is formatted as currency with " EGP" appended.
      String formatted = new String(decryptedmsg);
      //format the trimmed balance as currency
      msgContent.setText(Utils.formatCurrency(formatted.trim()) + " EGP");
    } catch (Exception e) {

    }
    accNo.setText(accountNo);
    accType.setText(accountSubType);
  }

  //---------------------------------------------------------------------
  private void drawViewParams(View v) {
    Button btnDone = v.findViewById(R.id.ipn_display_btn_done);

    btnDone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Ends the whole hosting activity, not just this fragment.
        getActivity().finish();
      }
    });
  }
}
