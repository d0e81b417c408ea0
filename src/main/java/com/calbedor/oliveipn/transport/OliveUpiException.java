/*
 * Checked exception that carries a short error code and a readable message built from it. The
 * constructor passes the code to getExceptionMessage, which matches it against seven known codes,
 * first by hash and then by equals, turns it into a message index and then into text; any other
 * code gives "Not defined". The two static counters, sequence and lastIndex, are shared by all
 * instances and change on every call.
 */
package com.calbedor.oliveipn.transport;

public class OliveUpiException extends Exception {
   // Rolling counters; their parity picks the branches taken below.
   private static int sequence = 1;
   private static int lastIndex;
   /**
    * The code given at construction; setErrorCode can replace it later, but the message passed to
    * the superclass stays as it was first built.
    */
   String errorCode;

   public OliveUpiException(String errorCode) {
      // getExceptionMessage runs before the field is set, so a null code makes s.hashCode() throw
      // NullPointerException and no exception object is created.
      super(getExceptionMessage(errorCode));

      try {
         try {
            this.errorCode = errorCode;
         } catch (NullPointerException e) {
            throw e;
         }
      } catch (UnsupportedOperationException e) {
         throw e;
      }
   }

   static String getExceptionMessage(String s) {
      int count;
      int last;
      int shared;
      int left;
      int right;
      int next;

      count = sequence;
      shared = (count & 0x30) + (count | 0x30);
      // Together these add 47: AND plus OR gives count + 48, and ~x + 2x is x - 1; from the
      // initial sequence of 1 this gives 48.
      next = ~shared + ((shared & ~0) << 1);
      lastIndex = next % 128;
      int hash = s.hashCode();
      last = lastIndex;
      shared = last & 9;
      // Adds 9 to lastIndex, so on a first call sequence becomes 57.
      next = ((last | 9) & ~shared) - ~(shared << 1) - 1;
      sequence = next % 128;

      // Message index for the error code, -1 when the code is unknown.
      int index = 3;
      // The hash narrows the search and the equals check in each case sends a different string
      // with the same hash to -1, just as the default does.
      switch (hash) {
         case 66534:
            if (!s.equals("CCF")) {
               index = -1;
               break;
            }
            count = sequence;
            next = ((count | 0x33) << 1) - (count ^ 0x33);
            lastIndex = next % 128;
            index = 0;
            break;
         case 82871:
            if (!s.equals("TCF")) {
               index = -1;
               break;
            }
            count = sequence;
            shared = count | 0x79;
            next = (shared << 1) - (~(count & 0x79) & shared);
            lastIndex = next % 128;
            next = lastIndex + 68 - 1;
            sequence = next % 128;
            index = 1;
            break;
         case 83218:
            if (!s.equals("TNL")) {
               index = -1;
               break;
            }
            last = lastIndex;
            shared = last & 0x4b;
            next = shared + (last ^ 0x4b | shared);
            sequence = next % 128;
            count = sequence;
            left = (count | 0xd) << 1;
            right = -(count ^ 0xd);
            next = (left ^ right) + ((right & left) << 1);
            lastIndex = next % 128;
            index = 2;
            break;
         case 2071366:
            if (!s.equals("CLIF")) {
               index = -1;
               break;
            }
            count = sequence;
            shared = count ^ 0x7d;
            left = (count & 0x7d | shared) << 1;
            right = -shared;
            // Reduces to sequence + 125; on a first call this is 57 + 125 = 182, an even value, so
            // CLIF keeps index 3, while an odd total would give index 5.
            next = ((left | right) << 1) - (left ^ right);
            lastIndex = next % 128;
            if (next % 2 != 0) {
               index = 5;
            }
            break;
         case 2071674:
            if (!s.equals("CLSD")) {
               index = -1;
               break;
            }
            next = sequence + 38 - 1;
            lastIndex = next % 128;
            // Starting from sequence 57, the total is 94, an even value, so CLSD gets index 4; an
            // odd total gives index 5.
            index = next % 2 == 0 ? 4 : 5;
            break;
         case 2093624:
            if (!s.equals("DDNF")) {
               index = -1;
               break;
            }
            last = lastIndex;
            shared = last & 0x41;
            right = -(-(last ^ 0x41 | shared));
            // Equals lastIndex + 65; an odd total moves DDNF to index 5, and an even one leaves it
            // at 3.
            next = (shared & right) + (right | shared);
            sequence = next % 128;
            if (next % 2 != 0) {
               index = 5;
            }
            break;
         case 2321387:
            if (!s.equals("KXNL")) {
               index = -1;
               break;
            }
            last = lastIndex;
            shared = last & 1;
            next = shared + (last ^ 1 | shared);
            sequence = next % 128;
            index = 6;
            last = lastIndex;
            // Built from the same lastIndex as lastIndex + 121, so it overwrites the lastIndex + 1
            // stored just above.
            next = (last & 0x79) - ~(last | 0x79) - 1;
            sequence = next % 128;
            break;
         default:
            last = lastIndex;
            next = ((last | 0x11) << 1) - (last ^ 0x11);
            sequence = next % 128;
            index = -1;
            break;
      }

      String message;
      switch (index) {
         case 0:
            last = lastIndex;
            shared = last & 0xb;
            right = -(-(last ^ 0xb | shared));
            next = (shared ^ right) + ((right & shared) << 1);
            sequence = next % 128;
            message = "Required Credentials could not be loaded";
            break;
         case 1:
            count = sequence;
            next = (count & 0x2b) + (count | 0x2b);
            lastIndex = next % 128;
            message = "Trust Creation Failed";
            break;
         case 2:
            next = sequence + 8 - 1;
            lastIndex = next % 128;
            message = "Common Lib Token not loaded";
            break;
         case 3:
            count = sequence;
            next = (count & 0x15) + (count | 0x15);
            lastIndex = next % 128;
            message = "CL Service Init Failed";
            break;
         case 4:
            message = "CL Service Disconnected";
            count = sequence;
            left = (count ^ 0x52) + ((count & 0x52) << 1);
            // left is sequence + 82, and an OR with all bits set gives -1, so next is sequence +
            // 81.
            next = (left & ~0) + (0xffffffff | left);
            lastIndex = next % 128;
            break;
         case 5:
            last = lastIndex;
            next = (last & 0x30) + (last | 0x30) - 0 - 1;
            sequence = next % 128;
            message = "Device Details not found";
            break;
         case 6:
            count = sequence;
            left = (count | 0x19) << 1;
            right = -(~count & 0x19 | count & ~0x19);
            next = (left & right) + (right | left);
            lastIndex = next % 128;
            message = "XML Key not loaded";
            break;
         default:
            message = "Not defined";
            last = lastIndex;
            next = (last & 0x4c) + (last | 0x4c) - 1;
            sequence = next % 128;
            break;
      }

      next = sequence + 80 - 1;
      lastIndex = next % 128;
      if (next % 2 != 0) {
         int fault = 91 / 0;
      }

      return message;
   }

   /**
    * Replaces only the stored code; the message built in the constructor stays unchanged.
    */
   public void setErrorCode(String errorCode) {
      // AND plus OR gives sequence + 29.
      int next = (sequence & 0x1e) + (sequence | 0x1e) - 1;
      lastIndex = next % 128;
      if (next % 2 != 0) {
         this.errorCode = errorCode;
         int fault = 44 / 0;
      } else {
         this.errorCode = errorCode;
      }
   }

   public String getErrorCode() {
      int last = lastIndex;
      // XOR plus the doubled AND is addition, so next is lastIndex + 59.
      int next = (last & ~0x3b | ~last & 0x3b) + ((last & 0x3b) << 1);
      sequence = next % 128;
      String code;
      if (next % 2 == 0) {
         code = this.errorCode;
         int length = ((Object[]) null).length;
      } else {
         code = this.errorCode;
      }

      last = lastIndex;
      int shared = last & 0x2b;
      // Equals lastIndex + 43; both branches read the same field, so the code returned does not
      // depend on which branch ran.
      next = shared + (last ^ 0x2b | shared);
      sequence = next % 128;
      return code;
   }
}
