// Part of the stand-in for the Windows WMI service: the privileges of a security setting (SWbemPrivilegeSet, SWbemPrivilege).
package wmi;

import EvraRex.WbemPrivilegeEnum;
import com.compose.oleja.COMException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PrivilegeSet {
    // Windows privilege names by WbemPrivilegeEnum value, from the enum's own constant names.
    static final String[] NAMES = new String[28];

    static {
        for (Field f : WbemPrivilegeEnum.class.getFields()) {
            try {
                String name = f.getName().substring("wbemPrivilege".length());
                NAMES[f.getInt(null)] = "Se" + (name.equals("PrimaryToken") ? "AssignPrimaryToken" : name) + "Privilege";
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final List<Privilege> items = new ArrayList<Privilege>();

    public int getCount() {
        return items.size();
    }

    public Iterator get_NewEnum() {
        return items.iterator();
    }

    public Privilege Item(int id) throws COMException {
        for (Privilege p : items) {
            if (p.id == id) {
                return p;
            }
        }
        throw Cim.fail(Cim.wbemErrNotFound, "Item", id);
    }

    public Privilege Add(int id, boolean enabled) throws COMException {
        if (id < 1 || id >= NAMES.length) {
            throw Cim.fail(Cim.wbemErrInvalidParameter, "Add", id);
        }
        for (Privilege p : items) {
            if (p.id == id) {
                p.enabled = enabled;
                return p;
            }
        }
        Privilege p = new Privilege(id, enabled);
        items.add(p);
        return p;
    }

    public Privilege AddAsString(String name, boolean enabled) throws COMException {
        for (int id = 1; id < NAMES.length; id++) {
            if (NAMES[id].equalsIgnoreCase(name)) {
                return Add(id, enabled);
            }
        }
        throw Cim.fail(Cim.wbemErrInvalidParameter, "AddAsString", name);
    }

    public void Remove(int id) throws COMException {
        items.remove(Item(id));
    }

    public void DeleteAll() {
        items.clear();
    }

    PrivilegeSet copy() {
        PrivilegeSet s = new PrivilegeSet();
        for (Privilege p : items) {
            s.items.add(new Privilege(p.id, p.enabled));
        }
        return s;
    }

    String moniker() {
        StringBuilder b = new StringBuilder();
        for (Privilege p : items) {
            String name = NAMES[p.id];
            b.append(b.length() > 0 ? "," : "(").append(p.enabled ? "" : "!").append(name, 2, name.length() - 9);
        }
        return b.length() == 0 ? "" : b + ")";
    }

    public static class Privilege {
        final int id;
        boolean enabled;

        Privilege(int id, boolean enabled) {
            this.id = id;
            this.enabled = enabled;
        }

        public int getIdentifier() {
            return id;
        }

        public String getName() {
            return NAMES[id];
        }

        // "SeIncreaseBasePriorityPrivilege" reads "Increase base priority".
        public String getDisplayName() {
            // Windows takes the display name from its own privilege lookup, such as "Debug
            // programs" for SeDebugPrivilege, while this stub only splits the privilege name into
            // words, which gives "Debug".
            String words = NAMES[id].substring(2, NAMES[id].length() - 9).replaceAll("([a-z])([A-Z])", "$1 $2");
            return words.charAt(0) + words.substring(1).toLowerCase();
        }

        public boolean getIsEnabled() {
            return enabled;
        }

        public void setIsEnabled(boolean v) {
            enabled = v;
        }
    }
}
