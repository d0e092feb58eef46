// Part of the stand-in for the Windows WMI service: the properties of an object (SWbemPropertySet).
package wmi;

import com.compose.oleja.COMException;

import java.util.Iterator;
import java.util.List;

public class PropertySet {
    private final WObject owner;
    private final List<Prop> props;

    PropertySet(WObject owner, List<Prop> props) {
        this.owner = owner;
        this.props = props;
    }

    public int getCount() {
        return props.size();
    }

    public Iterator get_NewEnum() {
        return props.iterator();
    }

    public Prop Item(String name, int flags) throws COMException {
        return Cim.find(props, name, "Item");
    }

    public Prop Add(String name, int type, boolean isArray, int flags) throws COMException {
        if (Cim.typeName(type) == null) {
            throw Cim.fail(Cim.wbemErrInvalidCimType, "Add", name);
        }
        Prop p = new Prop(name, type, isArray, null);
        p.owner = owner;
        for (int i = 0; i < props.size(); i++) {
            if (props.get(i).name.equalsIgnoreCase(name)) {
                props.set(i, p);
                return p;
            }
        }
        props.add(p);
        return p;
    }

    // A class loses the property; an instance keeps it with its class's default value.
    public void Remove(String name, int flags) throws COMException {
        Prop p = Cim.find(props, name, "Remove");
        if (owner == null || owner.isClass) {
            props.remove(p);
            return;
        }
        WObject cls = owner.ns.classDef(owner.className);
        Prop declared = cls == null ? null : cls.prop(name);
        p.value = declared == null ? null : declared.copy(owner, false, true).value;
    }
}
