// Part of the stand-in for the Windows WMI service: a namespace's classes and stored instances, in memory for the process.
package wmi;

import com.compose.oleja.COMException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class Namespace {
    private static final Map<String, Namespace> ALL = new LinkedHashMap<String, Namespace>();

    static {
        // Only these three namespaces exist, while a Windows machine has more, such as
        // root\subscription and root\wmi.
        new Namespace("root");
        new Namespace("root\\default");
        Schema.define(new Namespace("root\\cimv2"));
    }

    final String name;
    private final List<WObject> classes = new ArrayList<WObject>();
    private final Map<String, WObject> stored = new LinkedHashMap<String, WObject>();
    final List<EventSource> sources = new CopyOnWriteArrayList<EventSource>();

    private Namespace(String name) {
        this.name = name;
        ALL.put(name.toLowerCase(), this);
        // Every namespace gets just these system classes, while in WMI each namespace also holds
        // others, such as __Namespace and __SystemClass.
        define("__ExtendedStatus", null, "", "Description string", "Operation string", "ParameterInfo string",
                "ProviderName string", "StatusCode uint32");
        define("__PARAMETERS", null, "");
        define("__InstanceOperationEvent", null, "", "TargetInstance object");
        define("__InstanceCreationEvent", "__InstanceOperationEvent", "");
        define("__InstanceModificationEvent", "__InstanceOperationEvent", "", "PreviousInstance object");
        define("__InstanceDeletionEvent", "__InstanceOperationEvent", "");
    }

    static Namespace named(String name, String operation) throws COMException {
        Namespace ns = ALL.get((name == null || name.isEmpty() ? "root\\cimv2" : name.replace('/', '\\')).toLowerCase());
        if (ns == null) {
            throw Cim.fail(Cim.wbemErrInvalidNamespace, operation, name);
        }
        return ns;
    }

    // Defines a read-only class: qualifiers as names, properties as "Name type [qualifier]" (type[] for arrays, ref:Class for references).
    WObject define(String className, String superName, String qualifiers, String... properties) {
        WObject c = build(superName == null ? new WObject(this, true, null) : classDef(superName).SpawnDerivedClass_(0),
                className, qualifiers, properties);
        classes.add(c);
        return c;
    }

    static WObject build(WObject c, String className, String qualifiers, String... properties) {
        c.className = className;
        c.schema = true;
        for (String q : qualifiers.split(" ")) {
            if (!q.isEmpty()) {
                boolean propagates = !q.equals("abstract");
                c.quals.add(new Qual(q, Boolean.TRUE, propagates, propagates, true));
            }
        }
        for (String p : properties) {
            String[] parts = p.split(" ");
            boolean isArray = parts[1].endsWith("[]");
            int type = parts[1].startsWith("ref:") ? Cim.wbemCimtypeReference : Cim.typeCode(parts[1].replace("[]", ""));
            Prop prop = new Prop(parts[0], type, isArray, null);
            prop.owner = c;
            if (parts.length > 2) {
                prop.quals.add(new Qual(parts[2], Boolean.TRUE, true, true, false));
            }
            c.props.add(prop);
        }
        return c;
    }

    synchronized WObject classDef(String className) {
        for (WObject c : classes) {
            if (c.className.equalsIgnoreCase(className)) {
                return c;
            }
        }
        return null;
    }

    private WObject classOrFail(String className, String operation) throws COMException {
        WObject c = className == null ? null : classDef(className);
        if (c == null) {
            throw Cim.fail(Cim.wbemErrInvalidClass, operation, className);
        }
        return c;
    }

    synchronized List<WObject> subclasses(String superName, boolean deep, String operation) throws COMException {
        boolean top = superName == null || superName.isEmpty();
        if (!top) {
            classOrFail(superName, operation);
        }
        List<WObject> found = new ArrayList<WObject>();
        for (WObject c : classes) {
            boolean direct = top ? c.derivation.isEmpty() : !c.derivation.isEmpty() && c.derivation.get(0).equalsIgnoreCase(superName);
            if (direct || deep && (top || derives(c, superName))) {
                found.add(c.Clone_());
            }
        }
        return found;
    }

    static boolean derives(WObject o, String className) {
        for (String d : o.derivation) {
            if (d.equalsIgnoreCase(className)) {
                return true;
            }
        }
        return false;
    }

    // The instances of a class, with those of its subclasses when deep; schema classes read the machine now.
    synchronized List<WObject> instances(String className, boolean deep, String operation) throws COMException {
        WObject cls = classOrFail(className, operation);
        List<WObject> found = new ArrayList<WObject>();
        for (WObject c : classes) {
            if (c == cls || deep && derives(c, cls.className)) {
                if (c.schema) {
                    found.addAll(Schema.instances(c, operation));
                }
                for (WObject o : stored.values()) {
                    if (o.className.equalsIgnoreCase(c.className)) {
                        found.add(o.Clone_());
                    }
                }
            }
        }
        return found;
    }

    synchronized WObject get(Path path, String operation) throws COMException {
        if (path.getIsClass()) {
            WObject c = classDef(path.className);
            if (c == null) {
                throw Cim.fail(Cim.wbemErrNotFound, operation, path.getRelPath());
            }
            return c.Clone_();
        }
        if (path.className == null || classDef(path.className) == null) {
            throw Cim.fail(Cim.wbemErrNotFound, operation, path.getRelPath());
        }
        String wanted = path.keyPart();
        for (WObject o : instances(path.className, true, operation)) {
            if (o.path().keyPart().equals(wanted)) {
                return o;
            }
        }
        throw Cim.fail(Cim.wbemErrNotFound, operation, path.getRelPath());
    }

    // Stores a class or instance: flags 2 create only, 1 update only; the schema is read-only.
    synchronized Path put(WObject o, int flags) throws COMException {
        if (o.className == null) {
            throw Cim.fail(Cim.wbemErrInvalidClass, "Put_", null);
        }
        WObject cls = classDef(o.className);
        // Every write to a class from Schema fails, its class definition included, while in WMI a
        // provider may accept Put_ on the instances of its classes.
        if (cls != null && cls.schema) {
            throw Cim.fail(Cim.wbemErrProviderNotCapable, "Put_", o.className);
        }
        WObject old;
        if (o.isClass) {
            old = cls;
            if (!o.derivation.isEmpty() && classDef(o.derivation.get(0)) == null) {
                throw Cim.fail(Cim.wbemErrInvalidSuperclass, "Put_", o.derivation.get(0));
            }
        } else {
            if (cls == null) {
                throw Cim.fail(Cim.wbemErrInvalidClass, "Put_", o.className);
            }
            for (Prop p : o.props) {
                if (p.isKey() && p.value == null) {
                    throw Cim.fail(Cim.wbemErrIllegalNull, "Put_", p.name);
                }
            }
            old = stored.get(o.key());
        }
        Path path = o.path();
        if (old != null && (flags & 2) != 0) {
            throw Cim.fail(Cim.wbemErrAlreadyExists, "Put_", path.getRelPath());
        }
        if (old == null && (flags & 1) != 0) {
            throw Cim.fail(Cim.wbemErrNotFound, "Put_", path.getRelPath());
        }
        WObject copy = o.Clone_();
        if (o.isClass) {
            if (old != null) {
                classes.set(classes.indexOf(old), copy);
            } else {
                classes.add(copy);
            }
        } else {
            stored.put(o.key(), copy);
            EventSource.raise(this, old == null ? "__InstanceCreationEvent" : "__InstanceModificationEvent", copy, old);
        }
        return path;
    }

    // Removes an instance, or a class with its subclasses and their instances.
    synchronized void delete(Path path, String operation) throws COMException {
        WObject cls = path.className == null ? null : classDef(path.className);
        if (cls != null && cls.schema) {
            throw Cim.fail(Cim.wbemErrProviderNotCapable, operation, path.getRelPath());
        }
        if (cls != null && path.getIsClass()) {
            for (WObject c : new ArrayList<WObject>(classes)) {
                if (c == cls || derives(c, cls.className)) {
                    classes.remove(c);
                    for (WObject o : new ArrayList<WObject>(stored.values())) {
                        if (o.className.equalsIgnoreCase(c.className)) {
                            stored.remove(o.key());
                            EventSource.raise(this, "__InstanceDeletionEvent", o, null);
                        }
                    }
                }
            }
            return;
        }
        WObject old = cls == null ? null : stored.remove(path.key(name));
        if (old == null) {
            throw Cim.fail(Cim.wbemErrNotFound, operation, path.getRelPath());
        }
        EventSource.raise(this, "__InstanceDeletionEvent", old, null);
    }

    // Runs a method of the instance that the path names.
    synchronized WObject execMethod(Path path, String method, WObject in, String operation) throws COMException {
        // A class path fails as not found, so static methods that WMI runs on a class, such as
        // Win32_Process.Create, cannot run here.
        WObject target = path.getIsClass() ? null : get(path, operation);
        if (target == null) {
            throw Cim.fail(Cim.wbemErrNotFound, operation, path.getRelPath());
        }
        for (Method m : target.methods) {
            if (m.name.equalsIgnoreCase(method)) {
                return Schema.exec(target, m, in);
            }
        }
        throw Cim.fail(Cim.wbemErrInvalidMethod, operation, method);
    }

    // The association instances that refer to the object at path, each with the name of its reference to it.
    synchronized List<Object[]> references(Path path, String role, String operation) throws COMException {
        String source = get(path, operation).key();
        List<Object[]> found = new ArrayList<Object[]>();
        for (WObject c : classes) {
            Qual association = Qual.find(c.quals, "association");
            if (association == null || !Boolean.TRUE.equals(association.value)) {
                continue;
            }
            for (WObject link : instances(c.className, false, operation)) {
                for (Prop p : link.props) {
                    if (p.type == Cim.wbemCimtypeReference && p.value != null && (role == null || role.isEmpty() || p.name.equalsIgnoreCase(role))
                            && Path.parse((String) p.value, operation).key(name).equals(source)) {
                        found.add(new Object[]{link, p.name});
                    }
                }
            }
        }
        return found;
    }

    private static boolean passes(WObject o, String className, String qualifier) {
        return (className == null || className.isEmpty() || Query.isA(o, className))
                && (qualifier == null || qualifier.isEmpty() || Qual.find(o.ns.classDef(o.className).quals, qualifier) != null);
    }

    // The objects that association instances join to the object at path, or their classes.
    synchronized List<WObject> associators(Path path, String assocClass, String resultClass, String resultRole, String role,
            boolean classesOnly, String requiredAssocQualifier, String requiredQualifier, String operation) throws COMException {
        Map<String, WObject> found = new LinkedHashMap<String, WObject>();
        for (Object[] ref : references(path, role, operation)) {
            WObject link = (WObject) ref[0];
            if (!passes(link, assocClass, requiredAssocQualifier)) {
                continue;
            }
            for (Prop p : link.props) {
                if (p.type == Cim.wbemCimtypeReference && p.value != null && !p.name.equalsIgnoreCase((String) ref[1])
                        && (resultRole == null || resultRole.isEmpty() || p.name.equalsIgnoreCase(resultRole))) {
                    Path to = Path.parse((String) p.value, operation);
                    WObject target = (to.namespace == null ? this : named(to.namespace, operation)).get(to, operation);
                    if (passes(target, resultClass, requiredQualifier)) {
                        WObject result = classesOnly ? target.ns.classDef(target.className).Clone_() : target;
                        found.put(result.key(), result);
                    }
                }
            }
        }
        return new ArrayList<WObject>(found.values());
    }

    // The association instances that refer to the object at path, or their classes.
    synchronized List<WObject> referencesTo(Path path, String resultClass, String role, boolean classesOnly,
            String requiredQualifier, String operation) throws COMException {
        Map<String, WObject> found = new LinkedHashMap<String, WObject>();
        for (Object[] ref : references(path, role, operation)) {
            WObject link = (WObject) ref[0];
            if (passes(link, resultClass, requiredQualifier)) {
                WObject result = classesOnly ? classDef(link.className).Clone_() : link;
                found.put(result.key(), result);
            }
        }
        return new ArrayList<WObject>(found.values());
    }
}
