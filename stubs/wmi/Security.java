// Part of the stand-in for the Windows WMI service: security settings of a connection or object (SWbemSecurity).
package wmi;

import com.compose.oleja.COMException;

/**
 * Holds impersonation and authentication levels and a privilege set, which are read from and
 * written back to the moniker's braces; the levels are only range-checked and stored, and nothing
 * here applies them to a COM connection as SWbemSecurity does.
 */
public class Security {
    static final String[] IMPERSONATION = {null, "anonymous", "identify", "impersonate", "delegate"};
    static final String[] AUTHENTICATION = {"default", "none", "connect", "call", "pkt", "pktIntegrity", "pktPrivacy"};

    // null where not set: the defaults are impersonate (3) and pktPrivacy (6).
    private Integer impersonation;
    private Integer authentication;
    private PrivilegeSet privileges = new PrivilegeSet();

    public int getImpersonationLevel() {
        return impersonation == null ? 3 : impersonation;
    }

    public void setImpersonationLevel(int level) throws COMException {
        impersonation = check(level, 1, 4, "ImpersonationLevel");
    }

    public int getAuthenticationLevel() {
        return authentication == null ? 6 : authentication;
    }

    public void setAuthenticationLevel(int level) throws COMException {
        authentication = check(level, 0, 6, "AuthenticationLevel");
    }

    public PrivilegeSet getPrivileges() {
        return privileges;
    }

    private static int check(int level, int low, int high, String name) throws COMException {
        if (level < low || level > high) {
            throw Cim.fail(Cim.wbemErrInvalidParameter, name, level);
        }
        return level;
    }

    Security copy() {
        Security s = new Security();
        s.impersonation = impersonation;
        s.authentication = authentication;
        s.privileges = privileges.copy();
        return s;
    }

    // Reads the moniker's security part, e.g. "impersonationLevel=impersonate,(Shutdown,!Debug)" without its braces;
    // the authority goes to the path.
    static Security parse(String text, Path path) throws COMException {
        Security s = new Security();
        int open = text.indexOf('(');
        if (open >= 0) {
            for (String p : text.substring(open + 1, text.indexOf(')', open)).split(",")) {
                p = p.trim();
                if (!p.isEmpty()) {
                    boolean enabled = !p.startsWith("!");
                    s.privileges.AddAsString("Se" + p.substring(enabled ? 0 : 1).trim() + "Privilege", enabled);
                }
            }
            text = text.substring(0, open) + text.substring(text.indexOf(')', open) + 1);
        }
        for (String setting : text.split(",")) {
            String[] pair = setting.split("=");
            if (pair.length != 2) {
                continue;
            }
            String name = pair[0].trim();
            if (name.equalsIgnoreCase("impersonationLevel")) {
                s.impersonation = index(IMPERSONATION, pair[1].trim());
            } else if (name.equalsIgnoreCase("authenticationLevel")) {
                s.authentication = index(AUTHENTICATION, pair[1].trim());
            } else if (name.equalsIgnoreCase("authority")) {
                path.authority = pair[1].trim();
            } else {
                throw Cim.fail(Cim.wbemErrInvalidSyntax, "Moniker", setting);
            }
        }
        return s;
    }

    private static int index(String[] names, String name) throws COMException {
        for (int i = 0; i < names.length; i++) {
            if (name.equalsIgnoreCase(names[i])) {
                return i;
            }
        }
        throw Cim.fail(Cim.wbemErrInvalidSyntax, "Moniker", name);
    }

    // The moniker form "{...}" of what is set and of the authority, or "" where nothing is.
    String moniker(String authority) {
        StringBuilder b = new StringBuilder();
        if (impersonation != null) {
            b.append("impersonationLevel=").append(IMPERSONATION[impersonation]);
        }
        if (authentication != null) {
            b.append(b.length() > 0 ? "," : "").append("authenticationLevel=").append(AUTHENTICATION[authentication]);
        }
        String privs = privileges.moniker();
        if (!privs.isEmpty()) {
            b.append(b.length() > 0 ? "," : "").append(privs);
        }
        if (authority != null) {
            b.append(b.length() > 0 ? "," : "").append("authority=").append(authority);
        }
        return b.length() == 0 ? "" : "{" + b + "}";
    }
}
