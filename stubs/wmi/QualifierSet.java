// Part of the stand-in for the Windows WMI service: the qualifiers of a class, property or method (SWbemQualifierSet).
package wmi;

import com.compose.oleja.COMException;

import java.util.Iterator;
import java.util.List;

public class QualifierSet {
    private final List<Qual> quals;

    QualifierSet(List<Qual> quals) {
        this.quals = quals;
    }

    public int getCount() {
        return quals.size();
    }

    public Iterator get_NewEnum() {
        return quals.iterator();
    }

    public Qual Item(String name, int flags) throws COMException {
        return Cim.find(quals, name, "Item");
    }

    public Qual Add(String name, Object value, boolean toSubclass, boolean toInstance, boolean overridable, int flags) {
        Qual q = new Qual(name, value, toSubclass, toInstance, overridable);
        Qual old = Qual.find(quals, name);
        if (old != null) {
            quals.set(quals.indexOf(old), q);
        } else {
            quals.add(q);
        }
        return q;
    }

    public void Remove(String name, int flags) throws COMException {
        quals.remove(Cim.find(quals, name, "Remove"));
    }
}
