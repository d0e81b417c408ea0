// Stands in for the bank's server (the IPN gateway): the IPN endpoints after login (IPAs, PINs, OTP, balance,
// payments, collect requests, favourites, block list, history, complaints, banners, inbox, donations).
// See stubs/server/README.md for the rules.
package server;

import java.util.Map;

final class Ipn {
    private final Gateway g;

    Ipn(Gateway g) {
        this.g = g;
    }

    void register(Map<String, Gateway.SessionCall> routes) {
    }
}
