/*
 * Binds a DispatchPtr subclass to one COM interface GUID. Class initialization registers proxyIID
 * with IdentityManager and keeps the returned token, which getGuidToken later reports. The four
 * constructors pass their argument straight to DispatchPtr, and Cancel is sent as a by-name
 * dispatch call.
 */
package EvraRex;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.GUID;
import com.compose.oleja.IUnknown;
import com.compose.oleja.IdentityManager;

public class ISWbemSink extends DispatchPtr {

	public static final GUID proxyIID = new GUID("{75718C9F-F029-11D1-A1AC-00C04FB6C223}");

	public static final byte cafebabe[] = new byte[] {
  		(byte) 0x17,(byte) 0xf8,(byte) 0x41,(byte) 0xce,(byte) 0xca,(byte) 0x52,(byte) 0x82,(byte) 0x7f,
  		(byte) 0xb1,(byte) 0xee,(byte) 0xe7,(byte) 0x78,(byte) 0x0b,(byte) 0x99,(byte) 0x7b,(byte) 0xf1,
  		(byte) 0x8a,(byte) 0x0e,(byte) 0x56,(byte) 0x41,(byte) 0xba,(byte) 0xb5,(byte) 0x25,(byte) 0x8e,
  		(byte) 0xac,(byte) 0xca,(byte) 0x95,(byte) 0x2f,(byte) 0x4a,(byte) 0x49,(byte) 0x87,(byte) 0x44
  	};

	/**
	 * Runs during class initialization. The qualified name ISWbemSink.isWbemSinkClass lets this
	 * initializer assign the field declared further down. Because that field has no initializer of
	 * its own, the Class stored here is not reset afterwards.
	 */
	public static final int iidToken	= IdentityManager.registerProxy( proxyIID, ISWbemSink.isWbemSinkClass == null? (ISWbemSink.isWbemSinkClass = classForName("EvraRex.ISWbemSink")):ISWbemSink.isWbemSinkClass );

	@Override
	public int getTypeInfoToken() {
		return 0;
	}

	@Override
	public int getGuidToken() {
		return iidToken;
	}

	public ISWbemSink() throws COMException {
    	super();
    }

    public ISWbemSink(String progid ) throws COMException {
        super(progid);
    }

    public ISWbemSink( IUnknown unk ) throws COMException {
        super(unk);
    }

    public ISWbemSink( GUID guid ) throws COMException {
        super(guid);
    }

	public void Cancel() throws COMException {
		invoke ( "Cancel" );
	}

	static Class isWbemSinkClass;
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * the static initializer above can call it without a try block.
	 */
	static Class classForName(String clsname) {
                try {
                        return Class.forName(clsname);
                }
                catch(ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                }
        }
}
