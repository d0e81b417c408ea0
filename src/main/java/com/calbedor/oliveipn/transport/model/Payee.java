/*
 * Holds a payee's ipa, name and type in public fields with accessors; every accessor also rewrites
 * two static ints shared across all instances, and the parity of those values decides whether some
 * calls finish or throw.
 */
package com.calbedor.oliveipn.transport.model;

public class Payee {

  public String ipa;

  public String name;

  public String type;

  public Payee() {
    try {
      this.name = null;
    } catch (ClassCastException e) {
      throw e;
    }
  }

  // Rolling state shared by the accessors; some states make an accessor throw.
  private static int counter = 1;

  private static int sideChannel;

  public String getIpa() {
    String returnString2;
    // Starting from counter 1, the sum is 122, which is even, so a first call returns normally and
    // leaves sideChannel at 122.
    int initMultiplier = counter + 121;
    sideChannel = initMultiplier % 128;
    if (initMultiplier % 2 != 0) {
      returnString2 = this.ipa;
      int var = 30 / 0;
    } else {
      returnString2 = this.ipa;
    }
    return returnString2;
  }

  public void setIpa(String ipa) {
    int initMultiplier = sideChannel + 49;
    counter = initMultiplier % 128;
    // The field is stored before the parity check, so it keeps the new value even when the call
    // then throws.
    this.ipa = ipa;
    int intermed5 = sideChannel + 105;
    counter = intermed5 % 128;
    if (intermed5 % 2 == 0) {
      String var = null;
      var.hashCode();
    }
  }

  public String getName() {
    int var32 = sideChannel + 33;
    counter = var32 % 128;
    String result = this.name;
    int shifted = counter + 121;
    sideChannel = shifted % 128;
    return result;
  }

  public void setName(String name) {
    int currentVal = counter + 39;
    sideChannel = currentVal % 128;
    // Both sideChannel writes derive from counter, which this method never changes.
    this.name = name;
    int nextVal = counter + 55;
    sideChannel = nextVal % 128;
  }

  public String getType() {
    int counterVal = counter + 35;
    sideChannel = counterVal % 128;
    String resOfFun = this.type;
    counterVal = counter + 99;
    sideChannel = counterVal % 128;
    if (counterVal % 2 != 0) {
      Exception exception = null;
      exception.hashCode();
    }
    return resOfFun;
  }

  public void setType(String type) {
    int x = sideChannel + 77;
    counter = x % 128;
    // The type is stored before k is tested.
    this.type = type;
    int k = counter + 57;
    sideChannel = k % 128;
    if (k % 2 != 0) {
      int y = 31 / 0;
    }
  }

}
