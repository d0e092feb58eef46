// Part of the stand-in for the Windows WMI service: instance operation events queued for a notification query (SWbemEventSource).
package wmi;

import com.compose.oleja.COMException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class EventSource {
    private static final String[] EVENT_CLASSES = {"__InstanceCreationEvent", "__InstanceModificationEvent",
        "__InstanceDeletionEvent", "__InstanceOperationEvent"};

    private final Namespace ns;
    private final Query query;
    private final BlockingQueue<WObject> events = new LinkedBlockingQueue<WObject>();
    private final Security security;

    EventSource(Namespace ns, String text, String language, Security security, String operation) throws COMException {
        if (language != null && !language.isEmpty() && !language.equalsIgnoreCase("WQL")) {
            throw Cim.fail(Cim.wbemErrInvalidQueryType, operation, language);
        }
        query = Query.parse(text, operation);
        boolean eventClass = false;
        for (String c : EVENT_CLASSES) {
            eventClass |= c.equalsIgnoreCase(query.className);
        }
        // Only the four instance operation classes pass, while WMI also takes other intrinsic
        // events, such as __ClassCreationEvent, and extrinsic event classes.
        if (!eventClass) {
            throw Cim.fail(Cim.wbemErrNotEventClass, operation, query.className);
        }
        this.ns = ns;
        this.security = security.copy();
        ns.sources.add(this);
    }

    // Queues an event for every source of the namespace whose query it meets.
    static void raise(Namespace ns, String eventClass, final WObject target, final WObject previous) throws COMException {
        for (EventSource source : ns.sources) {
            String wanted = source.query.className;
            boolean meets = source.query.matches(name -> {
                int dot = name.indexOf('.');
                String head = dot < 0 ? name : name.substring(0, dot);
                Object o = head.equalsIgnoreCase("TargetInstance") ? target : head.equalsIgnoreCase("PreviousInstance") ? previous : null;
                return dot < 0 || o == null ? o : ((WObject) o).value(name.substring(dot + 1));
            });
            if (meets && (wanted.equalsIgnoreCase(eventClass) || wanted.equalsIgnoreCase("__InstanceOperationEvent"))) {
                WObject event = ns.classDef(eventClass).SpawnInstance_(0);
                event.prop("TargetInstance").value = target.Clone_();
                if (previous != null) {
                    event.prop("PreviousInstance").value = previous.Clone_();
                }
                source.events.add(event);
            }
        }
    }

    // The next event, waiting up to timeoutMs (-1 without end).
    public WObject NextEvent(int timeoutMs) throws COMException {
        WObject event = null;
        try {
            event = timeoutMs < 0 ? events.take() : events.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (event == null) {
            throw Cim.fail(Cim.wbemErrTimedout, "NextEvent", timeoutMs);
        }
        return event;
    }

    public Security getSecurity_() {
        return security;
    }

    void close() {
        ns.sources.remove(this);
    }
}
