// Part of the stand-in for the Windows WMI service: the network adapter schema of root\cimv2, read from this machine's interfaces.
package wmi;

import com.compose.oleja.COMException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Defines the network adapter classes and builds their instances from Java's NetworkInterface list
 * on every call, one instance per interface sorted by index, while SetDNSDomain calls are kept in
 * a static map.
 */
final class Schema {
    // DNSDomain by adapter Index, set by SetDNSDomain.
    static final Map<Integer, String> DNS_DOMAINS = new ConcurrentHashMap<Integer, String>();

    static void define(Namespace ns) {
        ns.define("CIM_NetworkAdapter", null, "abstract", "DeviceID string key", "Name string", "MACAddress string");
        ns.define("Win32_NetworkAdapter", "CIM_NetworkAdapter", "dynamic", "Index uint32", "NetConnectionID string",
                "NetEnabled boolean", "PhysicalAdapter boolean");
        // Only a handful of the properties of the real Win32_NetworkAdapterConfiguration, and only
        // one of its many methods.
        WObject config = ns.define("Win32_NetworkAdapterConfiguration", null, "dynamic", "Index uint32 key",
                "Description string", "MACAddress string", "IPEnabled boolean", "IPAddress string[]", "DNSDomain string");
        WObject parameters = ns.classDef("__PARAMETERS");
        config.methods.add(new Method("SetDNSDomain", config.className,
                Namespace.build(parameters.Clone_(), "__PARAMETERS", "", "DNSDomain string in"),
                Namespace.build(parameters.Clone_(), "__PARAMETERS", "", "ReturnValue uint32 out")));
        ns.define("Win32_NetworkAdapterSetting", null, "association dynamic", "Element ref:Win32_NetworkAdapter key",
                "Setting ref:Win32_NetworkAdapterConfiguration key");
    }

    static List<NetworkInterface> interfaces(String operation) throws COMException {
        try {
            List<NetworkInterface> all = new ArrayList<NetworkInterface>();
            Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces();
            while (e != null && e.hasMoreElements()) {
                all.add(e.nextElement());
            }
            Collections.sort(all, new Comparator<NetworkInterface>() {
                public int compare(NetworkInterface a, NetworkInterface b) {
                    return a.getIndex() - b.getIndex();
                }
            });
            return all;
        } catch (SocketException e) {
            throw Cim.fail(Cim.wbemErrProviderFailure, operation, e.getMessage());
        }
    }

    static String mac(NetworkInterface nif) throws SocketException {
        byte[] address = nif.getHardwareAddress();
        if (address == null || address.length == 0) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        for (byte x : address) {
            b.append(b.length() > 0 ? ":" : "").append(String.format("%02X", x));
        }
        return b.toString();
    }

    // One instance of the class per interface, its values read now.
    static List<WObject> instances(WObject cls, String operation) throws COMException {
        List<WObject> found = new ArrayList<WObject>();
        String name = cls.className.toLowerCase();
        if (!name.startsWith("win32_")) {
            return found;
        }
        try {
            for (NetworkInterface nif : interfaces(operation)) {
                WObject o = cls.SpawnInstance_(0);
                int index = nif.getIndex();
                if (name.equals("win32_networkadapter")) {
                    set(o, "DeviceID", String.valueOf(index));
                    set(o, "Name", nif.getDisplayName());
                    set(o, "MACAddress", mac(nif));
                    set(o, "Index", index);
                    set(o, "NetConnectionID", nif.getName());
                    set(o, "NetEnabled", nif.isUp());
                    set(o, "PhysicalAdapter", !nif.isLoopback() && !nif.isVirtual());
                } else if (name.equals("win32_networkadapterconfiguration")) {
                    List<Object> addresses = new ArrayList<Object>();
                    for (InetAddress a : Collections.list(nif.getInetAddresses())) {
                        String text = a.getHostAddress();
                        addresses.add(text.indexOf('%') < 0 ? text : text.substring(0, text.indexOf('%')));
                    }
                    set(o, "Index", index);
                    set(o, "Description", nif.getDisplayName());
                    set(o, "MACAddress", mac(nif));
                    set(o, "IPEnabled", nif.isUp() && !addresses.isEmpty());
                    set(o, "IPAddress", addresses.toArray());
                    set(o, "DNSDomain", DNS_DOMAINS.get(index));
                } else {
                    set(o, "Element", "\\\\" + Cim.host() + "\\root\\cimv2:Win32_NetworkAdapter.DeviceID=\"" + index + "\"");
                    set(o, "Setting", "\\\\" + Cim.host() + "\\root\\cimv2:Win32_NetworkAdapterConfiguration.Index=" + index);
                }
                found.add(o);
            }
        } catch (SocketException e) {
            throw Cim.fail(Cim.wbemErrProviderFailure, operation, e.getMessage());
        }
        return found;
    }

    private static void set(WObject o, String property, Object value) {
        o.prop(property).value = value;
    }

    // SetDNSDomain, the schema's one method: keeps the domain for the adapter in memory.
    static WObject exec(WObject target, Method method, WObject in) {
        // ReturnValue is always 0 here, while the real method applies the domain to the adapter
        // and can return nonzero status codes.
        Integer index = (Integer) target.value("Index");
        Object domain = in == null ? null : in.value("DNSDomain");
        if (domain == null) {
            DNS_DOMAINS.remove(index);
        } else {
            DNS_DOMAINS.put(index, domain.toString());
        }
        WObject out = method.out.SpawnInstance_(0);
        out.prop("ReturnValue").value = 0;
        return out;
    }
}
