package com.calbedor.oliveipn.transport;

/**
 * Values shared by the transport and the secure library.
 */
public class TransportConstants {
    /** Host pattern of the server for the CertificatePinner (the URL itself is in TransportManager). */
    public static final String API_URL = "ipn-gateway.example";
    /** Pin of the server certificate's public key (stubs/server/README.md). */
    public static final String CERT_HASH_SHA256 = "sha256/FDnGrNXmVctoJbro2U3id1h1yw7ZZjIy60nYGZLbj04=";
    /** AES-128 key (hex) of the X-Check checksum, shared with the server. */
    public static final String sk = "8c8b84769dfb518839d2867db44f257a";
    /** AES-128 key (hex) of the data the server sends on a device change. */
    public static String ssKe = "7b5075ab790596980e68abe712f49dcb";
    public static final String SALT_DELIMETER = "|";
    public static final String CURRENCY = "EGP";
    /** Minimum app version the health check reported. */
    public static String VERSION;
    /** Random text of the binding SMS, sent again with the registration. */
    public static String regRandom;
    /** The bound secure library service, once connected. */
    public static com.zalbetix.secureclient.CLServices mClservices;
}
