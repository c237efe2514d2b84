// Stand-in for the MSA OAID SDK's IIdentifierListener (only the members the app calls).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
