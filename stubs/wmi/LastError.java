// Part of the stand-in for the Windows WMI service: the details of this thread's last failed call (SWbemLastError).
package wmi;

import com.compose.oleja.COMException;

public final class LastError {
    public static WObject create() throws COMException {
        Object[] details = Cim.takeLastError();
        if (details == null) {
            throw new COMException(Cim.wbemErrNotFound, "NotFound: no error is kept");
        }
        return status(details);
    }

    // An __ExtendedStatus object of the details {operation, parameter, description, status code}.
    static WObject status(Object[] details) throws COMException {
        WObject status = Namespace.named(null, "SWbemLastError").classDef("__ExtendedStatus").SpawnInstance_(0);
        status.prop("Operation").value = details[0];
        status.prop("ParameterInfo").value = details[1];
        status.prop("ProviderName").value = "WinMgmt";
        status.prop("Description").value = details[2];
        status.prop("StatusCode").value = details[3];
        return status;
    }
}
