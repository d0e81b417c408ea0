/*
 * Serializable key description with type, subType, kIndex and certificate strings; writeObject and
 * readObject stream three of them as UTF strings.
 */
package com.zalbetix.meezapaysl.vo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class IpnKey implements Serializable {
    private static final long serialVersionUID = 4800733913090530770L;
    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String subType, type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getkIndex() {
        return kIndex;
    }

    public void setkIndex(String kIndex) {
        this.kIndex = kIndex;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String kIndex, certificate;


    /**
     * Reads in the same order writeObject writes. subType is not in the stream, so it keeps
     * whatever value it held before.
     */
    public void readObject(ObjectInputStream inputStream) throws IOException {
        type = inputStream.readUTF();
        kIndex = inputStream.readUTF();
        certificate = inputStream.readUTF();
    }

    /**
     * writeUTF throws NullPointerException on a null field and UTFDataFormatException on a string
     * over 65535 encoded bytes.
     */
    public void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeUTF(type);
        outputStream.writeUTF(kIndex);
        outputStream.writeUTF(certificate);
    }
}
