// Tests of connecting and reading through the EvraRex proxies on the stand-in WMI.
package EvraRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;

import org.junit.Test;

public class ConnectTest {
    static ISWbemServices services() throws COMException {
        return new ISWbemServices(new DispatchPtr("winmgmts:", ISWbemServices.proxyIID));
    }

    static void assertFails(int hresult, Call call) throws Exception {
        try {
            call.run();
            fail("no COMException");
        } catch (COMException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(String.format("0x%08X ", hresult)));
        }
    }

    interface Call {
        void run() throws Exception;
    }

    @Test
    public void instancesOfAnUnknownClassFails() throws Exception {
        assertFails(WbemErrorEnum.wbemErrInvalidClass, () -> services().InstancesOf("Win32_NoSuchClass", 0, null));
    }
}
