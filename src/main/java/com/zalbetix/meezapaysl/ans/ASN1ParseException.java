/*
 * Unchecked exception for ASN.1 parse failures; the varargs constructors pass the message through
 * String.format, so a literal percent sign must be written as %%.
 */
package com.zalbetix.meezapaysl.ans;

public class ASN1ParseException extends RuntimeException {
  
  private static final long serialVersionUID = 2146541442295294794L;

  /**
   * A bare message binds here rather than to the varargs form, so its text is used unformatted.
   */
  public ASN1ParseException(String message) {
    
    super(message);
  }
  
  public ASN1ParseException(Throwable e,String message, Object... args) {
    super(String.format(message, args),e);
  }
  
  public ASN1ParseException(String message, Object... args) {
    super(String.format(message, args));
  }
  
}
