// Stand-in for the COM bridge's IdentityManager: records which proxy class serves which interface ID.
package com.compose.oleja;

import java.util.HashMap;
import java.util.Map;

public final class IdentityManager {
    private static final Map<GUID, Class> proxies = new HashMap<GUID, Class>();
    private static int tokens;

    public static synchronized int registerProxy(GUID iid, Class proxyClass) {
        proxies.put(iid, proxyClass);
        return ++tokens;
    }
}
