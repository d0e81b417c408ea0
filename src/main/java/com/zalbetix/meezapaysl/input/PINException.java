package com.zalbetix.meezapaysl.input;

/**
 * A PIN or account number that cannot make an ISO 9564 PIN block.
 */
public class PINException extends Exception {

    public PINException(String message) {
        super(message);
    }
}
