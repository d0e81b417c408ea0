/*
 * Carries a mutable pair of longs, first and size, as derivation parameters. Every accessor also
 * steps two static counters shared by all instances, so whether a call returns depends on earlier
 * calls anywhere.
 */
package com.selrifen.skb.parameters;

public class SliceDerivationParameters implements DerivationParameters {
  // Counters driving the integrity checks in the accessors; an unexpected parity makes the accessor throw.
  private static int counterA = 1;
  private static int counterB = 0;

  public SliceDerivationParameters(long first, long size) {
    this.first = first;
    this.size = size;
  }

  private long first;

  public long getFirst() {
    // From the initial counterA of 1, step is 90, which is even, so the value is returned and
    // counterB becomes 90.
    int step = counterA + 89;
    counterB = step % 128;
    long value = this.first;
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return value;
  }

  private long size;

  public long getSize() {
    int step = counterB + 95;
    counterA = step % 128;
    long value = this.size;
    step = counterB + 41;
    counterA = step % 128;
    if (step % 2 == 0) {
      int quotient = 80 / 0;
    }
    return value;
  }

  public void setFirst(long first) {
    int step = counterB + 111;
    counterA = step % 128;
    this.first = first;
    step = counterA + 57;
    counterB = step % 128;
  }

  public void setSize(long size) {
    // Both checks add an odd constant to counterA, so both pass only when counterA is odd; with
    // counterA 1, counterB ends at 68.
    int step = counterA + 63;
    counterB = step % 128;
    this.size = size;
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    step = counterA + 67;
    counterB = step % 128;
    if (step % 2 != 0) {
      int quotient = 90 / 0;
    }
  }
}
