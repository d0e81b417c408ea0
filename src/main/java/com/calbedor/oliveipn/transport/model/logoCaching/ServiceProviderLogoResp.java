/*
 * Carries one provider's logo data as a mutable bean: an English and an Arabic logo string, a hash
 * string for each, and a catalogue version, set and read through plain accessors with no checks.
 */
package com.calbedor.oliveipn.transport.model.logoCaching;

public class ServiceProviderLogoResp {
    /**
     * Fields have package access, so classes in this package can bypass the accessors; each stays
     * null until set.
     */
    String providerId;
    String enLogo;
    String arLogo;
    String catalogueVersion;
    /**
     * Nothing here keeps a hash in step with its logo when either setter runs.
     */
    String enLogoHash;
    String arLogoHash;

    public String getProviderId() {
        return this.providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getEnLogoHash() {
        return this.enLogoHash;
    }

    public void setEnLogoHash(String enLogoHash) {
        this.enLogoHash = enLogoHash;
    }

    public String getArLogoHash() {
        return this.arLogoHash;
    }

    public void setArLogoHash(String arLogoHash) {
        this.arLogoHash = arLogoHash;
    }

    public String getCatalogueVersion() {
        return this.catalogueVersion;
    }

    public void setCatalogueVersion(String catalogueVersion) {
        this.catalogueVersion = catalogueVersion;
    }

    public String getEnLogo() {
        return this.enLogo;
    }

    public void setEnLogo(String enLogo) {
        this.enLogo = enLogo;
    }

    public String getArLogo() {
        return this.arLogo;
    }

    public void setArLogo(String arLogo) {
        this.arLogo = arLogo;
    }
}
