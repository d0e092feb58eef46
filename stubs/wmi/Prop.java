// Part of the stand-in for the Windows WMI service: a property of a class or instance (SWbemProperty).
package wmi;

import com.compose.oleja.COMException;

import java.util.ArrayList;
import java.util.List;

public class Prop implements Cim.Named {
    final String name;
    final int type;
    final boolean isArray;
    Object value;
    List<Qual> quals = new ArrayList<Qual>();
    // The declaring class, or null where the owner itself declares it.
    String origin;
    WObject owner;

    Prop(String name, int type, boolean isArray, Object value) {
        this.name = name;
        this.type = type;
        this.isArray = isArray;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object v) throws COMException {
        value = Cim.convert(v, type, isArray);
    }

    public boolean getIsLocal() {
        return origin == null;
    }

    public String getOrigin() {
        return origin == null ? owner.className : origin;
    }

    public int getCIMType() {
        return type;
    }

    public boolean getIsArray() {
        return isArray;
    }

    public QualifierSet getQualifiers_() {
        return new QualifierSet(quals);
    }

    boolean isKey() {
        Qual key = Qual.find(quals, "key");
        return key != null && Boolean.TRUE.equals(key.value);
    }

    // Copies this property into another object: a subclass inherits it, an instance takes its class's value.
    Prop copy(WObject to, boolean inherit, boolean toInstance) {
        Prop p = new Prop(name, type, isArray, value instanceof Object[] ? ((Object[]) value).clone()
                : value instanceof WObject ? ((WObject) value).Clone_() : value);
        p.origin = inherit ? getOrigin() : origin;
        p.owner = to;
        p.quals = Qual.propagate(quals, inherit, toInstance);
        return p;
    }
}
