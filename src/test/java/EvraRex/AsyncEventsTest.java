// Tests of asynchronous calls with a sink and of event notification through the EvraRex proxies.
package EvraRex;

import static EvraRex.ConnectTest.assertFails;
import static EvraRex.ConnectTest.services;
import static EvraRex.ConnectTest.value;
import static EvraRex.DefineAndQueryTest.defineClass;
import static EvraRex.DefineAndQueryTest.root;
import static EvraRex.DefineAndQueryTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.compose.oleja.COMException;
import com.compose.oleja.IUnknown;
import com.compose.oleja.ObjectRef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Checks that asynchronous calls and event subscriptions report to a sink. A Recorder's callbacks
 * push each event as an array onto a blocking queue, and the test thread drains that queue. Each
 * test starts an operation with a Recorder, collects events up to OnCompleted through
 * untilCompleted, and asserts on their order and contents. The cimv2 connection, the root\default
 * connection and the helpers that define classes and store instances come from ConnectTest and
 * DefineAndQueryTest. The shared static root connection of DefineAndQueryTest is therefore used
 * here too.
 */
public class AsyncEventsTest {
    // Records each event as {name, first argument, arguments between, last argument}.
    static class Recorder extends ISWbemSink implements ISWbemSinkEvents {
        /**
         * The callbacks fill this queue and the test thread drains it with timed polls. Because
         * the queue is unbounded, add never blocks or fails for lack of room.
         */
        final BlockingQueue<Object[]> events = new LinkedBlockingQueue<Object[]>();

        /**
         * Creates the sink object from the SWbemSink class ID; a failed creation surfaces as
         * COMException.
         */
        Recorder() throws COMException {
            super(SWbemSink.clsID);
        }

        public void OnObjectReady(Object context, ISWbemObject object, ISWbemNamedValueSet result) {
            events.add(new Object[]{"OnObjectReady", context, object, result});
        }

        /**
         * Unlike the other callbacks this one records five slots: slot 2 is the boxed HRESULT,
         * which tests compare with 0 for success or with a WbemErrorEnum code, and slot 3 is the
         * error object.
         */
        public void OnCompleted(Object context, int hresult, ISWbemObject error, ISWbemNamedValueSet result) {
            events.add(new Object[]{"OnCompleted", context, hresult, error, result});
        }

        /**
         * Total and current are joined into one string so a test can check the pair in one
         * assertion, e.g. total 3 and current 1 give "3/1"; the message is dropped.
         */
        public void OnProgress(Object context, int total, int current, String message, ISWbemNamedValueSet result) {
            events.add(new Object[]{"OnProgress", context, total + "/" + current, result});
        }

        public void OnObjectPut(Object context, ISWbemObjectPath path, ISWbemNamedValueSet result) {
            events.add(new Object[]{"OnObjectPut", context, path, result});
        }

        // The events up to and including OnCompleted.
        List<Object[]> untilCompleted() throws InterruptedException {
            // Waits at most 10 seconds for each event and fails the test on a longer gap. Events
            // queued after the first OnCompleted stay in the queue for the next call.
            List<Object[]> seen = new ArrayList<Object[]>();
            do {
                Object[] event = events.poll(10, TimeUnit.SECONDS);
                assertNotNull("no OnCompleted", event);
                seen.add(event);
            } while (!seen.get(seen.size() - 1)[0].equals("OnCompleted"));
            return seen;
        }
    }

    /**
     * The tagged set is passed as the async context, so each callback can be traced back to the
     * call that caused it.
     */
    static ISWbemNamedValueSet context(String tag) throws COMException {
        ISWbemNamedValueSet context = new ISWbemNamedValueSet(SWbemNamedValueSet.clsID);
        context.Add("tag", new ObjectRef(tag), 0);
        return context;
    }

