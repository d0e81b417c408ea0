/*
 * Declares no fields or methods, so a Card instance carries no data.
 */
package com.calbedor.oliveipn.transport.model;

public class Card {

}
