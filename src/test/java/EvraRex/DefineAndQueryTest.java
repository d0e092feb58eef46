// Tests of WQL queries, defining classes, writing instances and object text through the EvraRex proxies.
package EvraRex;

import static EvraRex.ConnectTest.assertFails;
import static EvraRex.ConnectTest.objects;
import static EvraRex.ConnectTest.services;
import static EvraRex.ConnectTest.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.compose.oleja.COMException;
import com.compose.oleja.ObjectRef;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Tests defining classes, storing and querying instances, write rules and text formats in
 * root\default through one shared connection. defineClass writes a Name-keyed class with a
 * description qualifier and Size, Tags and Weight properties. store spawns and writes one instance
 * of such a class, and names runs a WQL query and collects the Name values in result order.
 * AsyncEventsTest reuses these helpers and the connection. Each test uses its own class name, and
 * only the first test deletes what it created. Implementing WbemCimtypeEnum lets the type
 * constants be used unqualified.
 */
public class DefineAndQueryTest implements WbemCimtypeEnum {
    /**
     * This is set once at class load and shared by all tests here and by AsyncEventsTest. A failed
     * connection shows up as ExceptionInInitializerError wrapping the IllegalStateException.
     */
    static final ISWbemServicesEx root = root();

    /**
     * A static field initialiser cannot throw checked exceptions, so COMException is wrapped.
     */
    static ISWbemServicesEx root() {
        try {
            return new ISWbemServicesEx("winmgmts:root\\default");
        } catch (COMException e) {
            throw new IllegalStateException(e);
        }
    }

    // Defines Name-keyed class with Size, Tags and Weight in root\\default.
    static ISWbemObject defineClass(String name) throws COMException {
        // An empty path yields a blank class, which is then named, filled and written with flags
        // 0.
        ISWbemObject cls = root.Get("", 0, null);
        cls.getPath_().setClass(name);
        // The booleans are propagates-to-subclass, propagates-to-instance and overridable. So
        // description reaches subclasses but not instances, and key reaches both and cannot be
        // overridden.
        cls.getQualifiers_().Add("description", new ObjectRef("for tests"), true, false, true, 0);
        ISWbemPropertySet props = cls.getProperties_();
        props.Add("Name", wbemCimtypeString, false, 0).getQualifiers_().Add("key", new ObjectRef(true), true, true, false, 0);
        props.Add("Size", wbemCimtypeUint32, false, 0);
        // The third argument marks Tags as the only array property.
        props.Add("Tags", wbemCimtypeString, true, 0);
        props.Add("Weight", wbemCimtypeSint64, false, 0);
        cls.Put_(0, null);
        return cls;
    }

    /**
     * Size is an Object so a test may pass a string: "12" is stored as the uint32 12. Storing the
     * same name again replaces the instance. Weight is never set.
     */
    static ISWbemObjectPath store(String className, String name, Object size, Object... tags) throws COMException {
        ISWbemObject o = root.Get(className, 0, null).SpawnInstance_(0);
        o.getProperties_().Item("Name", 0).setValue(new ObjectRef(name));
        o.getProperties_().Item("Size", 0).setValue(new ObjectRef(size));
        // No tags become null rather than an empty array, so such instances match Tags IS NULL.
        o.getProperties_().Item("Tags", 0).setValue(new ObjectRef(tags.length == 0 ? null : tags));
        return o.Put_(0, null);
    }

    static List<Object> names(String query) throws COMException {
        List<Object> found = new ArrayList<Object>();
        for (ISWbemObject o : objects(root.ExecQuery(query, "WQL", 0, null))) {
            found.add(value(o, "Name"));
        }
        return found;
    }

