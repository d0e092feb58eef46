// Part of the stand-in for the Windows WMI service: a class or an instance (SWbemObject, SWbemObjectEx, SWbemLastError).
package wmi;

import com.compose.oleja.COMException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WObject {
    Namespace ns;
    boolean isClass;
    // Part of the read-only schema of root\cimv2.
    boolean schema;
    String className;
    List<String> derivation = new ArrayList<String>();
    List<Prop> props = new ArrayList<Prop>();
    List<Qual> quals = new ArrayList<Qual>();
    List<Method> methods = new ArrayList<Method>();
    Security security = new Security();

    WObject(Namespace ns, boolean isClass, String className) {
        this.ns = ns;
        this.isClass = isClass;
        this.className = className;
    }

    Prop prop(String name) {
        for (Prop p : props) {
            if (p.name.equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    Object value(String name) {
        return prop(name) == null ? null : prop(name).value;
    }

    // A new object of this shape: a subclass (inherit), an instance, or a plain copy.
    private WObject copy(boolean asClass, boolean inherit) {
        boolean toInstance = isClass && !asClass;
        WObject o = new WObject(ns, asClass, inherit ? null : className);
        o.schema = schema && !inherit && !toInstance;
        o.derivation.addAll(derivation);
        if (inherit) {
            o.derivation.add(0, className);
        }
        for (Prop p : props) {
            o.props.add(p.copy(o, inherit, toInstance));
        }
        o.quals = Qual.propagate(quals, inherit, toInstance);
        o.methods.addAll(methods);
        o.security = security.copy();
        return o;
    }

    Path path() {
        Path p = new Path();
        p.server = Cim.host();
        p.namespace = ns == null ? null : ns.name;
        p.className = className;
        if (!isClass) {
            for (Prop prop : props) {
                if (prop.isKey()) {
                    p.keys.Add(prop.name, prop.value, 0);
                }
            }
            p.singleton = p.keys.items.isEmpty();
        }
        return p;
    }

    String key() {
        return path().key(ns.name);
    }

    public PropertySet getProperties_() {
        return new PropertySet(this, props);
    }

    public QualifierSet getQualifiers_() {
        return new QualifierSet(quals);
    }

    public MethodSet getMethods_() {
        return new MethodSet(methods);
    }

    public Object getDerivation_() {
        return derivation.toArray();
    }

    public Path getPath_() {
        Path p = path();
        p.owner = isClass ? this : null;
        p.security = security;
        return p;
    }

    public Security getSecurity_() {
        return security;
    }

    public PropertySet getSystemProperties_() {
        Path p = path();
        List<Prop> system = new ArrayList<Prop>();
        Object[][] values = {
            {"__GENUS", Cim.wbemCimtypeSint32, isClass ? 1 : 2},
            {"__CLASS", Cim.wbemCimtypeString, className},
            {"__SUPERCLASS", Cim.wbemCimtypeString, derivation.isEmpty() ? null : derivation.get(0)},
            {"__DYNASTY", Cim.wbemCimtypeString, derivation.isEmpty() ? className : derivation.get(derivation.size() - 1)},
            {"__RELPATH", Cim.wbemCimtypeString, className == null ? null : p.getRelPath()},
            {"__PROPERTY_COUNT", Cim.wbemCimtypeSint32, props.size()},
            {"__DERIVATION", Cim.wbemCimtypeString, derivation.toArray()},
            {"__SERVER", Cim.wbemCimtypeString, p.server},
            {"__NAMESPACE", Cim.wbemCimtypeString, p.namespace},
            {"__PATH", Cim.wbemCimtypeString, className == null ? null : p.getPath()},
        };
        for (Object[] v : values) {
            Prop prop = new Prop((String) v[0], (Integer) v[1], v[2] instanceof Object[], v[2]);
            prop.owner = this;
            system.add(prop);
        }
        return new PropertySet(null, system);
    }

    public ObjectSet Instances_(int flags, Object context) throws COMException {
        // The context argument is ignored here and in the other calls that take one, while WMI
        // hands it on to the provider.
        return new ObjectSet(ns.instances(className, (flags & 1) == 0, "Instances_"), security);
    }

    public ObjectSet Subclasses_(int flags, Object context) throws COMException {
        return new ObjectSet(ns.subclasses(className, (flags & 1) == 0, "Subclasses_"), security);
    }

    public WObject Clone_() {
        return copy(isClass, false);
    }

    public WObject SpawnInstance_(int flags) {
        return copy(false, false);
    }

    public WObject SpawnDerivedClass_(int flags) {
        return copy(true, true);
    }

    // Flag 1 (wbemComparisonFlagIgnoreQualifiers) leaves the qualifiers out.
    public boolean CompareTo_(WObject other, int flags) {
        // Only bit 1 is read, so WMI's other comparison flags have no effect, such as 2 to ignore
        // the object source or 16 to ignore case, and the class name is always matched without
        // regard to case.
        boolean withQuals = (flags & 1) == 0;
        if (other.isClass != isClass || !String.valueOf(other.className).equalsIgnoreCase(String.valueOf(className))
                || other.props.size() != props.size() || withQuals && !sameQuals(quals, other.quals)) {
            return false;
        }
        for (Prop p : props) {
            Prop q = other.prop(p.name);
            if (q == null || !Objects.deepEquals(p.value, q.value)
                    || withQuals && !sameQuals(p.quals, q.quals)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameQuals(List<Qual> a, List<Qual> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (Qual q : a) {
            Qual r = Qual.find(b, q.name);
            if (r == null || !Objects.deepEquals(q.value, r.value)) {
                return false;
            }
        }
        return true;
    }

    public Path Put_(int flags, Object context) throws COMException {
        return ns.put(this, flags);
    }

    public void Delete_(int flags, Object context) throws COMException {
        ns.delete(path(), "Delete_");
    }

    public void Refresh_(int flags, Object context) throws COMException {
        become(ns.get(path(), "Refresh_"));
    }

    // Takes on the other object's shape and values.
    void become(WObject o) {
        isClass = o.isClass;
        schema = o.schema;
        className = o.className;
        derivation = o.derivation;
        props = o.props;
        quals = o.quals;
        methods = o.methods;
        for (Prop p : props) {
            p.owner = this;
        }
    }

    public String GetObjectText_(int flags) {
        return Text.mof(this);
    }

    public String GetText_(int format, int flags, Object context) throws COMException {
        Text.checkFormat(format, "GetText_");
        return Text.xml(this);
    }

    public void SetFromText_(String text, int format, int flags, Object context) throws COMException {
        Text.checkFormat(format, "SetFromText_");
        Text.read(this, text);
    }

    public WObject ExecMethod_(String method, WObject in, int flags, Object context) throws COMException {
        return ns.execMethod(path(), method, in, "ExecMethod_");
    }

    public ObjectSet Associators_(String assocClass, String resultClass, String resultRole, String role, boolean classesOnly,
            boolean schemaOnly, String requiredAssocQualifier, String requiredQualifier, int flags, Object context)
            throws COMException {
        // The schemaOnly argument is not passed on, so it has no effect here, while in WMI it
        // makes the query apply to the schema rather than to the data.
        return new ObjectSet(ns.associators(path(), assocClass, resultClass, resultRole, role, classesOnly,
                requiredAssocQualifier, requiredQualifier, "Associators_"), security);
    }

    public ObjectSet References_(String resultClass, String role, boolean classesOnly, boolean schemaOnly,
            String requiredQualifier, int flags, Object context) throws COMException {
        // As with Associators_, schemaOnly is dropped here, unlike in WMI.
        return new ObjectSet(ns.referencesTo(path(), resultClass, role, classesOnly, requiredQualifier, "References_"), security);
    }

    public void PutAsync_(Sink sink, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> Put_(flags, context));
    }

    public void DeleteAsync_(Sink sink, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> {
            Delete_(flags, context);
            return null;
        });
    }

    public void InstancesAsync_(Sink sink, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> Instances_(flags, context));
    }

    public void SubclassesAsync_(Sink sink, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> Subclasses_(flags, context));
    }

    public void AssociatorsAsync_(Sink sink, String assocClass, String resultClass, String resultRole, String role,
            boolean classesOnly, boolean schemaOnly, String requiredAssocQualifier, String requiredQualifier, int flags,
            Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> Associators_(assocClass, resultClass, resultRole, role, classesOnly,
                schemaOnly, requiredAssocQualifier, requiredQualifier, flags, context));
    }

    public void ReferencesAsync_(Sink sink, String resultClass, String role, boolean classesOnly, boolean schemaOnly,
            String requiredQualifier, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> References_(resultClass, role, classesOnly, schemaOnly, requiredQualifier,
                flags, context));
    }

    public void ExecMethodAsync_(Sink sink, String method, WObject in, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> ExecMethod_(method, in, flags, context));
    }
}
