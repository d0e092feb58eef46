// Part of the stand-in for the Windows WMI service: a qualifier of a class or property (SWbemQualifier).
package wmi;

import java.util.ArrayList;
import java.util.List;

public class Qual extends NamedValueSet.NamedValue {
    boolean toSubclass;
    boolean toInstance;
    boolean overridable;
    boolean local = true;

    Qual(String name, Object value, boolean toSubclass, boolean toInstance, boolean overridable) {
        super(name, value);
        this.toSubclass = toSubclass;
        this.toInstance = toInstance;
        this.overridable = overridable;
    }

    public boolean getIsLocal() {
        return local;
    }

    public boolean getPropagatesToSubclass() {
        return toSubclass;
    }

    public void setPropagatesToSubclass(boolean v) {
        toSubclass = v;
    }

    public boolean getPropagatesToInstance() {
        return toInstance;
    }

    public void setPropagatesToInstance(boolean v) {
        toInstance = v;
    }

    public boolean getIsOverridable() {
        return overridable;
    }

    public void setIsOverridable(boolean v) {
        overridable = v;
    }

    public boolean getIsAmended() {
        // This stub always returns false, whereas WMI returns true for a qualifier whose value
        // comes from an amendment, that is, a localized value.
        return false;
    }

    static Qual find(List<Qual> quals, String name) {
        for (Qual q : quals) {
            if (q.name.equalsIgnoreCase(name)) {
                return q;
            }
        }
        return null;
    }

    // The qualifiers that a subclass (inherit) or an instance takes over, no longer local there.
    static List<Qual> propagate(List<Qual> quals, boolean inherit, boolean toInstance) {
        List<Qual> copies = new ArrayList<Qual>();
        for (Qual q : quals) {
            if (inherit ? q.toSubclass : !toInstance || q.toInstance) {
                Qual c = new Qual(q.name, q.value instanceof Object[] ? ((Object[]) q.value).clone() : q.value,
                        q.toSubclass, q.toInstance, q.overridable);
                c.local = q.local && !inherit && !toInstance;
                copies.add(c);
            }
        }
        return copies;
    }
}
