// Tests of methods, associations and the refresher through the EvraRex proxies.
package EvraRex;

import static EvraRex.ConnectTest.assertFails;
import static EvraRex.ConnectTest.names;
import static EvraRex.ConnectTest.objects;
import static EvraRex.ConnectTest.services;
import static EvraRex.ConnectTest.value;
import static EvraRex.DefineAndQueryTest.defineClass;
import static EvraRex.DefineAndQueryTest.root;
import static EvraRex.DefineAndQueryTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.compose.oleja.COMException;
import com.compose.oleja.IUnknown;
import com.compose.oleja.ObjectRef;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MethodsAssociationsTest {
    /**
     * Returns each object's value of the property, in the set's order, or its class name when
     * property is null. Comparing the resulting lists therefore checks both content and order.
     */
    static List<Object> values(ISWbemObjectSet set, String property) throws COMException {
        List<Object> found = new ArrayList<Object>();
        for (ISWbemObject o : objects(set)) {
            found.add(property == null ? o.getPath_()._getClass() : value(o, property));
        }
        return found;
    }

    @Test
    public void setDnsDomainRunsOnEachAdapter() throws Exception {
        ISWbemServices s = services();
        ISWbemMethodSet methods = s.Get("Win32_NetworkAdapterConfiguration", 0, null).getMethods_();
        // The class exposes exactly one method, SetDNSDomain, declared on the class itself. Its
        // only input is DNSDomain, and its output object has the class __PARAMETERS.
        assertEquals(1, methods.getCount());
        ISWbemMethod method = new ISWbemMethod((IUnknown) methods.get_NewEnum().nextElement());
        assertEquals("SetDNSDomain", method.getName());
        assertEquals("Win32_NetworkAdapterConfiguration", method.getOrigin());
        assertEquals("[DNSDomain]", names(method.getInParameters().getProperties_().get_NewEnum()).toString());
        assertEquals("__PARAMETERS", method.getOutParameters().getPath_()._getClass());
        // The in qualifier must be local to the parameter, not inherited.
        assertTrue(method.getInParameters().getProperties_().Item("DNSDomain", 0).getQualifiers_().Item("in", 0).getIsLocal());

        List<ISWbemObject> configs = objects(s.InstancesOf("Win32_NetworkAdapterConfiguration", 0, null));
        // At least two instances are needed so both ways of calling run below: the first instance
        // goes through the services with its full path, and the rest use ExecMethod_ on the
        // object.
        assertTrue(configs.size() > 1);
        for (int i = 0; i < configs.size(); i++) {
            ISWbemObject config = configs.get(i);
            // SpawnInstance_ gives a new input object for each call. Each instance gets its own
            // domain, for example net0.example for index 0, so a call that hits the wrong instance
            // shows up.
            ISWbemObject in = config.getMethods_().Item("SetDNSDomain", 0).getInParameters().SpawnInstance_(0);
            in.getProperties_().Item("DNSDomain", 0).setValue(new ObjectRef("net" + i + ".example"));
            ISWbemObject out = i == 0 ? s.ExecMethod(config.getPath_().getPath(), "SetDNSDomain", in, 0, null)
                    : config.ExecMethod_("SetDNSDomain", in, 0, null);
            assertEquals(0, value(out, "ReturnValue"));
        }
        // Each instance is read again by its relative path rather than taken from configs, which
        // holds copies read before the calls.
        for (int i = 0; i < configs.size(); i++) {
            assertEquals("net" + i + ".example", value(s.Get(configs.get(i).getPath_().getRelPath(), 0, null), "DNSDomain"));
        }
        String path = configs.get(0).getPath_().getPath();
        // An unknown method name fails as wbemErrInvalidMethod. An instance that does not exist
        // (Index 99999) and a class path without a key both fail as wbemErrNotFound, even with no
        // input object.
        assertFails(WbemErrorEnum.wbemErrInvalidMethod, () -> s.ExecMethod(path, "Reboot", null, 0, null));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> s.ExecMethod("Win32_NetworkAdapterConfiguration.Index=99999", "SetDNSDomain", null, 0, null));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> s.ExecMethod("Win32_NetworkAdapterConfiguration", "SetDNSDomain", null, 0, null));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> methods.Item("Reboot", 0));
    }

    @Test
    public void parameterObjectsAreCopiesForEachCaller() throws Exception {
        ISWbemServices s = services();
        List<ISWbemObject> configs = objects(s.InstancesOf("Win32_NetworkAdapterConfiguration", 0, null));
        // Writing into the in-parameters read from one instance's method must not leak. The
        // class's in-parameters and a newly spawned input from a second instance must both still
        // have a null DNSDomain.
        configs.get(0).getMethods_().Item("SetDNSDomain", 0).getInParameters().getProperties_().Item("DNSDomain", 0)
                .setValue(new ObjectRef("leak.example"));
        assertNull(value(s.Get("Win32_NetworkAdapterConfiguration", 0, null).getMethods_().Item("SetDNSDomain", 0)
                .getInParameters(), "DNSDomain"));
        assertNull(value(configs.get(1).getMethods_().Item("SetDNSDomain", 0).getInParameters().SpawnInstance_(0), "DNSDomain"));
    }

    @Test
    public void associationsJoinAdaptersAndCallerDefinedObjects() throws Exception {
        ISWbemServices s = services();
        // For each adapter, the unfiltered associators must be the configurations with the same
        // Index, in the order the WQL query returns them. Its first reference must be a
        // Win32_NetworkAdapterSetting, and walking back from the first configuration with role
        // Setting and result role Element must reach the same adapter.
        for (ISWbemObject adapter : objects(s.InstancesOf("Win32_NetworkAdapter", 0, null))) {
            String path = adapter.getPath_().getPath();
            ISWbemObjectSet configs = s.AssociatorsOf(path, null, null, null, null, false, false, null, null, 0, null);
            assertEquals(values(s.ExecQuery("SELECT * FROM Win32_NetworkAdapterConfiguration WHERE Index = "
                    + value(adapter, "Index"), "WQL", 0, null), "Index"), values(configs, "Index"));
            ISWbemObject setting = objects(s.ReferencesTo(path, null, null, false, false, null, 0, null)).get(0);
            assertEquals("Win32_NetworkAdapterSetting", setting.getPath_()._getClass());
            assertEquals(value(adapter, "Name"), value(objects(objects(configs).get(0).Associators_(
                    "Win32_NetworkAdapterSetting", "CIM_NetworkAdapter", "Element", "Setting", false, false, null, null, 0, null)).get(0), "Name"));
        }

        // Node_Link is an association class with two key references, Parent and Child. Its
        // association qualifier is what the required-qualifier filters below test against.
        defineClass("Node_Item");
        ISWbemObject link = root.Get("", 0, null);
        link.getPath_().setClass("Node_Link");
        link.getQualifiers_().Add("association", new ObjectRef(true), true, true, true, 0);
        link.getProperties_().Add("Parent", WbemCimtypeEnum.wbemCimtypeReference, false, 0).getQualifiers_().Add("key", new ObjectRef(true), true, true, false, 0);
        link.getProperties_().Add("Child", WbemCimtypeEnum.wbemCimtypeReference, false, 0).getQualifiers_().Add("key", new ObjectRef(true), true, true, false, 0);
        link.Put_(0, null);
        // a is stored as Parent by its full path, and b and c as Child by their relative paths, so
        // both forms of path must resolve.
        String a = store("Node_Item", "a", 1).getPath();
        for (String child : new String[]{"b", "c"}) {
            ISWbemObject l = root.Get("Node_Link", 0, null).SpawnInstance_(0);
            l.getProperties_().Item("Parent", 0).setValue(new ObjectRef(a));
            l.getProperties_().Item("Child", 0).setValue(new ObjectRef(store("Node_Item", child, 2).getRelPath()));
            l.Put_(0, null);
        }
        // A key is matched regardless of case, so A finds a. The results come in the order the
        // links were stored.
        assertEquals("[b, c]", values(root.AssociatorsOf("Node_Item.Name=\"A\"", null, null, null, null, false, false, null, null, 0, null), "Name").toString());
        // After the path, the arguments are association class, result class, result role, role,
        // classes only, schema only, required association qualifier and required qualifier. a is
        // always Parent, so the next two calls give nothing. The four after that also give
        // nothing: an association class that is not Node_Link, a result class of Node_Link, a
        // qualifier the link lacks, and one the items lack.
        assertEquals("[b, c]", values(root.AssociatorsOf(a, "Node_Link", "Node_Item", "Child", "Parent", false, false, "association", "description", 0, null), "Name").toString());
        assertEquals("[]", values(root.AssociatorsOf(a, null, null, null, "Child", false, false, null, null, 0, null), "Name").toString());
        assertEquals("[]", values(root.AssociatorsOf(a, null, null, "Parent", null, false, false, null, null, 0, null), "Name").toString());
        assertEquals("[]", values(root.AssociatorsOf(a, "Query_Item", null, null, null, false, false, null, null, 0, null), "Name").toString());
        assertEquals("[]", values(root.AssociatorsOf(a, null, "Node_Link", null, null, false, false, null, null, 0, null), "Name").toString());
        assertEquals("[]", values(root.AssociatorsOf(a, null, null, null, null, false, false, "dynamic", null, 0, null), "Name").toString());
        assertEquals("[]", values(root.AssociatorsOf(a, null, null, null, null, false, false, null, "association", 0, null), "Name").toString());
        // With classes only, b and c collapse into a single class entry.
        assertEquals("[Node_Item]", values(root.AssociatorsOf(a, null, null, null, null, true, false, null, null, 0, null), null).toString());
        // Walking from c goes the other way along the link and gives a.
        assertEquals("[a]", values(root.Get("Node_Item.Name='c'", 0, null).Associators_(null, null, null, null, false, false, null, null, 0, null), "Name").toString());

        // ReferencesTo takes result class, role, classes only, schema only and required qualifier,
        // in that order. a is Parent in both links and never Child.
        assertEquals(2, root.ReferencesTo(a, "Node_Link", "Parent", false, false, "association", 0, null).getCount());
        assertEquals(0, root.ReferencesTo(a, null, "Child", false, false, null, 0, null).getCount());
        assertEquals(0, root.ReferencesTo(a, null, null, false, false, "abstract", 0, null).getCount());
        assertEquals("[Node_Link]", values(root.ReferencesTo(a, null, null, true, false, null, 0, null), null).toString());
        // b is Child in exactly one link.
        assertEquals(1, root.Get("Node_Item.Name='b'", 0, null).References_(null, null, false, false, null, 0, null).getCount());
        // A source object that does not exist fails with wbemErrNotFound instead of giving an
        // empty set.
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> root.AssociatorsOf("Node_Item.Name='z'", null, null, null, null, false, false, null, null, 0, null));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> root.ReferencesTo("Node_Item.Name='z'", null, null, false, false, null, 0, null));
    }

    @Test
    public void refresherReadsItsItemsAgain() throws Exception {
        defineClass("Refresh_Item");
        store("Refresh_Item", "first", 1);
        ISWbemRefresher refresher = new ISWbemRefresher(SWbemRefresher.progID);
        // AutoReconnect starts out true and can be switched off.
        assertTrue(refresher.getAutoReconnect());
        refresher.setAutoReconnect(false);
        assertFalse(refresher.getAutoReconnect());
        ISWbemRefreshableItem one = refresher.Add(root, "Refresh_Item.Name=\"first\"", 0, null);
        ISWbemRefreshableItem all = refresher.AddEnum(root, "Refresh_Item", 0, null);
        ISWbemRefreshableItem adapters = refresher.AddEnum(new ISWbemServicesEx(services()), "Win32_NetworkAdapter", 0, null);
        // Indexes count from 1 in the order items were added. An item for a single object is not a
        // set, while an enumeration item is.
        assertEquals("[1, 2, 3]", "[" + one.getIndex() + ", " + all.getIndex() + ", " + adapters.getIndex() + "]");
        assertFalse(one.getIsSet());
        assertTrue(all.getIsSet());
        assertEquals(3, refresher.getCount());
        // An item taken from the enumeration leads back to its refresher, where Item(2) is the
        // enumeration all.
        assertEquals(2, new ISWbemRefreshableItem((IUnknown) refresher.get_NewEnum().nextElement()).getRefresher().Item(2).getIndex());

        // Changes in the store do not reach the items until Refresh. Before it, first keeps Size 1
        // and the set has one member; after it, they show 10 and two members.
        store("Refresh_Item", "first", 10);
        store("Refresh_Item", "second", 20);
        assertEquals(1, value(new ISWbemObject(one._getObject()), "Size"));
        assertEquals(1, all.getObjectSet().getCount());
        refresher.Refresh(0);
        assertEquals(10, value(new ISWbemObject(one._getObject()), "Size"));
        assertEquals(2, all.getObjectSet().getCount());
        // The adapter enumeration, added through ISWbemServicesEx wrapping services(), must hold
        // as many objects as a direct query.
        assertEquals(services().InstancesOf("Win32_NetworkAdapter", 0, null).getCount(), adapters.getObjectSet().getCount());

        // Removing through the item and then by index 3 leaves only index 2. Indexes are not
        // renumbered, so Item(1) is not found.
        one.Remove(0);
        refresher.Remove(3, 0);
        assertEquals(1, refresher.getCount());
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> refresher.Item(1));
        // Adding fails at once for an instance that does not exist (wbemErrNotFound) and for an
        // unknown class (wbemErrInvalidClass).
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> refresher.Add(root, "Refresh_Item.Name=\"none\"", 0, null));
        assertFails(WbemErrorEnum.wbemErrInvalidClass, () -> refresher.AddEnum(root, "No_Class", 0, null));
        refresher.DeleteAll();
        assertEquals(0, refresher.getCount());
    }
}