    /**
     * The context arrives as a raw IUnknown; it is wrapped in a named value set proxy and its tag
     * is cast to String.
     */
    static String tag(Object context) throws COMException {
        return (String) new ISWbemNamedValueSet((IUnknown) context).Item("tag", 0).getValue();
    }

    @Test
    public void asyncCallsDeliverObjectsPathsAndCompletion() throws Exception {
        Recorder sink = new Recorder();
        // Null goes in the named value set slot and the tagged set in the context slot.
        services().InstancesOfAsync(sink, "Win32_NetworkAdapter", 0, null, context("adapters"));
        List<Object[]> events = sink.untilCompleted();
        // A synchronous count of the same class gives the number of OnObjectReady events expected,
        // so the list must hold that many plus one OnCompleted.
        int adapters = services().InstancesOf("Win32_NetworkAdapter", 0, null).getCount();
        assertEquals(adapters + 1, events.size());
        for (Object[] ready : events.subList(0, adapters)) {
            assertEquals("OnObjectReady", ready[0]);
            assertEquals("adapters", tag(ready[1]));
            assertEquals("Win32_NetworkAdapter", ((ISWbemObject) ready[2]).getPath_()._getClass());
            // Slot 3 is the result argument, which the test expects to carry the same tag as the
            // context.
            assertEquals("adapters", ((ISWbemNamedValueSet) ready[3]).Item("tag", 0).getValue());
        }
        Object[] completed = events.get(adapters);
        // A zero HRESULT and a null error object mark success.
        assertEquals(0, completed[2]);
        assertNull(completed[3]);

        defineClass("Async_Item");
        ISWbemObject item = root.Get("Async_Item", 0, null).SpawnInstance_(0);
        item.getProperties_().Item("Name", 0).setValue(new ObjectRef("later"));
        // PutAsync_ should report OnObjectPut with the new instance's path, then OnCompleted.
        item.PutAsync_(sink, 0, null, context("put"));
        events = sink.untilCompleted();
        assertEquals("OnObjectPut", events.get(0)[0]);
        assertEquals("Async_Item.Name=\"later\"", ((ISWbemObjectPath) events.get(0)[2]).getRelPath());
        assertEquals("put", tag(events.get(1)[1]));
        assertEquals(0, events.get(1)[2]);
        // Confirms the write reached the namespace, not only the sink.
        assertEquals("later", value(root.Get("Async_Item.Name=\"later\"", 0, null), "Name"));
    }

