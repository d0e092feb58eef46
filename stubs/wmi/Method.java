// Part of the stand-in for the Windows WMI service: a method of a class and the set of them (SWbemMethod, SWbemMethodSet).
package wmi;

import com.compose.oleja.COMException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Method implements Cim.Named {
    final String name;
    final String origin;
    final WObject in;
    final WObject out;
    final List<Qual> quals = new ArrayList<Qual>();

    Method(String name, String origin, WObject in, WObject out) {
        this.name = name;
        this.origin = origin;
        this.in = in;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public WObject getInParameters() {
        return in == null ? null : in.Clone_();
    }

    public WObject getOutParameters() {
        return out == null ? null : out.Clone_();
    }

    public QualifierSet getQualifiers_() {
        return new QualifierSet(quals);
    }
}

class MethodSet {
    private final List<Method> methods;

    MethodSet(List<Method> methods) {
        this.methods = methods;
    }

    public int getCount() {
        return methods.size();
    }

    public Iterator get_NewEnum() {
        return methods.iterator();
    }

    public Method Item(String name, int flags) throws COMException {
        return Cim.find(methods, name, "Item");
    }
}
