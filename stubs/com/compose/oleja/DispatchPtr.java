// Stand-in for the COM bridge's late-bound pointer: creates or binds stand-in objects and calls their members by name.
package com.compose.oleja;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public class DispatchPtr extends IUnknown {
    public DispatchPtr() {
    }

    public DispatchPtr(String name) throws COMException {
        object = name.indexOf(':') >= 0 ? Registry.bind(name) : Registry.create(name);
        connect();
    }

    public DispatchPtr(String name, GUID iid) throws COMException {
        this(name);
    }

    public DispatchPtr(GUID clsid) throws COMException {
        object = Registry.create(clsid.toString());
        connect();
    }

    public DispatchPtr(IUnknown other) throws COMException {
        object = other == null ? null : other.object;
        connect();
    }

    public int getTypeInfoToken() {
        return 0;
    }

    public int getGuidToken() {
        return 0;
    }

    public Object invoke(String name) throws COMException {
        return call(name, new Object[0], 0);
    }

    public Object invokeN(String name, Object[] args, int n) throws COMException {
        return call(name, args, n);
    }

    public void invokeN(String name, Object[] args, int n, boolean keepResult) throws COMException {
        call(name, args, n);
    }

    public Object get(String name) throws COMException {
        // Object.getClass() is final, so the stand-ins serve the property Class as _getClass.
        return call(name.equals("Class") ? "_getClass" : "get" + name, new Object[0], 0);
    }

    public void put(String name, Object value) throws COMException {
        call("set" + name, new Object[]{value}, 1);
    }

    // Connects this object's events when its class implements an event interface (one with a proxyIID).
    private void connect() {
        if (!(object instanceof ConnectionPoint)) {
            return;
        }
        for (Class c = getClass(); c != null; c = c.getSuperclass()) {
            for (Class i : c.getInterfaces()) {
                try {
                    i.getField("proxyIID");
                    ((ConnectionPoint) object).advise(this, i);
                } catch (NoSuchFieldException e) {
                    // not an event interface
                }
            }
        }
    }

    private Object call(String name, Object[] args, int n) throws COMException {
        if (object == null) {
            throw new COMException(0x80004003, "Invalid pointer");
        }
        Object[] in = new Object[n];
        for (int i = 0; i < n; i++) {
            in[i] = in(args[i]);
        }
        for (Method m : object.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == n) {
                try {
                    m.setAccessible(true);
                    return out(m.invoke(object, in));
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof COMException) {
                        throw (COMException) e.getCause();
                    }
                    throw new COMException(0x80004005, "Unspecified error: " + e.getCause());
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    throw new COMException(0x80020005, "Type mismatch: " + name);
                }
            }
        }
        throw new COMException(0x80020003, "Member not found: " + name);
    }

    static Object in(Object arg) {
        if (arg instanceof ObjectRef) {
            return in(((ObjectRef) arg).value);
        }
        return arg instanceof IUnknown ? ((IUnknown) arg).object : arg != null && arg.getClass().isArray() ? copy(arg) : arg;
    }

    // COM hands arrays over by value.
    private static Object copy(Object array) {
        Object c = Array.newInstance(array.getClass().getComponentType(), Array.getLength(array));
        System.arraycopy(array, 0, c, 0, Array.getLength(array));
        return c;
    }

    static Object out(Object result) {
        if (result == null || result instanceof String || result instanceof Boolean || result instanceof Number
                || result instanceof Date) {
            return result;
        }
        if (result.getClass().isArray()) {
            return copy(result);
        }
        DispatchPtr p = new DispatchPtr();
        p.object = result;
        return p;
    }
}
