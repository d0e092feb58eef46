// Stand-in for COM connection points: a stand-in object that raises events extends this class.
package com.compose.oleja;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConnectionPoint {
    private final List<Object[]> sinks = new ArrayList<Object[]>();

    synchronized void advise(Object sink, Class events) {
        sinks.add(new Object[]{sink, events});
    }

    // Calls the Java method named event on every connected object, each argument in its parameter's type.
    protected void raise(String event, Object... args) {
        List<Object[]> targets;
        synchronized (this) {
            targets = new ArrayList<Object[]>(sinks);
        }
        for (Object[] target : targets) {
            try {
                Method m = method((Class) target[1], event);
                Class[] types = m.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = marshal(args[i], types[i]);
                }
                m.invoke(target[0], values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static Method method(Class events, String event) throws Exception {
        Map cache = (Map) events.getField("mthsMap").get(null);
        Object id = events.getField("id" + event).get(null);
        synchronized (cache) {
            Method m = (Method) cache.get(id);
            if (m == null) {
                for (Method candidate : events.getMethods()) {
                    if (candidate.getName().equals(event)) {
                        m = candidate;
                    }
                }
                cache.put(id, m);
            }
            return m;
        }
    }

    private static Object marshal(Object arg, Class type) throws Exception {
        Object value = DispatchPtr.out(arg);
        if (value instanceof DispatchPtr && type != Object.class && IUnknown.class.isAssignableFrom(type)) {
            return type.getConstructor(IUnknown.class).newInstance(value);
        }
        return value;
    }
}
