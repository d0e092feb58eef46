// Part of the stand-in for the Windows WMI service: connects to a namespace of this machine (SWbemLocator).
package wmi;

import com.compose.oleja.COMException;

public class Locator {
    private final Security security = new Security();

    public Services ConnectServer(String server, String namespace, String user, String password, String locale,
            String authority, int flags, Object context) throws COMException {
        Services.checkLocal(server, "ConnectServer");
        if (user != null && !user.isEmpty()) {
            throw Cim.fail(Cim.wbemErrLocalCredentials, "ConnectServer", user);
        }
        return new Services(Namespace.named(namespace, "ConnectServer"), security.copy());
    }

    public Security getSecurity_() {
        return security;
    }
}
