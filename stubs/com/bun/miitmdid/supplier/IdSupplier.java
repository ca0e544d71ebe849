// Stand-in for the device-id (OAID) SDK (not served by any registry): the ids a device reports.
package com.bun.miitmdid.supplier;

public class IdSupplier {
    private final boolean supported;
    private String oaid;

    public IdSupplier(boolean supported, String oaid) {
        this.supported = supported;
        this.oaid = oaid;
    }

    public boolean isSupported() {
        return supported;
    }

    public String getOAID() {
        return oaid;
    }

    /**
     * Releases the supplier; its id is gone afterwards.
     */
    public void shutDown() {
        oaid = "";
    }
}
