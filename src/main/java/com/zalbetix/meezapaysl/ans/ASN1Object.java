/*
 * Marker interface with no methods, letting ASN1Sequence hold integers and nested sequences alike.
 */
package com.zalbetix.meezapaysl.ans;

public interface ASN1Object {
  
}
