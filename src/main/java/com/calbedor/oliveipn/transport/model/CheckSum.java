package com.calbedor.oliveipn.transport.model;

/**
 * A request whose X-Check header is computed over getInput(); the server rebuilds the same text.
 */
public interface CheckSum {
    String getInput();
}
