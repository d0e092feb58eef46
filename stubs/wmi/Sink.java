// Part of the stand-in for the Windows WMI service: receives the results of asynchronous calls as events (SWbemSink).
package wmi;

import com.compose.oleja.COMException;
import com.compose.oleja.ConnectionPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs each asynchronous call on its own daemon thread and raises its results on this connection
 * point, then OnCompleted exactly once; Cancel completes every running call with
 * wbemErrCallCancelled.
 */
public class Sink extends ConnectionPoint {
    private static final int SEND_STATUS = 0x80;

    private final List<Call> running = new ArrayList<Call>();

    interface Work {
        Object run(Call call) throws COMException;
    }

    public void Cancel() {
        List<Call> calls;
        synchronized (this) {
            calls = new ArrayList<Call>(running);
        }
        for (Call call : calls) {
            call.complete(Cim.wbemErrCallCancelled, null);
        }
    }

    // Does the work on another thread, then raises its results and OnCompleted on this sink.
    void start(Object context, final int flags, final Work work) {
        final Call call = new Call(context);
        synchronized (this) {
            running.add(call);
        }
        Thread thread = new Thread(() -> {
            try {
                Object result = work.run(call);
                if (result instanceof ObjectSet) {
                    List<WObject> items = ((ObjectSet) result).items;
                    for (int i = 0; i < items.size(); i++) {
                        if ((flags & SEND_STATUS) != 0) {
                            call.raiseUnlessDone("OnProgress", items.size(), i + 1, null);
                        }
                        call.raiseUnlessDone("OnObjectReady", items.get(i));
                    }
                } else if (result instanceof WObject) {
                    call.raiseUnlessDone("OnObjectReady", result);
                } else if (result instanceof Path) {
                    call.raiseUnlessDone("OnObjectPut", result);
                }
                call.complete(0, null);
            } catch (COMException e) {
                Object[] details = Cim.takeLastError();
                try {
                    call.complete(e.getHResult(), LastError.status(details != null ? details
                            : new Object[]{null, null, e.getMessage(), e.getHResult()}));
                } catch (COMException unexpected) {
                    call.complete(e.getHResult(), null);
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    final class Call {
        private final Object context;
        private boolean done;

        Call(Object context) {
            this.context = context;
        }

        synchronized boolean isDone() {
            return done;
        }

        // Raises the event with the context first and last, unless the call has completed.
        synchronized void raiseUnlessDone(String event, Object... args) {
            if (!done) {
                Object[] all = new Object[args.length + 2];
                all[0] = context;
                System.arraycopy(args, 0, all, 1, args.length);
                all[all.length - 1] = context;
                raise(event, all);
            }
        }

        synchronized void complete(int hresult, WObject error) {
            if (!done) {
                raiseUnlessDone("OnCompleted", hresult, error);
                done = true;
                synchronized (Sink.this) {
                    running.remove(this);
                }
            }
        }
    }
}
