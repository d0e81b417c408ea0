/*
 * Pairs a name with a string value, both stored in package-visible, mutable fields that the
 * constructor assigns.
 */
package com.calbedor.oliveipn.transport.model;

public class NameValuePair {
	String name;
	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}
	String value;

}
