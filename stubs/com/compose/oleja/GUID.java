// Stand-in for the COM bridge's GUID: a braced "{...}" identifier that compares ignoring case.
package com.compose.oleja;

public final class GUID {
    private final String text;

    public GUID(String text) {
        this.text = text.trim().toUpperCase();
    }

    public boolean equals(Object other) {
        return other instanceof GUID && ((GUID) other).text.equals(text);
    }

    public int hashCode() {
        return text.hashCode();
    }

    public String toString() {
        return text.startsWith("{") ? text : "{" + text + "}";
    }
}
