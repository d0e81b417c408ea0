/*
 * Captures ArrayList<CredMessage> as a Gson TypeToken, so JSON can be parsed into a list of
 * CredMessage rather than untyped maps.
 */
package com.calbedor.oliveipn.transport;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OliveIpnManager$3 extends TypeToken<ArrayList<CredMessage>> {
    final OliveIpnManager this$0;

    OliveIpnManager$3(OliveIpnManager manager) {
        super();
        try {
            this.this$0 = manager;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }
}
