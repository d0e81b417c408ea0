/*
 * Gson TypeToken that keeps the full ArrayList<CredMessage> type at runtime, so a JSON array can
 * be turned into CredMessage objects.
 */
package com.calbedor.oliveipn.transport;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OliveIpnManager$2 extends TypeToken<ArrayList<CredMessage>> {
    final OliveIpnManager this$0;

    OliveIpnManager$2(OliveIpnManager manager) {
        super();
        try {
            this.this$0 = manager;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }
}
