// Stand-in for the COM bridge's checked exception: carries the failing call's HRESULT.
package com.compose.oleja;

public class COMException extends Exception {
    private final int hresult;

    public COMException(int hresult, String description) {
        super(String.format("0x%08X %s", hresult, description));
        this.hresult = hresult;
    }

    public int getHResult() {
        return hresult;
    }
}
