/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.calbedor.oliveipn.transport.model;

public class Wallet {
}
