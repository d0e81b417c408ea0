package com.calbedor.oliveipn.transport.model;

/**
 * Body of the health check; the server answers from its own state, so nothing is sent.
 */
public class HealthCheckReq {
}
