/*
 * Holds one ASN.1 integer both as a BigInteger and as raw bytes. The value constructors fill both
 * fields to match, but each setter replaces only its own field and leaves the other as it was.
 */
package com.zalbetix.meezapaysl.ans;

import java.math.BigInteger;

public class ASN1Integer implements ASN1Object {
 
  private BigInteger value;
  
  private byte[] valueBytes;
  
  public ASN1Integer() {
    
  }
  
  public ASN1Integer(BigInteger value) {
    this.value = value;
    this.valueBytes = value.toByteArray();
  }
  
  /**
   * The bytes are read as big-endian two's complement, so {0x00, 0x80} gives 128 while {0x80}
   * gives -128; the caller's array itself is stored, not a copy.
   */
  public ASN1Integer(byte[] value) {
    this.value = new BigInteger(value);
    this.valueBytes = value;
  }
  
  public BigInteger getValue() {
    return value;
  }

  public byte[] getValueBytes() {
    return valueBytes;
  }
  
  public void setValueBytes(byte[] valueBytes) {
    this.valueBytes = valueBytes;
  }

  public void setValue(BigInteger value) {
    this.value = value;
  }
  
}
