// Part of the stand-in for the Windows WMI service: a connection to one namespace (SWbemServices, SWbemServicesEx) and the winmgmts: moniker.
package wmi;

import com.compose.oleja.COMException;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a winmgmts: moniker to a local Namespace and forwards object, query, method and
 * association calls to it, copying this connection's Security onto the objects it returns; most
 * Async methods run their synchronous counterpart on a Sink thread.
 */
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
            // Any server other than this machine fails with 0x800706BA, whereas real WMI connects
            // to remote machines.
            throw Cim.fail(0x800706BA, operation, server);
        }
    }

    // winmgmts:[{security}][[locale=...]][!][\\server][namespace][:object path]
    public static Object bind(String moniker) throws COMException {
        Path prefix = new Path();
        String rest = prefix.readPrefix(moniker.substring(moniker.indexOf(':') + 1).trim(), moniker);
        if (rest.startsWith("\\\\") || rest.startsWith("//")) {
            int end = Path.firstSlash(rest, 2);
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
        Services services = new Services(Namespace.named(namespace, "Moniker"), prefix.security);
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

    /**
     * flags and context are ignored and the whole result is built before returning, unlike real
     * ExecQuery, where wbemFlagReturnImmediately returns before enumeration is complete.
     */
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
        // schemaOnly is accepted but never passed on, while the real call then returns only the
        // class definitions of the associated objects.
        return new ObjectSet(target(p).associators(p, assocClass, resultClass, resultRole, role, classesOnly,
                requiredAssocQualifier, requiredQualifier, "AssociatorsOf"), security);
    }

    public ObjectSet ReferencesTo(String path, String resultClass, String role, boolean classesOnly, boolean schemaOnly,
            String requiredQualifier, int flags, Object context) throws COMException {
        Path p = Path.parse(path, "ReferencesTo");
        // schemaOnly is dropped here as well.
        return new ObjectSet(target(p).referencesTo(p, resultClass, role, classesOnly, requiredQualifier, "ReferencesTo"), security);
    }

    public EventSource ExecNotificationQuery(String query, String language, int flags, Object context) throws COMException {
        return new EventSource(ns, query, language, security, "ExecNotificationQuery");
    }

    // Raises OnObjectReady for each event until the sink is cancelled.
    public void ExecNotificationQueryAsync(Sink sink, String query, String language, int flags, Object context,
            Object asyncContext) {
        sink.start(asyncContext, flags, call -> {
            EventSource source = new EventSource(ns, query, language, security, "ExecNotificationQueryAsync");
            try {
                while (!call.isDone()) {
                    try {
                        call.raiseUnlessDone("OnObjectReady", source.NextEvent(100));
                    } catch (COMException timedOut) {
                        // no event yet
                    }
                }
            } finally {
                source.close();
            }
            return null;
        });
    }

    public void GetAsync(Sink sink, String path, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> Get(path, flags, context));
    }

    public void DeleteAsync(Sink sink, String path, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> {
            Delete(path, flags, context);
            return null;
        });
    }

    public void InstancesOfAsync(Sink sink, String className, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> InstancesOf(className, flags, context));
    }

    public void SubclassesOfAsync(Sink sink, String superclass, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> SubclassesOf(superclass, flags, context));
    }

    public void ExecQueryAsync(Sink sink, String query, String language, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> ExecQuery(query, language, flags, context));
    }

    public void AssociatorsOfAsync(Sink sink, String path, String assocClass, String resultClass, String resultRole,
            String role, boolean classesOnly, boolean schemaOnly, String requiredAssocQualifier, String requiredQualifier,
            int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> AssociatorsOf(path, assocClass, resultClass, resultRole, role, classesOnly,
                schemaOnly, requiredAssocQualifier, requiredQualifier, flags, context));
    }

    public void ReferencesToAsync(Sink sink, String path, String resultClass, String role, boolean classesOnly,
            boolean schemaOnly, String requiredQualifier, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> ReferencesTo(path, resultClass, role, classesOnly, schemaOnly,
                requiredQualifier, flags, context));
    }

    public void ExecMethodAsync(Sink sink, String path, String method, WObject in, int flags, Object context,
            Object asyncContext) {
        sink.start(asyncContext, flags, call -> ExecMethod(path, method, in, flags, context));
    }

    public void PutAsync(Sink sink, WObject object, int flags, Object context, Object asyncContext) {
        sink.start(asyncContext, flags, call -> Put(object, flags, context));
    }
}
