/*
 * Names 128 error codes as int constants. wbemNoErr is 0, and every other value is a hex literal
 * with the top bit set, so Java stores it as a negative int. A caller, such as a handler of an
 * OnCompleted result, can compare a returned int with these constants directly. A test of code < 0
 * separates every failure listed here from wbemNoErr.
 */
package EvraRex;

/**
 * The constants live in an interface, so a class that implements it can use the names unqualified,
 * and each one is implicitly static and final.
 */
public interface WbemErrorEnum {
	/**
	 * This is the only constant that is zero or positive. Every value in the list is distinct, so
	 * all of them can appear as case labels in one switch over an int result, and adding a
	 * duplicate would make such a switch fail to compile.
	 */
	public final static int wbemNoErr	= 0x0	;
	/**
	 * Worked example: 0x80041001 is 2147749889 as an unsigned number, which exceeds
	 * Integer.MAX_VALUE. As an int it is 2147749889 − 4294967296 = −2147217407.
	 * Integer.toHexString still prints 80041001. Widening to long keeps the sign, so mask with
	 * 0xFFFFFFFFL before comparing against unsigned long values.
	 */
	public final static int wbemErrFailed	= 0x80041001	;
	/**
	 * Every failure code shares the top bit, so ordinary int comparison orders them the same way
	 * as their hex values. For example, 0x80041001 < 0x80041002 holds as ints.
	 */
	public final static int wbemErrNotFound	= 0x80041002	;
	public final static int wbemErrAccessDenied	= 0x80041003	;
	public final static int wbemErrProviderFailure	= 0x80041004	;
	public final static int wbemErrTypeMismatch	= 0x80041005	;
	public final static int wbemErrOutOfMemory	= 0x80041006	;
	public final static int wbemErrInvalidContext	= 0x80041007	;
	public final static int wbemErrInvalidParameter	= 0x80041008	;
	public final static int wbemErrNotAvailable	= 0x80041009	;
	public final static int wbemErrCriticalError	= 0x8004100a	;
	public final static int wbemErrInvalidStream	= 0x8004100b	;
	public final static int wbemErrNotSupported	= 0x8004100c	;
	public final static int wbemErrInvalidSuperclass	= 0x8004100d	;
	public final static int wbemErrInvalidNamespace	= 0x8004100e	;
	public final static int wbemErrInvalidObject	= 0x8004100f	;
	public final static int wbemErrInvalidClass	= 0x80041010	;
	public final static int wbemErrProviderNotFound	= 0x80041011	;
	public final static int wbemErrInvalidProviderRegistration	= 0x80041012	;
	public final static int wbemErrProviderLoadFailure	= 0x80041013	;
	public final static int wbemErrInitializationFailure	= 0x80041014	;
	public final static int wbemErrTransportFailure	= 0x80041015	;
	public final static int wbemErrInvalidOperation	= 0x80041016	;
	public final static int wbemErrInvalidQuery	= 0x80041017	;
	public final static int wbemErrInvalidQueryType	= 0x80041018	;
	public final static int wbemErrAlreadyExists	= 0x80041019	;
	public final static int wbemErrOverrideNotAllowed	= 0x8004101a	;
	public final static int wbemErrPropagatedQualifier	= 0x8004101b	;
	public final static int wbemErrPropagatedProperty	= 0x8004101c	;
	public final static int wbemErrUnexpected	= 0x8004101d	;
	public final static int wbemErrIllegalOperation	= 0x8004101e	;
	public final static int wbemErrCannotBeKey	= 0x8004101f	;
	public final static int wbemErrIncompleteClass	= 0x80041020	;
	public final static int wbemErrInvalidSyntax	= 0x80041021	;
	public final static int wbemErrNondecoratedObject	= 0x80041022	;
	public final static int wbemErrReadOnly	= 0x80041023	;
	public final static int wbemErrProviderNotCapable	= 0x80041024	;
	public final static int wbemErrClassHasChildren	= 0x80041025	;
	public final static int wbemErrClassHasInstances	= 0x80041026	;
	public final static int wbemErrQueryNotImplemented	= 0x80041027	;
	public final static int wbemErrIllegalNull	= 0x80041028	;
	public final static int wbemErrInvalidQualifierType	= 0x80041029	;
	public final static int wbemErrInvalidPropertyType	= 0x8004102a	;
	public final static int wbemErrValueOutOfRange	= 0x8004102b	;
	public final static int wbemErrCannotBeSingleton	= 0x8004102c	;
	public final static int wbemErrInvalidCimType	= 0x8004102d	;
	public final static int wbemErrInvalidMethod	= 0x8004102e	;
	public final static int wbemErrInvalidMethodParameters	= 0x8004102f	;
	public final static int wbemErrSystemProperty	= 0x80041030	;
	public final static int wbemErrInvalidProperty	= 0x80041031	;
	public final static int wbemErrCallCancelled	= 0x80041032	;
	public final static int wbemErrShuttingDown	= 0x80041033	;
	public final static int wbemErrPropagatedMethod	= 0x80041034	;
	public final static int wbemErrUnsupportedParameter	= 0x80041035	;
	public final static int wbemErrMissingParameter	= 0x80041036	;
	public final static int wbemErrInvalidParameterId	= 0x80041037	;
	public final static int wbemErrNonConsecutiveParameterIds	= 0x80041038	;
	public final static int wbemErrParameterIdOnRetval	= 0x80041039	;
	public final static int wbemErrInvalidObjectPath	= 0x8004103a	;
	public final static int wbemErrOutOfDiskSpace	= 0x8004103b	;
	public final static int wbemErrBufferTooSmall	= 0x8004103c	;
	public final static int wbemErrUnsupportedPutExtension	= 0x8004103d	;
	public final static int wbemErrUnknownObjectType	= 0x8004103e	;
	public final static int wbemErrUnknownPacketType	= 0x8004103f	;
	public final static int wbemErrMarshalVersionMismatch	= 0x80041040	;
	public final static int wbemErrMarshalInvalidSignature	= 0x80041041	;
	public final static int wbemErrInvalidQualifier	= 0x80041042	;
	public final static int wbemErrInvalidDuplicateParameter	= 0x80041043	;
	public final static int wbemErrTooMuchData	= 0x80041044	;
	public final static int wbemErrServerTooBusy	= 0x80041045	;
	public final static int wbemErrInvalidFlavor	= 0x80041046	;
	public final static int wbemErrCircularReference	= 0x80041047	;
	public final static int wbemErrUnsupportedClassUpdate	= 0x80041048	;
	public final static int wbemErrCannotChangeKeyInheritance	= 0x80041049	;
	/**
	 * The sequence jumps from 0x80041049 to 0x80041050 here, and 0x8004104a through 0x8004104f are
	 * not defined. Code must not assume contiguous values when it maps a code to an index.
	 */
	public final static int wbemErrCannotChangeIndexInheritance	= 0x80041050	;
	public final static int wbemErrTooManyProperties	= 0x80041051	;
	public final static int wbemErrUpdateTypeMismatch	= 0x80041052	;
	public final static int wbemErrUpdateOverrideNotAllowed	= 0x80041053	;
	public final static int wbemErrUpdatePropagatedMethod	= 0x80041054	;
	public final static int wbemErrMethodNotImplemented	= 0x80041055	;
	public final static int wbemErrMethodDisabled	= 0x80041056	;
	public final static int wbemErrRefresherBusy	= 0x80041057	;
	public final static int wbemErrUnparsableQuery	= 0x80041058	;
	public final static int wbemErrNotEventClass	= 0x80041059	;
	public final static int wbemErrMissingGroupWithin	= 0x8004105a	;
	public final static int wbemErrMissingAggregationList	= 0x8004105b	;
	public final static int wbemErrPropertyNotAnObject	= 0x8004105c	;
	public final static int wbemErrAggregatingByObject	= 0x8004105d	;
	/**
	 * 0x8004105e is skipped between wbemErrAggregatingByObject and this constant, so the value
	 * after 0x8004105d is 0x8004105f.
	 */
	public final static int wbemErrUninterpretableProviderQuery	= 0x8004105f	;
	public final static int wbemErrBackupRestoreWinmgmtRunning	= 0x80041060	;
	public final static int wbemErrQueueOverflow	= 0x80041061	;
	public final static int wbemErrPrivilegeNotHeld	= 0x80041062	;
	public final static int wbemErrInvalidOperator	= 0x80041063	;
	public final static int wbemErrLocalCredentials	= 0x80041064	;
	public final static int wbemErrCannotBeAbstract	= 0x80041065	;
	public final static int wbemErrAmendedObject	= 0x80041066	;
	public final static int wbemErrClientTooSlow	= 0x80041067	;
	public final static int wbemErrNullSecurityDescriptor	= 0x80041068	;
	/**
	 * This value differs from wbemErrTimedout (0x80043001), so a timeout check that tests only one
	 * of them will miss the other.
	 */
	public final static int wbemErrTimeout	= 0x80041069	;
	public final static int wbemErrInvalidAssociation	= 0x8004106a	;
	public final static int wbemErrAmbiguousOperation	= 0x8004106b	;
	public final static int wbemErrQuotaViolation	= 0x8004106c	;
	public final static int wbemErrTransactionConflict	= 0x8004106d	;
	public final static int wbemErrForcedRollback	= 0x8004106e	;
	public final static int wbemErrUnsupportedLocale	= 0x8004106f	;
	public final static int wbemErrHandleOutOfDate	= 0x80041070	;
	public final static int wbemErrConnectionFailed	= 0x80041071	;
	public final static int wbemErrInvalidHandleRequest	= 0x80041072	;
	public final static int wbemErrPropertyNameTooWide	= 0x80041073	;
	public final static int wbemErrClassNameTooWide	= 0x80041074	;
	public final static int wbemErrMethodNameTooWide	= 0x80041075	;
	public final static int wbemErrQualifierNameTooWide	= 0x80041076	;
	public final static int wbemErrRerunCommand	= 0x80041077	;
	public final static int wbemErrDatabaseVerMismatch	= 0x80041078	;
	public final static int wbemErrVetoPut	= 0x80041079	;
	public final static int wbemErrVetoDelete	= 0x8004107a	;
	/**
	 * Values 0x8004107b to 0x8004107f are unassigned, so the list resumes at 0x80041080.
	 */
	public final static int wbemErrInvalidLocale	= 0x80041080	;
	public final static int wbemErrProviderSuspended	= 0x80041081	;
	public final static int wbemErrSynchronizationRequired	= 0x80041082	;
	public final static int wbemErrNoSchema	= 0x80041083	;
	public final static int wbemErrProviderAlreadyRegistered	= 0x80041084	;
	public final static int wbemErrProviderNotRegistered	= 0x80041085	;
	public final static int wbemErrFatalTransportError	= 0x80041086	;
	public final static int wbemErrEncryptedConnectionRequired	= 0x80041087	;
	/**
	 * A second block starts at 0x80042001 and a third at 0x80043001. A range test from 0x80041001
	 * to 0x80041087 therefore covers only the first block and misses the last four constants.
	 */
	public final static int wbemErrRegistrationTooBroad	= 0x80042001	;
	public final static int wbemErrRegistrationTooPrecise	= 0x80042002	;
	public final static int wbemErrTimedout	= 0x80043001	;
	public final static int wbemErrResetToDefault	= 0x80043002	;
}
