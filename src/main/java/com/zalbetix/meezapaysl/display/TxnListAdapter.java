/*
 * Binds TxnData rows to list item views in a RecyclerView. Each row shows a reformatted date, a
 * signed amount in EGP and the description. A null list counts as empty.
 */
package com.zalbetix.meezapaysl.display;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbetix.meezapaysl.R;
import com.zalbetix.meezapaysl.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TxnListAdapter extends RecyclerView.Adapter<TxnListAdapter.ViewHolder> {

  List<TxnData> txnDataList;

  /**
   * Keeps the given list reference; null is allowed, see getItemCount.
   */
  public TxnListAdapter(ArrayList<TxnData> txnDataList){
    this.txnDataList = txnDataList;
  }

  @Override
  public TxnListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.ipn_txn_items,parent,false);
    return new ViewHolder(listItem);
  }

  @Override
  public void onBindViewHolder(TxnListAdapter.ViewHolder holder, int position) {
    TxnData string = txnDataList.get(position);
    // ddMMyy is parsed leniently by default, and parse reads only the leading text. The yy field
    // is printed after a literal "20", so every year shows as 20 followed by two digits.
    SimpleDateFormat idFormat = new SimpleDateFormat("ddMMyy", Locale.ENGLISH);
    SimpleDateFormat pFormat = new SimpleDateFormat("dd-MM-20yy", Locale.ENGLISH);
    try {
      Date d = idFormat.parse(string.date);
      holder.date.setText(pFormat.format(d));
    }catch (Exception ex) {// if it fails then the date is not what is expected so use what was sent.
      holder.date.setText(string.date);
    }
    // Only "D", in either case, counts as a debit and gets a minus sign; any other action is shown
    // as a credit with a plus sign.
    if(string.action.equalsIgnoreCase("D")){
      // this is debit
      holder.amount.setText("-"+ Utils.formatCurrency(string.amount) + " EGP");
    }else {
      // this is credit
      holder.amount.setText("+"+Utils.formatCurrency(string.amount) + " EGP");
    }
    holder.desc.setText(string.desc);
  }

  @Override
  public int getItemCount() {
    // A null list, as left by a failed decrypt or parse, yields no rows.
    if(txnDataList == null)
      return 0;
    return txnDataList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder{

    public TextView date;
    public TextView desc;
    public TextView amount;

    public ViewHolder(View itemView) {
      super(itemView);
      date = (TextView)itemView.findViewById(R.id.ipn_txn_date);
      desc = (TextView)itemView.findViewById(R.id.ipn_txn_note);
      amount = (TextView)itemView.findViewById(R.id.ipn_txn_amount);
    }
  }
}
