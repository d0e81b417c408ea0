/*
 * Plain holder for one mini-statement row, filled by Gson by field name.
 */
package com.zalbetix.meezapaysl.display;

public class TxnData {
  public String date;
  public String action;
  public String desc;
  public String amount;
}
