// Stand-in for the MSA OAID SDK's IdSupplier (only the members the app calls).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