    @Test
    public void failuresProgressAndCancelReachTheSink() throws Exception {
        Recorder sink = new Recorder();
        // No context is given, so only the HRESULT and the error object are checked; the first
        // event must already be OnCompleted.
        services().GetAsync(sink, "Win32_NetworkAdapter.DeviceID=\"none\"", 0, null, null);
        Object[] failed = sink.untilCompleted().get(0);
        assertEquals(WbemErrorEnum.wbemErrNotFound, failed[2]);
        // The error object carries the failed operation's name and status code as properties.
        ISWbemObject error = (ISWbemObject) failed[3];
        assertEquals("Get", value(error, "Operation"));
        assertEquals(WbemErrorEnum.wbemErrNotFound, value(error, "StatusCode"));

        // With flag 0x80 the test expects each object to be preceded by an OnProgress event,
        // giving 2n+1 events. For example, 7 events give total 3 and progress strings "3/1", "3/2"
        // and "3/3".
        services().ExecQueryAsync(sink, "SELECT * FROM Win32_NetworkAdapter", "WQL", 0x80, null, null);
        List<Object[]> events = sink.untilCompleted();
        int total = (events.size() - 1) / 2;
        for (int i = 0; i < total; i++) {
            assertEquals("OnProgress", events.get(2 * i)[0]);
            assertEquals(total + "/" + (i + 1), events.get(2 * i)[2]);
            assertEquals("OnObjectReady", events.get(2 * i + 1)[0]);
        }

        defineClass("Watch_Item");
        root.ExecNotificationQueryAsync(sink, "SELECT * FROM __InstanceCreationEvent WHERE TargetInstance ISA 'Watch_Item'",
                "WQL", 0, null, context("watch"));
        // Lets the subscription get established before the instance below is created.
        Thread.sleep(200);
        store("Watch_Item", "seen", 1);
        // The queue is polled directly because a notification query keeps running and sends no
        // OnCompleted after an event.
        Object[] ready = sink.events.poll(10, TimeUnit.SECONDS);
        assertEquals("OnObjectReady", ready[0]);
        assertEquals("seen", value(new ISWbemObject((IUnknown) value((ISWbemObject) ready[2], "TargetInstance")), "Name"));
        // Cancelling the sink should end the subscription with OnCompleted carrying
        // wbemErrCallCancelled and the original context.
        sink.Cancel();
        Object[] cancelled = sink.untilCompleted().get(0);
        assertEquals(WbemErrorEnum.wbemErrCallCancelled, cancelled[2]);
        assertEquals("watch", tag(cancelled[1]));
        store("Watch_Item", "unseen", 1);
        // After cancelling, a further matching creation must produce no event within 300 ms.
        assertNull(sink.events.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void eventsFollowCreationChangeAndDeletion() throws Exception {
        defineClass("Event_Item");
        // These sources are pulled with NextEvent instead of pushing events to a sink.
        ISWbemEventSource all = root.ExecNotificationQuery(
                "SELECT * FROM __InstanceOperationEvent WITHIN 1 WHERE TargetInstance ISA 'Event_Item'", "WQL", 0, null);
        // A null query language, lower-case keywords and double-quoted strings are accepted here.
        // This source matches only creations whose Size is above 10.
        ISWbemEventSource large = root.ExecNotificationQuery("select * from __InstanceCreationEvent "
                + "where TargetInstance isa \"Event_Item\" and TargetInstance.Size > 10", null, 0, null);
        // Storing e twice first creates it and then modifies it from 5 to 50. So all sees
        // creation, modification and deletion of e, while large sees only f (60).
        store("Event_Item", "e", 5);
        store("Event_Item", "e", 50);
        root.Delete("Event_Item.Name=\"e\"", 0, null);
        store("Event_Item", "f", 60);
        String[] expected = {"__InstanceCreationEvent", "__InstanceModificationEvent", "__InstanceDeletionEvent"};
        for (String eventClass : expected) {
            // Each wait is up to 1000 ms, and the three events for e must arrive in this order.
            ISWbemObject event = all.NextEvent(1000);
            assertEquals(eventClass, event.getPath_()._getClass());
            ISWbemObject target = new ISWbemObject((IUnknown) value(event, "TargetInstance"));
            assertEquals("e", value(target, "Name"));
            if (eventClass.equals(expected[1])) {
                // Only the modification event has PreviousInstance, and its Size is the 5 from
                // before the overwrite.
                assertEquals(5, value(new ISWbemObject((IUnknown) value(event, "PreviousInstance")), "Size"));
            }
        }
        // A timeout of -1 waits until an event arrives.
        assertEquals("f", value(new ISWbemObject((IUnknown) value(large.NextEvent(-1), "TargetInstance")), "Name"));
        assertEquals(3, large.getSecurity_().getImpersonationLevel());
        // Only f matched large, so a further 100 ms wait must time out.
        assertFails(WbemErrorEnum.wbemErrTimedout, () -> large.NextEvent(100));
        // A plain class that is not an event class is rejected as the target of a notification
        // query.
        assertFails(WbemErrorEnum.wbemErrNotEventClass, () -> root.ExecNotificationQuery("SELECT * FROM Event_Item", "WQL", 0, null));
        assertFails(WbemErrorEnum.wbemErrInvalidQuery, () -> root.ExecNotificationQuery("SELECT * FROM", "WQL", 0, null));
    }
}
