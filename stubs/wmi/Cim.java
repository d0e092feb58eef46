// Part of the stand-in for the Windows WMI service: CIM types, value conversion, errors and this machine's name.
package wmi;

import EvraRex.WbemCimtypeEnum;
import EvraRex.WbemErrorEnum;
import com.compose.oleja.COMException;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetAddress;
import java.util.List;

final class Cim implements WbemCimtypeEnum, WbemErrorEnum {
    static final String[] TYPE_NAMES = {"string", "boolean", "sint8", "uint8", "sint16", "uint16", "sint32", "uint32",
        "sint64", "uint64", "real32", "real64", "datetime", "reference", "char16", "object"};
    static final int[] TYPE_CODES = {wbemCimtypeString, wbemCimtypeBoolean, wbemCimtypeSint8, wbemCimtypeUint8,
        wbemCimtypeSint16, wbemCimtypeUint16, wbemCimtypeSint32, wbemCimtypeUint32, wbemCimtypeSint64, wbemCimtypeUint64,
        wbemCimtypeReal32, wbemCimtypeReal64, wbemCimtypeDatetime, wbemCimtypeReference, wbemCimtypeChar16, wbemCimtypeObject};

    private static final ThreadLocal<Object[]> lastError = new ThreadLocal<Object[]>();

    private static final String HOST = hostName();

    private static String hostName() {
        try {
            return InetAddress.getLocalHost().getHostName().toUpperCase();
        } catch (Exception e) {
            return "LOCALHOST";
        }
    }

    static String host() {
        return HOST;
    }

    static String typeName(int code) {
        for (int i = 0; i < TYPE_CODES.length; i++) {
            if (TYPE_CODES[i] == code) {
                return TYPE_NAMES[i];
            }
        }
        return null;
    }

    static int typeCode(String name) {
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            if (TYPE_NAMES[i].equalsIgnoreCase(name)) {
                return TYPE_CODES[i];
            }
        }
        return -1;
    }

    // Builds the failure and keeps its details for SWbemLastError on this thread.
    static COMException fail(int hresult, String operation, Object parameter) {
        String name = "wbemErrFailed";
        for (Field f : WbemErrorEnum.class.getFields()) {
            try {
                if (f.getInt(null) == hresult) {
                    name = f.getName();
                }
            } catch (IllegalAccessException e) {
                // constants are public
            }
        }
        // The description is the WbemErrorEnum constant's name without its wbemErr prefix, plus
        // the parameter, as in "NotFound: Foo", while WMI's own descriptions are worded text such
        // as "Not found".
        String description = name.substring(7) + (parameter == null ? "" : ": " + parameter);
        lastError.set(new Object[]{operation, parameter == null ? null : parameter.toString(), description, hresult});
        return new COMException(hresult, description);
    }

    static Object[] takeLastError() {
        Object[] details = lastError.get();
        lastError.remove();
        return details;
    }

    // Converts a value written to a property of the given CIM type, or fails with wbemErrTypeMismatch.
    static Object convert(Object value, int type, boolean isArray) throws COMException {
        if (value == null) {
            return null;
        }
        if (isArray) {
            if (!(value instanceof Object[])) {
                throw fail(wbemErrTypeMismatch, "Value", value);
            }
            Object[] items = ((Object[]) value).clone();
            for (int i = 0; i < items.length; i++) {
                items[i] = convert(items[i], type, false);
            }
            return items;
        }
        try {
            switch (type) {
                case wbemCimtypeString:
                    if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                        return value.toString();
                    }
                    break;
                case wbemCimtypeDatetime:
                case wbemCimtypeReference:
                    if (value instanceof String) {
                        return value;
                    }
                    break;
                case wbemCimtypeBoolean:
                    if (value instanceof Boolean) {
                        return value;
                    }
                    if ("true".equalsIgnoreCase(value.toString()) || "false".equalsIgnoreCase(value.toString())) {
                        return Boolean.valueOf(value.toString());
                    }
                    break;
                case wbemCimtypeSint64:
                case wbemCimtypeUint64:
                    if (value instanceof Number || value instanceof String) {
                        return new BigInteger(value.toString().trim()).toString();
                    }
                    break;
                case wbemCimtypeReal32:
                    if (value instanceof Number || value instanceof String) {
                        return Float.valueOf(value.toString().trim());
                    }
                    break;
                case wbemCimtypeReal64:
                    if (value instanceof Number || value instanceof String) {
                        return Double.valueOf(value.toString().trim());
                    }
                    break;
                case wbemCimtypeObject:
                    if (value instanceof WObject) {
                        return value;
                    }
                    break;
                default:
                    if (value instanceof Number || value instanceof String) {
                        return new BigInteger(value.toString().trim()).intValue();
                    }
            }
        } catch (NumberFormatException e) {
            // falls through to the mismatch below
        }
        throw fail(wbemErrTypeMismatch, "Value", value);
    }

    // Finds an item by name, ignoring case, or fails with wbemErrNotFound.
    static <T extends Named> T find(List<T> items, String name, String operation) throws COMException {
        for (T item : items) {
            if (item.getName().equalsIgnoreCase(name)) {
                return item;
            }
        }
        throw fail(wbemErrNotFound, operation, name);
    }

    interface Named {
        String getName();
    }
}
