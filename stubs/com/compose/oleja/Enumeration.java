// Stand-in for the COM bridge's enumerator: walks what a _NewEnum member returned.
package com.compose.oleja;

import java.util.Iterator;

public class Enumeration implements java.util.Enumeration {
    private final Iterator items;

    public Enumeration(IUnknown enumerator) {
        items = (Iterator) enumerator.object;
    }

    public boolean hasMoreElements() {
        return items.hasNext();
    }

    public Object nextElement() {
        return DispatchPtr.out(items.next());
    }
}
