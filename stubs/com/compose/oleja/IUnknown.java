// Stand-in for the COM bridge's IUnknown: holds the COM object, here a plain Java object of the stand-in WMI.
package com.compose.oleja;

public class IUnknown {
    Object object;
}
