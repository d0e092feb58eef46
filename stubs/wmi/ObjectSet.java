// Part of the stand-in for the Windows WMI service: a collection of classes or instances (SWbemObjectSet).
package wmi;

import com.compose.oleja.COMException;

import java.util.Iterator;
import java.util.List;

public class ObjectSet {
    final List<WObject> items;
    private final Security security;

    ObjectSet(List<WObject> items, Security security) {
        this.items = items;
        this.security = security.copy();
        for (WObject o : items) {
            o.security = this.security.copy();
        }
    }

    public int getCount() {
        return items.size();
    }

    public Iterator get_NewEnum() {
        return items.iterator();
    }

    public WObject Item(String relPath, int flags) throws COMException {
        for (WObject o : items) {
            if (o.ns != null && o.key().equals(Path.parse(relPath, "Item").key(o.ns.name))) {
                return o;
            }
        }
        throw Cim.fail(Cim.wbemErrNotFound, "Item", relPath);
    }

    public Security getSecurity_() {
        return security;
    }
}
