// Stand-in for the COM bridge's ObjectRef: carries a value where a VARIANT by reference is expected.
package com.compose.oleja;

public class ObjectRef {
    final Object value;

    public ObjectRef(Object value) {
        this.value = value;
    }
}
