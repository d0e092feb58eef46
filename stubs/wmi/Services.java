// Part of the stand-in for the Windows WMI service: a connection to one namespace (SWbemServices, SWbemServicesEx) and the winmgmts: moniker.
package wmi;

import com.compose.oleja.COMException;

import java.util.ArrayList;
import java.util.List;

public class Services {
    final Namespace ns;
    private final Security security;

    Services(Namespace ns, Security security) {
        this.ns = ns;
        this.security = security;
    }

    static boolean local(String server) {
        return server == null || server.isEmpty() || server.equals(".") || server.equalsIgnoreCase("localhost")
                || server.equalsIgnoreCase(Cim.host());
    }

    static void checkLocal(String server, String operation) throws COMException {
        if (!local(server)) {
            throw Cim.fail(0x800706BA, operation, server);
        }
    }

    // winmgmts:[{security}!][\\server][namespace][:object path]
    public static Object bind(String moniker) throws COMException {
        String rest = moniker.substring(moniker.indexOf(':') + 1).trim();
        Security security = new Security();
        if (rest.startsWith("{")) {
            int close = rest.indexOf('}');
            if (close < 0) {
                throw Cim.fail(Cim.wbemErrInvalidSyntax, "Moniker", moniker);
            }
            security = Security.parse(rest.substring(1, close));
            rest = rest.substring(close + 1).trim();
            rest = rest.startsWith("!") ? rest.substring(1) : rest;
        }
        if (rest.startsWith("\\\\") || rest.startsWith("//")) {
            int end = 2;
            while (end < rest.length() && rest.charAt(end) != '\\' && rest.charAt(end) != '/') {
                end++;
            }
            checkLocal(rest.substring(2, end), "Moniker");
            rest = end < rest.length() ? rest.substring(end + 1) : "";
        }
        int colon = Path.outsideQuotes(rest, ':');
        String namespace = null;
        if (colon >= 0) {
            namespace = rest.substring(0, colon);
            rest = rest.substring(colon + 1);
        } else if (rest.matches("(?i)root([\\\\/].*)?")) {
            namespace = rest;
            rest = "";
        }
        Services services = new Services(Namespace.named(namespace, "Moniker"), security);
        return rest.isEmpty() ? services : services.Get(rest, 0, null);
    }

    public Security getSecurity_() {
        return security;
    }

    private <T extends WObject> T secured(T o) {
        o.security = security.copy();
        return o;
    }

    private Namespace target(Path p) throws COMException {
        return p.namespace == null ? ns : Namespace.named(p.namespace, "Get");
    }

    public WObject Get(String path, int flags, Object context) throws COMException {
        if (path == null || path.trim().isEmpty()) {
            return secured(new WObject(ns, true, null));
        }
        Path p = Path.parse(path, "Get");
        return secured(target(p).get(p, "Get"));
    }

    public ObjectSet InstancesOf(String className, int flags, Object context) throws COMException {
        return new ObjectSet(ns.instances(className, (flags & 1) == 0, "InstancesOf"), security);
    }

    public ObjectSet SubclassesOf(String superclass, int flags, Object context) throws COMException {
        return new ObjectSet(ns.subclasses(superclass, (flags & 1) == 0, "SubclassesOf"), security);
    }

    public void Delete(String path, int flags, Object context) throws COMException {
        Path p = Path.parse(path, "Delete");
        target(p).delete(p, "Delete");
    }

    public Path Put(WObject object, int flags, Object context) throws COMException {
        return object.Put_(flags, context);
    }

    public ObjectSet ExecQuery(String query, String language, int flags, Object context) throws COMException {
        if (language != null && !language.isEmpty() && !language.equalsIgnoreCase("WQL")) {
            throw Cim.fail(Cim.wbemErrInvalidQueryType, "ExecQuery", language);
        }
        Query q = Query.parse(query, "ExecQuery");
        WObject cls = ns.classDef(q.className);
        if (cls == null) {
            throw Cim.fail(Cim.wbemErrInvalidClass, "ExecQuery", q.className);
        }
        List<String> read = new ArrayList<String>(q.names);
        if (q.properties != null) {
            read.addAll(q.properties);
        }
        for (String name : read) {
            if (cls.prop(name) == null) {
                throw Cim.fail(Cim.wbemErrInvalidQuery, "ExecQuery", query);
            }
        }
        List<WObject> found = new ArrayList<WObject>();
        for (final WObject o : ns.instances(q.className, true, "ExecQuery")) {
            if (q.matches(o::value)) {
                for (Prop p : new ArrayList<Prop>(o.props)) {
                    if (q.properties != null && !p.isKey() && !q.properties.stream().anyMatch(p.name::equalsIgnoreCase)) {
                        o.props.remove(p);
                    }
                }
                found.add(o);
            }
        }
        return new ObjectSet(found, security);
    }

    public WObject ExecMethod(String path, String method, WObject in, int flags, Object context) throws COMException {
        Path p = Path.parse(path, "ExecMethod");
        return secured(target(p).execMethod(p, method, in, "ExecMethod"));
    }

    public ObjectSet AssociatorsOf(String path, String assocClass, String resultClass, String resultRole, String role,
            boolean classesOnly, boolean schemaOnly, String requiredAssocQualifier, String requiredQualifier, int flags,
            Object context) throws COMException {
        Path p = Path.parse(path, "AssociatorsOf");
        return new ObjectSet(target(p).associators(p, assocClass, resultClass, resultRole, role, classesOnly,
                requiredAssocQualifier, requiredQualifier, "AssociatorsOf"), security);
    }

    public ObjectSet ReferencesTo(String path, String resultClass, String role, boolean classesOnly, boolean schemaOnly,
            String requiredQualifier, int flags, Object context) throws COMException {
        Path p = Path.parse(path, "ReferencesTo");
        return new ObjectSet(target(p).referencesTo(p, resultClass, role, classesOnly, requiredQualifier, "ReferencesTo"), security);
    }
}
