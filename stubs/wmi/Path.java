// Part of the stand-in for the Windows WMI service: an object path, parsed and formatted (SWbemObjectPath).
package wmi;

import com.compose.oleja.COMException;

public class Path {
    String server;
    String namespace;
    String className;
    NamedValueSet keys = new NamedValueSet();
    boolean singleton;
    String locale;
    String authority;
    Security security = new Security();
    // The class object not yet saved whose Path_ this is: setting Class names it.
    WObject owner;

    public static Path parse(String text, String operation) throws COMException {
        Path p = new Path();
        p.setPath(text == null ? "" : text, operation);
        return p;
    }

    private void setPath(String text, String operation) throws COMException {
        Path p = new Path();
        String rest = text.trim();
        if (rest.startsWith("\\\\") || rest.startsWith("//")) {
            int end = firstSlash(rest, 2);
            p.server = rest.substring(2, end);
            rest = end < rest.length() ? rest.substring(end + 1) : "";
        }
        int colon = outsideQuotes(rest, ':');
        if (colon >= 0) {
            p.namespace = rest.substring(0, colon).replace('/', '\\');
            rest = rest.substring(colon + 1);
        } else if (p.server != null) {
            p.namespace = rest.replace('/', '\\');
            rest = "";
        }
        p.parseRelPath(rest, operation);
        server = p.server;
        namespace = p.namespace;
        className = p.className;
        keys.items.clear();
        keys.items.addAll(p.keys.items);
        singleton = p.singleton;
    }

    static int firstSlash(String s, int from) {
        for (int i = from; i < s.length(); i++) {
            if (s.charAt(i) == '\\' || s.charAt(i) == '/') {
                return i;
            }
        }
        return s.length();
    }

