// Stand-in for the Windows registry of COM classes: the one table from ProgIDs, CLSIDs and monikers to stand-in WMI classes.
package com.compose.oleja;

import EvraRex.SWbemDateTime;
import EvraRex.SWbemLastError;
import EvraRex.SWbemLocator;
import EvraRex.SWbemNamedValueSet;
import EvraRex.SWbemObjectPath;
import EvraRex.SWbemRefresher;
import EvraRex.SWbemSink;

final class Registry {
    private static final Object[][] TABLE = {
        {"winmgmts:", null, "wmi.Services"},
        {SWbemLocator.progID, SWbemLocator.clsID, "wmi.Locator"},
        {SWbemNamedValueSet.progID, SWbemNamedValueSet.clsID, "wmi.NamedValueSet"},
        {SWbemObjectPath.progID, SWbemObjectPath.clsID, "wmi.Path"},
        {SWbemDateTime.progID, SWbemDateTime.clsID, "wmi.DateTime"},
        {SWbemLastError.progID, SWbemLastError.clsID, "wmi.LastError"},
        {SWbemSink.progID, SWbemSink.clsID, "wmi.Sink"},
        {SWbemRefresher.progID, SWbemRefresher.clsID, "wmi.Refresher"},
    };

    // Binds a moniker through the static bind(String) of the class registered for its prefix.
    static Object bind(String moniker) throws COMException {
        // Only the winmgmts: moniker binds here, while Windows also parses other kinds of moniker,
        // such as file monikers.
        String prefix = moniker.substring(0, moniker.indexOf(':') + 1);
        for (Object[] row : TABLE) {
            if (((String) row[0]).equalsIgnoreCase(prefix)) {
                return call(row[2], "bind", moniker);
            }
        }
        throw new COMException(0x800401F3, "Invalid class string: " + moniker);
    }

    // Creates by ProgID or braced CLSID: a registered class's static create() where it has one, else its constructor.
    static Object create(String id) throws COMException {
        for (Object[] row : TABLE) {
            // A CLSID matches only in its uppercase braced form, while Windows reads CLSID strings
            // without regard to case.
            if (id.equalsIgnoreCase((String) row[0]) || row[1] != null && row[1].toString().equals(id)) {
                return call(row[2], null, null);
            }
        }
        if (id.startsWith("{")) {
            throw new COMException(0x80040154, "Class not registered: " + id);
        }
        throw new COMException(0x800401F3, "Invalid class string: " + id);
    }

    private static Object call(Object className, String bind, String moniker) throws COMException {
        try {
            Class c = Class.forName((String) className);
            if (bind != null) {
                return c.getMethod(bind, String.class).invoke(null, moniker);
            }
            for (java.lang.reflect.Method m : c.getMethods()) {
                if (m.getName().equals("create") && m.getParameterTypes().length == 0) {
                    return m.invoke(null);
                }
            }
            return c.newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof COMException) {
                throw (COMException) e.getCause();
            }
            throw new COMException(0x80004005, "Unspecified error: " + e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new COMException(0x80004005, "Unspecified error: " + e);
        }
    }
}
