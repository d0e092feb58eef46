// Tests of connecting, enumerating, reading objects and the last error through the EvraRex proxies.
package EvraRex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.IUnknown;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.junit.Test;

/**
 * Tests connecting to management namespaces and reading what they return, comparing the network
 * adapters the service reports with the JVM's NetworkInterface list. The static helpers services,
 * assertFails, objects and value are shared with the other test classes. Tests connect by moniker,
 * by locator class ID and by ProgID, then enumerate instances and subclasses. They read
 * properties, qualifiers and system properties and check the error codes of bad calls. The last
 * test ends with the last-error object that a failed call leaves behind.
 */
public class ConnectTest {
    /**
     * Each call opens a new connection through the default-namespace moniker, binding the dispatch
     * pointer to the services proxy interface; nothing is cached.
     */
    static ISWbemServices services() throws COMException {
        return new ISWbemServices(new DispatchPtr("winmgmts:", ISWbemServices.proxyIID));
    }

    /**
     * Tests assume the service has one adapter per interface here, and that an interface index
     * equals the adapter's DeviceID and Index.
     */
    static List<NetworkInterface> nifs() throws Exception {
        return Collections.list(NetworkInterface.getNetworkInterfaces());
    }

    /**
     * Passes only if the call throws COMException whose message starts with the code as eight
     * upper-case hex digits and a space, e.g. "0x800706BA ". fail throws AssertionError, which is
     * not caught here, and other exceptions propagate.
     */
    static void assertFails(int hresult, Call call) throws Exception {
        try {
            call.run();
            fail("no COMException");
        } catch (COMException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(String.format("0x%08X ", hresult)));
        }
    }

    /**
     * Unlike Runnable, this lets the lambdas passed to assertFails throw checked exceptions.
     */
    interface Call {
        void run() throws Exception;
    }

    /**
     * Keeps enumeration order and wraps each raw element in an object proxy.
     */
    static List<ISWbemObject> objects(ISWbemObjectSet set) throws COMException {
        List<ISWbemObject> found = new ArrayList<ISWbemObject>();
        for (Enumeration e = set.get_NewEnum(); e.hasMoreElements(); ) {
            found.add(new ISWbemObject((IUnknown) e.nextElement()));
        }
        return found;
    }

    /**
     * Each element is wrapped as a property proxy, so the result follows the enumerator's property
     * order.
     */
    static List<String> names(Enumeration e) throws COMException {
        List<String> found = new ArrayList<String>();
        while (e.hasMoreElements()) {
            IUnknown item = (IUnknown) e.nextElement();
            found.add(new ISWbemProperty(item).getName());
        }
        return found;
    }

    /**
     * An absent property makes Item throw COMException with wbemErrNotFound rather than return
     * null.
     */
    static Object value(ISWbemObject o, String property) throws COMException {
        return o.getProperties_().Item(property, 0).getValue();
    }

    @Test
    public void monikersAndTheLocatorConnect() throws Exception {
        // The first interface's index serves as the DeviceID, and its name is expected as the
        // adapter's NetConnectionID.
        NetworkInterface nif = nifs().get(0);
        // This one moniker combines a security setting, a privilege list with one privilege
        // negated, and a full object path, so all three parts are parsed in one call.
        ISWbemObject adapter = new ISWbemObject("winmgmts:{impersonationLevel=impersonate,(Shutdown,!Debug)}!//./root/cimv2:"
                + "Win32_NetworkAdapter.DeviceID=\"" + nif.getIndex() + "\"");
        assertEquals(nif.getName(), value(adapter, "NetConnectionID"));
        assertEquals("Win32_NetworkAdapter", new ISWbemObject("winmgmts:Win32_NetworkAdapter").getPath_()._getClass());
        ISWbemServices ns = new ISWbemServices("winmgmts:\\\\.\\root\\default");
        assertEquals("root\\default", ns.Get("__ExtendedStatus", 0, null).getPath_().getNamespace());

        ISWbemLocator locator = new ISWbemLocator(SWbemLocator.clsID);
        // Null, ".", "localhost" and the host name must all reach this machine and see as many
        // adapters as the JVM has interfaces.
        for (String server : new String[]{null, ".", "localhost", InetAddress.getLocalHost().getHostName()}) {
            assertEquals(nifs().size(), locator.ConnectServer(server, "root\\cimv2", null, null, null, null, 0, null)
                    .InstancesOf("Win32_NetworkAdapter", 0, null).getCount());
        }
        ISWbemLocator byProgID = new ISWbemLocator(SWbemLocator.progID);
        // An empty server, a forward-slash namespace and an empty user are accepted, and the
        // namespace is reported back with a backslash.
        assertEquals("root\\default", byProgID.ConnectServer("", "root/default", "", null, null, null, 0, null)
                .Get("__PARAMETERS", 0, null).getPath_().getNamespace());
        // An unknown server fails with this plain HRESULT rather than a WbemErrorEnum code.
        assertFails(0x800706BA, () -> locator.ConnectServer("elsewhere", null, null, null, null, null, 0, null));
        assertFails(WbemErrorEnum.wbemErrInvalidNamespace, () -> locator.ConnectServer(".", "root\\nowhere", null, null, null, null, 0, null));
        // Credentials are refused on a local connection.
        assertFails(WbemErrorEnum.wbemErrLocalCredentials, () -> locator.ConnectServer(".", null, "admin", "x", null, null, 0, null));
    }

    @Test
    public void enumerationIsDeepUnlessShallow() throws Exception {
        ISWbemServices s = services();
        // With flag 0 the abstract parent lists every subclass instance, while flag 1 lists none
        // because the class itself has no instances. The same holds for Instances_ on the class
        // object.
        ISWbemObjectSet deep = s.InstancesOf("CIM_NetworkAdapter", 0, null);
        assertEquals(nifs().size(), deep.getCount());
        assertEquals(0, s.InstancesOf("CIM_NetworkAdapter", 1, null).getCount());
        ISWbemObject cimClass = s.Get("CIM_NetworkAdapter", 0, null);
        assertEquals(nifs().size(), cimClass.Instances_(0, null).getCount());
        assertEquals(0, cimClass.Instances_(1, null).getCount());

        // The second object is looked up again by its own path, so at least two adapters must
        // exist.
        String relPath = objects(deep).get(1).getPath_().getRelPath();
        assertEquals(relPath, deep.Item(relPath, 0).getPath_().getRelPath());
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> deep.Item("Win32_NetworkAdapter.DeviceID=\"none\"", 0));

        assertEquals("Win32_NetworkAdapter", objects(cimClass.Subclasses_(0, null)).get(0).getPath_()._getClass());
        List<String> top = new ArrayList<String>();
        // With a null superclass, flag 1 lists only top-level classes, and a deep listing from the
        // empty superclass must be larger.
        for (ISWbemObject c : objects(s.SubclassesOf(null, 1, null))) {
            top.add(c.getPath_()._getClass());
        }
        assertTrue(top.contains("CIM_NetworkAdapter"));
        assertFalse(top.contains("Win32_NetworkAdapter"));
        assertTrue(s.SubclassesOf("", 0, null).getCount() > top.size());
    }

    @Test
    public void objectsShowPropertiesQualifiersAndSystemProperties() throws Exception {
        ISWbemServices s = services();
        NetworkInterface nif = nifs().get(nifs().size() - 1);
        ISWbemObject config = s.Get("Win32_NetworkAdapterConfiguration.Index=" + nif.getIndex(), 0, null);
        List<Object> addresses = new ArrayList<Object>();
        for (InetAddress a : Collections.list(nif.getInetAddresses())) {
            // Drops any "%scope" suffix of an IPv6 address, e.g. "fe80::1%eth0" becomes "fe80::1",
            // so the strings match the service's; their order must match too.
            addresses.add(a.getHostAddress().replaceAll("%.*", ""));
        }
        ISWbemProperty ip = config.getProperties_().Item("IPAddress", 0);
        assertArrayEquals(addresses.toArray(), (Object[]) ip.getValue());
        assertTrue(ip.getIsArray());
        assertEquals(WbemCimtypeEnum.wbemCimtypeString, ip.getCIMType());

        ISWbemObject adapter = s.Get("Win32_NetworkAdapter.DeviceID='" + nif.getIndex() + "'", 0, null);
        ISWbemPropertySet props = adapter.getProperties_();
        // toString gives the bracketed list, and the enumerator must yield exactly these seven
        // names in this order.
        assertEquals("[DeviceID, Name, MACAddress, Index, NetConnectionID, NetEnabled, PhysicalAdapter]",
                names(props.get_NewEnum()).toString());
        assertEquals(7, props.getCount());
        assertEquals(WbemCimtypeEnum.wbemCimtypeUint32, props.Item("Index", 0).getCIMType());
        // getIndex boxes to Integer, so the uint32 value must come back as an Integer to be equal.
        assertEquals(nif.getIndex(), props.Item("Index", 0).getValue());
        assertArrayEquals(new Object[]{"CIM_NetworkAdapter"}, (Object[]) adapter.getDerivation_());

        ISWbemQualifier key = props.Item("DeviceID", 0).getQualifiers_().Item("key", 0);
        assertEquals(Boolean.TRUE, key.getValue());
        // key comes from CIM_NetworkAdapter, so it is not local here; it propagates to subclasses
        // and instances, is not overridable and is not amended.
        assertFalse(key.getIsLocal());
        assertTrue(key.getPropagatesToSubclass() && key.getPropagatesToInstance() && !key.getIsOverridable() && !key.getIsAmended());
        ISWbemQualifierSet abstractClass = s.Get("CIM_NetworkAdapter", 0, null).getQualifiers_();
        // Only the first qualifier is read, so abstract must come first in the class's set.
        assertEquals("abstract", new ISWbemQualifier((IUnknown) abstractClass.get_NewEnum().nextElement()).getName());
        assertTrue(abstractClass.Item("abstract", 0).getIsLocal());
        ISWbemQualifierSet association = s.Get("Win32_NetworkAdapterSetting", 0, null).getQualifiers_();
        assertEquals(2, association.getCount());
        assertEquals(Boolean.TRUE, association.Item("association", 0).getValue());
        // A missing qualifier or property throws NotFound rather than returning null.
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> association.Item("abstract", 0));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> props.Item("Speed", 0));

        ISWbemPropertySet system = new ISWbemObjectEx(adapter).getSystemProperties_();
        assertEquals("CIM_NetworkAdapter", system.Item("__SUPERCLASS", 0).getValue());
        assertEquals("CIM_NetworkAdapter", system.Item("__DYNASTY", 0).getValue());
        // __GENUS is 2 for an instance, while the class object checked at the end gives 1.
        assertEquals(2, system.Item("__GENUS", 0).getValue());
        assertEquals(7, system.Item("__PROPERTY_COUNT", 0).getValue());
        assertEquals("Win32_NetworkAdapter.DeviceID=\"" + nif.getIndex() + "\"", system.Item("__RELPATH", 0).getValue());
        // __PATH is two backslashes, the __SERVER value, the namespace, a colon and __RELPATH,
        // e.g. \\HOST\root\cimv2:Win32_NetworkAdapter.DeviceID="3".
        assertEquals("\\\\" + system.Item("__SERVER", 0).getValue() + "\\root\\cimv2:" + system.Item("__RELPATH", 0).getValue(),
                system.Item("__PATH", 0).getValue());
        assertEquals(1, new ISWbemObjectEx(s.Get("Win32_NetworkAdapter", 0, null)).getSystemProperties_().Item("__GENUS", 0).getValue());
    }

    @Test
    public void inheritedPropertiesAreNotLocal() throws Exception {
        // Read from the class object: MACAddress is inherited from CIM_NetworkAdapter, and
        // NetEnabled is declared by Win32_NetworkAdapter itself.
        ISWbemPropertySet props = services().Get("Win32_NetworkAdapter", 0, null).getProperties_();
        assertFalse(props.Item("MACAddress", 0).getIsLocal());
        assertEquals("CIM_NetworkAdapter", props.Item("MACAddress", 0).getOrigin());
        assertTrue(props.Item("NetEnabled", 0).getIsLocal());
        assertEquals("Win32_NetworkAdapter", props.Item("NetEnabled", 0).getOrigin());
    }

    @Test
    public void getFailsOnMissingOrMalformedPaths() throws Exception {
        ISWbemServices s = services();
        // Enumerating an unknown class gives InvalidClass while Get of it gives NotFound. An
        // unterminated quoted key makes the path malformed.
        assertFails(WbemErrorEnum.wbemErrInvalidClass, () -> s.InstancesOf("Win32_NoSuchClass", 0, null));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> s.Get("Win32_NoSuchClass", 0, null));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> s.Get("Win32_NetworkAdapter.DeviceID=\"none\"", 0, null));
        assertFails(WbemErrorEnum.wbemErrInvalidObjectPath, () -> s.Get("Win32_NetworkAdapter.DeviceID=\"4", 0, null));
    }

    @Test
    public void lastErrorDescribesTheFailedCall() throws Exception {
        // The failure is caught so that the last-error object created next can describe this call.
        try {
            services().Get("Win32_NetworkAdapter.DeviceID=\"none\"", 0, null);
        } catch (COMException expected) {
            // kept for SWbemLastError
        }
        // Created by ProgID right after the failure, it should expose that call's operation, path
        // argument, provider, status and a description naming the error.
        ISWbemLastError error = new ISWbemLastError(SWbemLastError.progID);
        ISWbemPropertySet props = error.getProperties_();
        assertEquals("Get", props.Item("Operation", 0).getValue());
        assertEquals("Win32_NetworkAdapter.DeviceID=\"none\"", props.Item("ParameterInfo", 0).getValue());
        assertEquals("WinMgmt", props.Item("ProviderName", 0).getValue());
        assertEquals(WbemErrorEnum.wbemErrNotFound, props.Item("StatusCode", 0).getValue());
        assertTrue(((String) props.Item("Description", 0).getValue()).contains("NotFound"));
        assertEquals("__ExtendedStatus", error.getPath_()._getClass());
        // A second creation, by class ID, fails NotFound, so the test expects the last error to be
        // readable only once.
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> new ISWbemLastError(SWbemLastError.clsID));
    }
}
