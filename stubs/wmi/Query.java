// Part of the stand-in for the Windows WMI service: WQL queries, SELECT ... FROM ... [WITHIN n] [WHERE ...].
package wmi;

import com.compose.oleja.COMException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a WQL text into a list of tokens and then into a tree of condition closures, which
 * ExecQuery applies to each instance through a Lookup of that instance's property values; parse
 * must run before matches, and any malformed input becomes wbemErrInvalidQuery.
 */
final class Query {
    private static final Pattern TOKEN = Pattern.compile(
            "\\s*(?:('(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\")|(-?\\d+(?:\\.\\d+)?)|([A-Za-z_][\\w.]*)|(<>|!=|<=|>=|[=<>(),*]))");

    // The selected properties, or null for *.
    List<String> properties;
    String className;
    private Node where;
    private final List<Object> tokens = new ArrayList<Object>();
    private int next;
    // The names the condition reads, for checks against the class.
    final List<String> names = new ArrayList<String>();

    interface Lookup {
        Object value(String name);
    }

    private interface Node {
        boolean test(Lookup lookup);
    }

    // Tokens: strings and numbers as values, names and operators as Word.
    private static final class Word {
        final String text;

        Word(String text) {
            this.text = text;
        }
    }

    static Query parse(String text, String operation) throws COMException {
        Query q = new Query();
        try {
            Matcher m = TOKEN.matcher(text);
            int at = 0;
            while (at < text.trim().length()) {
                if (!m.find(at) || m.start() != at) {
                    throw new IllegalArgumentException();
                }
                at = m.end();
                String s = m.group(1);
                q.tokens.add(s != null ? s.substring(1, s.length() - 1).replaceAll("\\\\(.)", "$1")
                        : m.group(2) != null ? new BigDecimal(m.group(2)) : new Word(m.group(3) != null ? m.group(3) : m.group(4)));
            }
            q.expect("SELECT");
            if (!q.accept("*")) {
                q.properties = new ArrayList<String>();
                do {
                    q.properties.add(q.name());
                } while (q.accept(","));
            }
            q.expect("FROM");
            q.className = q.name();
            if (q.accept("WITHIN") && !(q.take() instanceof BigDecimal)) {
                throw new IllegalArgumentException();
            }
            if (q.accept("WHERE")) {
                q.where = q.or();
            }
            if (q.next != q.tokens.size()) {
                throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | ClassCastException e) {
            throw Cim.fail(Cim.wbemErrInvalidQuery, operation, text);
        }
        return q;
    }

    boolean matches(Lookup lookup) {
        return where == null || where.test(lookup);
    }

    private Object take() {
        return tokens.get(next++);
    }

    private boolean accept(String word) {
        if (next < tokens.size() && tokens.get(next) instanceof Word && ((Word) tokens.get(next)).text.equalsIgnoreCase(word)) {
            next++;
            return true;
        }
        return false;
    }

    private void expect(String word) {
        if (!accept(word)) {
            throw new IllegalArgumentException(word);
        }
    }

    private String name() {
        Object t = take();
        if (!(t instanceof Word) || !Character.isLetter(((Word) t).text.charAt(0)) && ((Word) t).text.charAt(0) != '_') {
            throw new IllegalArgumentException();
        }
        return ((Word) t).text;
    }

    private Node or() {
        final Node left = and();
        if (!accept("OR")) {
            return left;
        }
        final Node right = or();
        return lookup -> left.test(lookup) || right.test(lookup);
    }

    private Node and() {
        final Node left = not();
        if (!accept("AND")) {
            return left;
        }
        final Node right = and();
        return lookup -> left.test(lookup) && right.test(lookup);
    }

    private Node not() {
        if (accept("NOT")) {
            final Node inner = not();
            return lookup -> !inner.test(lookup);
        }
        if (accept("(")) {
            Node inner = or();
            expect(")");
            return inner;
        }
        final String name = name();
        names.add(name);
        if (accept("IS")) {
            final boolean negated = accept("NOT");
            expect("NULL");
            return lookup -> (lookup.value(name) == null) != negated;
        }
        if (accept("ISA")) {
            final String cls = (String) take();
            return lookup -> lookup.value(name) instanceof WObject && isA((WObject) lookup.value(name), cls);
        }
        if (accept("LIKE")) {
            final Pattern like = like((String) take());
            return lookup -> lookup.value(name) != null && like.matcher(lookup.value(name).toString()).matches();
        }
        final String op = ((Word) take()).text;
        if (!op.matches("=|<>|!=|<|>|<=|>=")) {
            throw new IllegalArgumentException(op);
        }
        Object literal = take();
        if (literal instanceof Word && !((Word) literal).text.matches("(?i)true|false")) {
            throw new IllegalArgumentException();
        }
        final Object value = literal instanceof Word ? Boolean.valueOf(((Word) literal).text) : literal;
        return lookup -> compare(lookup.value(name), op, value);
    }

    static boolean isA(WObject o, String className) {
        return o.className.equalsIgnoreCase(className) || Namespace.derives(o, className);
    }

    /**
     * Only % and _ are translated here, and every other character, [ and ^ included, is matched
     * literally, whereas WQL LIKE also reads [...] as a character set or range and [^...] as its
     * negation.
     */
    private static Pattern like(String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    private static boolean compare(Object actual, String op, Object literal) {
        if (actual == null) {
            return false;
        }
        int order;
        if (literal instanceof BigDecimal) {
            try {
                order = new BigDecimal(actual.toString()).compareTo((BigDecimal) literal);
            } catch (NumberFormatException e) {
                return false;
            }
        } else if (literal instanceof Boolean) {
            if (!(actual instanceof Boolean)) {
                return false;
            }
            order = actual.equals(literal) ? 0 : 1;
        } else {
            order = actual.toString().compareToIgnoreCase((String) literal);
        }
        switch (op) {
            case "=":
                return order == 0;
            case "<>":
            case "!=":
                return order != 0;
            case "<":
                return order < 0;
            case ">":
                return order > 0;
            case "<=":
                return order <= 0;
            case ">=":
                return order >= 0;
            default:
                throw new IllegalArgumentException(op);
        }
    }
}
