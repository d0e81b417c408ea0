/*
 * Holds a signature algorithm, a key and signature bytes as verify-transform parameters, set by
 * the constructor or by setters. Each accessor steps two static counters shared across instances,
 * and most of them pass or throw by the counters' parity, so call order across instances matters.
 */
package com.selrifen.skb.parameters;

import com.selrifen.skb.SecureData;
import com.selrifen.skb.Transform;

public class VerifyTransformParameters implements TransformParameters {
  // Counters driving the integrity checks in the accessors; an unexpected parity makes the accessor throw.
  private static int counterA = 1;
  private static int counterB = 0;

  public VerifyTransformParameters(Transform.SignatureAlgorithm algorithm, SecureData key, byte[] signature) {
    this.algorithm = algorithm;
    this.key = key;
    this.signature = signature;
  }

  private Transform.SignatureAlgorithm algorithm;

  public Transform.SignatureAlgorithm getAlgorithm() {
    // Passes only while counterB is even; from the initial 0, step is 25 and counterA becomes 25.
    int step = counterB + 25;
    counterA = step % 128;
    Transform.SignatureAlgorithm value = this.algorithm;
    if (step % 2 == 0) {
      int quotient = 27 / 0;
    }
    return value;
  }

  private SecureData key;

  public SecureData getKey() {
    int step = counterA + 119;
    counterB = step % 128;
    SecureData value = this.key;
    if (step % 2 != 0) {
      int quotient = 12 / 0;
    }
    return value;
  }

  private byte[] signature;

  public byte[] getSignature() {
    // There is no parity check here; only counterB moves, ending at counterA plus 73, modulo 128.
    int step = counterA + 49;
    counterB = step % 128;
    byte[] value = this.signature;
    step = counterA + 73;
    counterB = step % 128;
    return value;
  }

  public void setAlgorithm(Transform.SignatureAlgorithm algorithm) {
    int step = counterA + 9;
    counterB = step % 128;
    this.algorithm = algorithm;
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    step = counterA + 111;
    counterB = step % 128;
  }

  public void setKey(SecureData key) {
    // With counterB at 0, step is 111, which is odd, so the key is stored and counterA becomes
    // 111.
    int step = counterB + 111;
    counterA = step % 128;
    this.key = key;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
    }
  }

  public void setSignature(byte[] signature) {
    int step = counterB + 97;
    counterA = step % 128;
    this.signature = signature;
    step = counterB + 105;
    counterA = step % 128;
  }
}
