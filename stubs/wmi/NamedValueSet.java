// Part of the stand-in for the Windows WMI service: a set of named values (SWbemNamedValueSet, SWbemNamedValue).
package wmi;

import com.compose.oleja.COMException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NamedValueSet {
    final List<NamedValue> items = new ArrayList<NamedValue>();

    public int getCount() {
        return items.size();
    }

    public Iterator get_NewEnum() {
        return items.iterator();
    }

    public NamedValue Item(String name, int flags) throws COMException {
        return Cim.find(items, name, "Item");
    }

    public NamedValue Add(String name, Object value, int flags) {
        for (NamedValue v : items) {
            if (v.name.equalsIgnoreCase(name)) {
                v.value = value;
                return v;
            }
        }
        NamedValue v = new NamedValue(name, value);
        items.add(v);
        return v;
    }

    public void Remove(String name, int flags) throws COMException {
        items.remove(Item(name, flags));
    }

    public NamedValueSet Clone() {
        NamedValueSet copy = new NamedValueSet();
        for (NamedValue v : items) {
            copy.items.add(new NamedValue(v.name, v.value));
        }
        return copy;
    }

    public void DeleteAll() {
        items.clear();
    }

    public static class NamedValue implements Cim.Named {
        final String name;
        Object value;

        NamedValue(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object v) {
            value = v;
        }
    }
}
