/*
 * Ordered list of child ASN1Object values plus the sequence's raw encoded bytes; the two are set
 * independently and never checked against each other.
 */
package com.zalbetix.meezapaysl.ans;

import java.util.ArrayList;
import java.util.List;

public class ASN1Sequence implements ASN1Object {
 
  private List<ASN1Object> seq = new ArrayList<>();
  
  private byte[] valueBytes;
  
  public ASN1Sequence() {
    
  }
  
  public ASN1Sequence(byte[] valueBytes) {
    this.valueBytes = valueBytes;
  }

  public byte[] getValueBytes() {
    return valueBytes;
  }
  
  public void setValueBytes(byte[] valueBytes) {
    this.valueBytes = valueBytes;
  }
  
  public void addASN1Object(ASN1Object object) {
    seq.add(object);
  }
  
  /**
   * Returns the live internal list, so changes made through it alter this sequence.
   */
  public List<ASN1Object> getASN1Sequence(){
    return seq;
  }
  
}