    static int outsideQuotes(String s, char c) {
        char quote = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (quote != 0) {
                if (ch == '\\') {
                    i++;
                } else if (ch == quote) {
                    quote = 0;
                }
            } else if (ch == '"' || ch == '\'') {
                quote = ch;
            } else if (ch == c) {
                return i;
            }
        }
        return -1;
    }

    private void parseRelPath(String rel, String operation) throws COMException {
        int i = 0;
        while (i < rel.length() && (Character.isLetterOrDigit(rel.charAt(i)) || rel.charAt(i) == '_')) {
            i++;
        }
        className = i == 0 ? null : rel.substring(0, i);
        if (i == rel.length()) {
            return;
        }
        if (className != null && rel.substring(i).trim().equals("=@")) {
            singleton = true;
            return;
        }
        if (className == null || rel.charAt(i) != '.') {
            throw Cim.fail(Cim.wbemErrInvalidObjectPath, operation, rel);
        }
        while (i < rel.length()) {
            int eq = rel.indexOf('=', i + 1);
            if (eq < 0) {
                throw Cim.fail(Cim.wbemErrInvalidObjectPath, operation, rel);
            }
            String name = rel.substring(i + 1, eq).trim();
            int end = eq + 1;
            Object value;
            if (end < rel.length() && (rel.charAt(end) == '"' || rel.charAt(end) == '\'')) {
                char quote = rel.charAt(end);
                StringBuilder b = new StringBuilder();
                for (end++; end < rel.length() && rel.charAt(end) != quote; end++) {
                    if (rel.charAt(end) == '\\' && end + 1 < rel.length()) {
                        end++;
                    }
                    b.append(rel.charAt(end));
                }
                if (end >= rel.length()) {
                    throw Cim.fail(Cim.wbemErrInvalidObjectPath, operation, rel);
                }
                value = b.toString();
                end++;
            } else {
                int comma = rel.indexOf(',', end);
                String token = rel.substring(end, comma < 0 ? rel.length() : comma).trim();
                end = comma < 0 ? rel.length() : comma;
                try {
                    value = Integer.valueOf(token);
                } catch (NumberFormatException e) {
                    if (!token.equalsIgnoreCase("true") && !token.equalsIgnoreCase("false")) {
                        throw Cim.fail(Cim.wbemErrInvalidObjectPath, operation, rel);
                    }
                    value = Boolean.valueOf(token);
                }
            }
            if (name.isEmpty() || end < rel.length() && rel.charAt(end) != ',') {
                throw Cim.fail(Cim.wbemErrInvalidObjectPath, operation, rel);
            }
            keys.Add(name, value, 0);
            i = end;
        }
    }

    static String literal(Object value) {
        if (value instanceof String) {
            return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        return String.valueOf(value);
    }

    public String getRelPath() {
        if (className == null) {
            return "";
        }
        if (singleton) {
            return className + "=@";
        }
        StringBuilder b = new StringBuilder(className);
        for (NamedValueSet.NamedValue key : keys.items) {
            b.append(b.length() == className.length() ? "." : ",").append(key.name).append('=').append(literal(key.value));
        }
        return b.toString();
    }

    public void setRelPath(String text) throws COMException {
        Path p = new Path();
        p.parseRelPath(text == null ? "" : text.trim(), "RelPath");
        className = p.className;
        keys.items.clear();
        keys.items.addAll(p.keys.items);
        singleton = p.singleton;
    }

    public String getPath() {
        String prefix = namespace == null ? "" : "\\\\" + (server == null ? "." : server) + "\\" + namespace;
        return className == null ? prefix : prefix + (prefix.isEmpty() ? "" : ":") + getRelPath();
    }

    public void setPath(String text) throws COMException {
        setPath(text == null ? "" : text, "Path");
    }

    public String getServer() {
        return server;
    }

    public void setServer(String v) {
        server = v;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String v) {
        namespace = v == null ? null : v.replace('/', '\\');
    }

    public String getParentNamespace() {
        return namespace == null || namespace.lastIndexOf('\\') < 0 ? "" : namespace.substring(0, namespace.lastIndexOf('\\'));
    }

    public String getDisplayName() {
        String prefix = security.moniker(authority) + (locale == null ? "" : "[locale=" + locale + "]");
        return "WINMGMTS:" + (prefix.isEmpty() ? "" : prefix + "!") + getPath();
    }

    public void setDisplayName(String text) throws COMException {
        if (!text.regionMatches(true, 0, "winmgmts:", 0, 9)) {
            throw Cim.fail(Cim.wbemErrInvalidObjectPath, "DisplayName", text);
        }
        Path p = new Path();
        setPath(p.readPrefix(text.substring(9).trim(), text), "DisplayName");
        security = p.security;
        locale = p.locale;
        authority = p.authority;
    }

    // Reads a moniker's "{security}[locale=...]!" into this path and returns the rest of the moniker.
    String readPrefix(String rest, String moniker) throws COMException {
        if (rest.startsWith("{")) {
            int close = rest.indexOf('}');
            if (close < 0) {
                throw Cim.fail(Cim.wbemErrInvalidSyntax, "Moniker", moniker);
            }
            security = Security.parse(rest.substring(1, close), this);
            rest = rest.substring(close + 1).trim();
        }
        if (rest.startsWith("[")) {
            int close = rest.indexOf(']');
            String[] pair = close < 0 ? new String[0] : rest.substring(1, close).split("=");
            if (pair.length != 2 || !pair[0].trim().equalsIgnoreCase("locale")) {
                throw Cim.fail(Cim.wbemErrInvalidSyntax, "Moniker", moniker);
            }
            locale = pair[1].trim();
            rest = rest.substring(close + 1).trim();
        }
        return rest.startsWith("!") ? rest.substring(1) : rest;
    }

    public String _getClass() {
        return className;
    }

    public void setClass(String name) {
        className = name;
        if (owner != null) {
            owner.className = name;
        }
    }

    public boolean getIsClass() {
        return className != null && keys.items.isEmpty() && !singleton;
    }

    public void SetAsClass() {
        keys.DeleteAll();
        singleton = false;
    }

    public boolean getIsSingleton() {
        return singleton;
    }

    public void SetAsSingleton() {
        keys.DeleteAll();
        singleton = true;
    }

    public NamedValueSet getKeys() {
        return keys;
    }

    public Security getSecurity_() {
        return security;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String v) {
        locale = v;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String v) {
        authority = v;
    }

    // The normalised form in which paths compare: namespace, class and keys sorted, all in lower case.
    String key(String defaultNamespace) {
        return (namespace == null ? defaultNamespace : namespace).toLowerCase() + ":" + String.valueOf(className).toLowerCase()
                + keyPart();
    }

    String keyPart() {
        java.util.TreeMap<String, String> sorted = new java.util.TreeMap<String, String>();
        for (NamedValueSet.NamedValue key : keys.items) {
            sorted.put(key.name.toLowerCase(), String.valueOf(key.value).toLowerCase());
        }
        return singleton ? "=@" : sorted.isEmpty() ? "" : "." + sorted;
    }
}
