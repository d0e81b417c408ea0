/*
 * Gson TypeToken subclass that captures the generic type ArrayList<CredMessage>, so JSON can be
 * read into a typed list despite erasure.
 */
package com.calbedor.oliveipn.transport;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OliveIpnManager$1 extends TypeToken<ArrayList<CredMessage>> {
    final OliveIpnManager this$0;

    OliveIpnManager$1(OliveIpnManager manager) {
        super();
        try {
            this.this$0 = manager;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }
}
