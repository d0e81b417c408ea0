/*
 * Orders IpnBanks entries by English name, ignoring letter case. The untyped compare casts both
 * arguments and passes them to the typed overload, which upper-cases each name and compares the
 * results lexicographically. Both overloads also update two static counters that every instance
 * shares.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.Comparator;

final   class IpnBanksEnNameComparator
implements Comparator{
	 private static int primaryCounter = 1;
	 private static int secondaryCounter;

	 @Override
	    public final int compare(Object obj1, Object obj2) {
	        // Adds 33 to secondaryCounter through the or/xor identity, so 0 becomes 33, and the
	        // result is kept modulo 128.
	        int counter = secondaryCounter;
	        int next = ((counter | 33) << 1) - (counter ^ 33);
	        primaryCounter = next % 128;
	        int compare;
	        // Either argument that is not an IpnBanks makes this cast throw ClassCastException.
	        compare = compare((IpnBanks) obj1, (IpnBanks) obj2);
	        int counter2 = secondaryCounter;
	        primaryCounter = (((counter2 | 87) << 1) - (counter2 ^ 87)) % 128;
	        return compare;
	    }
	 public final int compare(IpnBanks bankName1, IpnBanks bankName2) {
	        int counter = primaryCounter;
	        // Equals counter plus 45. From the initial primaryCounter of 1 this gives 46, and that
	        // even value selects the case 40 branch.
	        int next = (counter & 45) + (counter | 45);
	        secondaryCounter = next % 128;
	        int i1 = 45;
	        if ((next % 2 != 0 ? '3' : 'm') == 'm') {
	            i1 = '(';
	        }
	        String upperCase;
	        String upperCase2;
	        switch (i1) {
	            case 40:
	                upperCase = bankName1.getEnName().toUpperCase();
	                upperCase2 = bankName2.getEnName();
	                break;
	            default:
	                upperCase = bankName1.getEnName().toUpperCase();
	                upperCase2 = bankName2.getEnName();
	                // always throws a NullPointerException
	                ((Object) null).hashCode();
	                break;
	        }
	        int result = upperCase.compareTo(upperCase2.toUpperCase());
	        secondaryCounter = (primaryCounter + 51) % 128;
	        return result;
	    }
	}