    @Test
    public void classesAreDefinedStoredQueriedChangedAndDeleted() throws Exception {
        defineClass("Shop_Item");
        // The derived class template gets its own name and an extra Level property, then is
        // written through the services Put.
        ISWbemObject special = root.Get("Shop_Item", 0, null).SpawnDerivedClass_(0);
        special.getPath_().setClass("Shop_Special");
        special.getProperties_().Add("Level", wbemCimtypeSint32, false, 0);
        root.Put(new ISWbemObjectEx(special), 0, null);
        ISWbemObject sub = root.Get("Shop_Special", 0, null);
        // Name, its key qualifier and the class description all reach the subclass because each
        // was added as propagating to subclasses.
        assertFalse(sub.getProperties_().Item("Name", 0).getIsLocal());
        assertTrue(sub.getProperties_().Item("Name", 0).getQualifiers_().Item("key", 0).getPropagatesToInstance());
        assertEquals("for tests", sub.getQualifiers_().Item("description", 0).getValue());

        // The string "12" becomes the uint32 Size, and the returned relative path quotes the key
        // in double quotes.
        assertEquals("Shop_Item.Name=\"apple\"", store("Shop_Item", "apple", "12", "red", "fruit").getRelPath());
        store("Shop_Item", "bread", 40);
        ISWbemObject pear = sub.SpawnInstance_(0);
        pear.getProperties_().Item("Name", 0).setValue(new ObjectRef("pear"));
        pear.getProperties_().Item("Level", 0).setValue(new ObjectRef(2));
        // Put_ through the ObjectEx wrapper returns a full path beginning with two backslashes.
        assertEquals("\\\\", new ISWbemObjectEx(pear).Put_(0, null).getPath().substring(0, 2));

        // Enumeration is deep, so pear from Shop_Special counts: apple, bread and pear make 3.
        // pear has no Size, so only apple and bread pass Size >= 12.
        assertEquals(3, root.InstancesOf("Shop_Item", 0, null).getCount());
        assertEquals("[apple, bread]", names("SELECT * FROM Shop_Item WHERE Size >= 12").toString());
        // Key lookup ignores the value's case and accepts single quotes.
        ISWbemObject apple = root.Get("Shop_Item.Name='APPLE'", 0, null);
        assertEquals(12, value(apple, "Size"));
        assertArrayEquals(new Object[]{"red", "fruit"}, (Object[]) value(apple, "Tags"));

        // The clone is independent, so setting apple's Size to 5 makes the two differ.
        ISWbemObject copy = apple.Clone_();
        apple.getProperties_().Item("Size", 0).setValue(new ObjectRef(5));
        assertFalse(apple.CompareTo_(copy, 0));
        apple.Put_(1, null);
        ISWbemObjectEx stale = new ISWbemObjectEx(copy);
        // Refresh_ reloads the copy after apple's update-only write, giving Size 5, so the two
        // match again.
        stale.Refresh_(0, null);
        assertEquals(5, value(new ISWbemObject(stale), "Size"));
        assertTrue(apple.CompareTo_(stale, 0));
        // Keywords, class and property names ignore case, and with apple at 5 only bread is above
        // 10.
        assertEquals("[bread]", names("select name from shop_item where SIZE > 10").toString());

        root.Delete("Shop_Item.Name=\"bread\"", 0, null);
        apple.Delete_(0, null);
        assertEquals("[pear]", names("SELECT * FROM Shop_Item").toString());
        // Once apple is deleted, refreshing its stale copy fails.
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> stale.Refresh_(0, null));
        // Deleting the parent class also removes Shop_Special and pear, and a second delete finds
        // nothing.
        root.Delete("Shop_Item", 0, null);
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> root.Get("Shop_Special.Name=\"pear\"", 0, null));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> root.Get("Shop_Special", 0, null));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> root.Delete("Shop_Item", 0, null));
    }

    @Test
    public void queriesCompareMatchAndProject() throws Exception {
        defineClass("Query_Item");
        store("Query_Item", "Alpha", 1, "x");
        store("Query_Item", "beta", 20);
        store("Query_Item", "Gamma", 300, "y", "z");
        // String comparison ignores case, so 'BETA' matches beta.
        assertEquals("[beta]", names("SELECT * FROM Query_Item WHERE Name = 'BETA'").toString());
        assertEquals("[Alpha, Gamma]", names("SELECT * FROM Query_Item WHERE Size <> 20").toString());
        // <> and != both mean inequality.
        assertEquals("[Alpha, beta]", names("SELECT * FROM Query_Item WHERE Size < 300 AND Size != 2").toString());
        // _ matches one character and % any run, ignoring case, so '_a%' matches Gamma and 'B%'
        // matches beta, while Alpha matches neither.
        assertEquals("[beta, Gamma]", names("select * from Query_Item where name like '_a%' or name like 'B%'").toString());
        assertEquals("[beta]", names("SELECT * FROM Query_Item WHERE Tags IS NULL").toString());
        assertEquals("[Alpha, Gamma]", names("SELECT * FROM Query_Item WHERE Tags IS NOT NULL").toString());
        // Alpha (Size 1) is the only row that fails both Size > 1 and the name test, and
        // double-quoted strings are accepted.
        assertEquals("[Alpha]", names("SELECT * FROM Query_Item WHERE NOT (Size > 1 OR Name = \"beta\")").toString());
        // Every adapter has a DeviceID, so the filtered deep query on the abstract parent finds
        // all of them; a null query language is accepted here and "wql" below.
        assertEquals(objects(services().InstancesOf("Win32_NetworkAdapter", 0, null)).size(), objects(services().ExecQuery(
                "SELECT * FROM CIM_NetworkAdapter WHERE DeviceID IS NOT NULL", null, 0, null)).size());
        // A contradictory condition returns an empty set rather than failing.
        assertEquals(0, services().ExecQuery("SELECT * FROM Win32_NetworkAdapter WHERE NetEnabled = TRUE AND NetEnabled = FALSE",
                "wql", 0, null).getCount());

        // Projecting Size still returns the key Name, so the object has two properties.
        ISWbemObject projected = objects(root.ExecQuery("SELECT Size FROM Query_Item WHERE Size = 300", "WQL", 0, null)).get(0);
        assertEquals(2, projected.getProperties_().getCount());
        assertEquals("Gamma", value(projected, "Name"));

        // Only WQL is accepted. A missing select list, an unknown operator and an unknown property
        // are invalid queries, and an unknown class is InvalidClass.
        assertFails(WbemErrorEnum.wbemErrInvalidQueryType, () -> root.ExecQuery("SELECT * FROM Query_Item", "SQL", 0, null));
        assertFails(WbemErrorEnum.wbemErrInvalidQuery, () -> root.ExecQuery("SELECT FROM Query_Item", "WQL", 0, null));
        assertFails(WbemErrorEnum.wbemErrInvalidQuery, () -> root.ExecQuery("SELECT * FROM Query_Item WHERE Size ~ 3", "WQL", 0, null));
        assertFails(WbemErrorEnum.wbemErrInvalidQuery, () -> root.ExecQuery("SELECT Colour FROM Query_Item", "WQL", 0, null));
        assertFails(WbemErrorEnum.wbemErrInvalidClass, () -> root.ExecQuery("SELECT * FROM No_Class", "WQL", 0, null));
    }

    @Test
    public void writesFollowTheFlagsTypesAndReadOnlySchema() throws Exception {
        ISWbemObject cls = defineClass("Rule_Item");
        store("Rule_Item", "one", 1);
        // Flag 2 only creates, so writing an existing instance or class fails AlreadyExists.
        assertFails(WbemErrorEnum.wbemErrAlreadyExists, () -> root.Get("Rule_Item.Name=\"one\"", 0, null).Put_(2, null));
        assertFails(WbemErrorEnum.wbemErrAlreadyExists, () -> cls.Put_(2, null));
        ISWbemObject two = cls.SpawnInstance_(0);
        // An instance cannot be written until its key Name is set.
        assertFails(WbemErrorEnum.wbemErrIllegalNull, () -> two.Put_(0, null));
        two.getProperties_().Item("Name", 0).setValue(new ObjectRef("two"));
        // Flag 1 only updates, so the new instance two is not found.
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> two.Put_(1, null));
        // A blank class with no name cannot be written.
        assertFails(WbemErrorEnum.wbemErrInvalidClass, () -> root.Get("", 0, null).Put_(0, null));

        ISWbemPropertySet props = two.getProperties_();
        // Weight is sint64, and the value 12 reads back as the string "12".
        props.Item("Weight", 0).setValue(new ObjectRef(12));
        assertEquals("12", props.Item("Weight", 0).getValue());
        // setValue checks the type before any write: a non-numeric string for uint32 and a scalar
        // for an array both fail.
        assertFails(WbemErrorEnum.wbemErrTypeMismatch, () -> props.Item("Size", 0).setValue(new ObjectRef("many")));
        assertFails(WbemErrorEnum.wbemErrTypeMismatch, () -> props.Item("Tags", 0).setValue(new ObjectRef("not an array")));
        // Removing an absent property or qualifier fails NotFound.
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> cls.getProperties_().Remove("Colour", 0));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> cls.getQualifiers_().Remove("abstract", 0));
        // After Weight is removed and description is made to propagate to instances, the class is
        // updated with flag 1. New instances then have three properties, a null Size and the
        // qualifier.
        cls.getProperties_().Remove("Weight", 0);
        ISWbemQualifier description = cls.getQualifiers_().Item("description", 0);
        description.setPropagatesToInstance(true);
        cls.Put_(1, null);
        ISWbemObject fresh = root.Get("Rule_Item", 0, null).SpawnInstance_(0);
        assertNull(fresh.getProperties_().Item("Size", 0).getValue());
        assertEquals(3, fresh.getProperties_().getCount());
        assertTrue(fresh.getQualifiers_().Item("description", 0).getPropagatesToInstance());

        ISWbemServices cimv2 = services();
        ISWbemObject adapter = objects(cimv2.InstancesOf("Win32_NetworkAdapter", 0, null)).get(0);
        // Writes and deletes on cimv2 adapter instances and on their class fail
        // ProviderNotCapable.
        assertFails(WbemErrorEnum.wbemErrProviderNotCapable, () -> adapter.Put_(0, null));
        assertFails(WbemErrorEnum.wbemErrProviderNotCapable, () -> adapter.Delete_(0, null));
        assertFails(WbemErrorEnum.wbemErrProviderNotCapable, () -> cimv2.Delete("Win32_NetworkAdapter", 0, null));
    }

    @Test
    public void objectsGiveMofAndXmlText() throws Exception {
        defineClass("Text_Item");
        store("Text_Item", "say \"hi\"", 3, "a", "b");
        // The key holds double quotes, which the path escapes with backslashes inside single
        // quotes.
        ISWbemObject item = root.Get("Text_Item.Name='say \\\"hi\\\"'", 0, null);
        // Instance text lists only properties that have values, so the never-set Weight appears
        // only in the class text.
        assertEquals("instance of Text_Item\n{\n\tName = \"say \\\"hi\\\"\";\n\tSize = 3;\n\tTags = {\"a\", \"b\"};\n};\n",
                item.GetObjectText_(0));
        assertEquals("[description(\"for tests\")]\nclass Text_Item\n{\n\t[key] string Name;\n\tuint32 Size;\n\tstring Tags[];\n"
                + "\tsint64 Weight;\n};\n", root.Get("Text_Item", 0, null).GetObjectText_(0));

        ISWbemObjectEx ex = new ISWbemObjectEx(item);
        // This format escapes quotes as &quot; and writes Tags as a PROPERTY.ARRAY of VALUE
        // elements.
        String xml = ex.GetText_(WbemObjectTextFormatEnum.wbemObjectTextFormatCIMDTD20, 0, null);
        assertTrue(xml, xml.startsWith("<INSTANCE CLASSNAME=\"Text_Item\"><PROPERTY NAME=\"Name\" TYPE=\"string\"><VALUE>say &quot;hi&quot;</VALUE>"));
        assertTrue(xml, xml.contains("<PROPERTY.ARRAY NAME=\"Tags\" TYPE=\"string\"><VALUE.ARRAY><VALUE>a</VALUE><VALUE>b</VALUE></VALUE.ARRAY>"));
        ISWbemObjectEx copy = new ISWbemObjectEx(root.Get("Text_Item", 0, null).SpawnInstance_(0));
        // XML from the CIM format is read back with the WMI format value, and the copy must equal
        // the original.
        copy.SetFromText_(xml, WbemObjectTextFormatEnum.wbemObjectTextFormatWMIDTD20, 0, null);
        assertTrue(item.CompareTo_(copy, 0));
        assertTrue(new ISWbemObjectEx(root.Get("Text_Item", 0, null)).GetText_(WbemObjectTextFormatEnum.wbemObjectTextFormatWMIDTD20, 0, null).startsWith("<CLASS NAME=\"Text_Item\">"));

        // Format 3 is rejected with InvalidParameter, and truncated XML fails with InvalidSyntax.
        assertFails(WbemErrorEnum.wbemErrInvalidParameter, () -> ex.GetText_(3, 0, null));
        assertFails(WbemErrorEnum.wbemErrInvalidSyntax, () -> copy.SetFromText_("<INSTANCE", WbemObjectTextFormatEnum.wbemObjectTextFormatCIMDTD20, 0, null));
    }

    @Test
    public void instanceTextMakesAnEmptyObjectThatInstance() throws Exception {
        defineClass("Book_Item");
        store("Book_Item", "978-1", 7);
        String xml = new ISWbemObjectEx(root.Get("Book_Item.Name=\"978-1\"", 0, null)).GetText_(WbemObjectTextFormatEnum.wbemObjectTextFormatCIMDTD20, 0, null);
        // The blank object from an empty path takes its class and key from the XML and becomes a
        // Book_Item instance.
        ISWbemObjectEx blank = new ISWbemObjectEx(root.Get("", 0, null));
        blank.SetFromText_(xml, WbemObjectTextFormatEnum.wbemObjectTextFormatCIMDTD20, 0, null);
        ISWbemObject book = new ISWbemObject(blank);
        assertEquals("Book_Item.Name=\"978-1\"", book.getPath_().getRelPath());
        assertTrue(book.GetObjectText_(0).startsWith("instance of Book_Item\n"));
        // The update-only write succeeds because the instance already exists, and the class
        // qualifier is unchanged.
        book.Put_(1, null);
        assertEquals("for tests", root.Get("Book_Item", 0, null).getQualifiers_().Item("description", 0).getValue());
    }

    @Test
    public void removingAnInstancePropertyRestoresTheClassDefault() throws Exception {
        ISWbemObject cls = defineClass("Default_Item");
        // A value set on the class becomes the default for Size.
        cls.getProperties_().Item("Size", 0).setValue(new ObjectRef(9));
        cls.Put_(1, null);
        store("Default_Item", "one", 40);
        ISWbemObject one = root.Get("Default_Item.Name=\"one\"", 0, null);
        // Removing Size from an instance keeps the property: there are still 4 properties, and
        // Size reads the class default 9 instead of the stored 40.
        one.getProperties_().Remove("Size", 0);
        assertEquals(4, one.getProperties_().getCount());
        assertEquals(9, value(one, "Size"));
    }

    @Test
    public void comparisonCountsQualifiersUnlessIgnored() throws Exception {
        ISWbemObject cls = defineClass("Compare_Item");
        // One clone gets a note qualifier on the class and the other on Size. With flags 0 both
        // differ from the original, and flag 1 makes the comparison ignore qualifiers so both
        // match.
        ISWbemObject marked = cls.Clone_();
        marked.getQualifiers_().Add("note", new ObjectRef("x"), true, true, true, 0);
        ISWbemObject markedProperty = cls.Clone_();
        markedProperty.getProperties_().Item("Size", 0).getQualifiers_().Add("note", new ObjectRef("x"), true, true, true, 0);
        assertFalse(cls.CompareTo_(marked, 0));
        assertFalse(cls.CompareTo_(markedProperty, 0));
        assertTrue(cls.CompareTo_(marked, 1));
        assertTrue(cls.CompareTo_(markedProperty, 1));
    }
}
