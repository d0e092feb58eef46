// Tests of named values, object paths, dates and security through the EvraRex proxies.
package EvraRex;

import static EvraRex.ConnectTest.assertFails;
import static EvraRex.ConnectTest.services;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.compose.oleja.IUnknown;
import com.compose.oleja.ObjectRef;

import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;

import org.junit.Test;

public class HelperObjectsTest {
    @Test
    public void namedValueSetsAddReplaceCloneAndRemove() throws Exception {
        ISWbemNamedValueSet set = new ISWbemNamedValueSet(SWbemNamedValueSet.clsID);
        // Add returns the named value it created, so its name can be read straight away.
        assertEquals("Alpha", set.Add("Alpha", new ObjectRef(1), 0).getName());
        set.Add("Beta", new ObjectRef("two"), 0);
        // ALPHA differs from Alpha only in case, and the asserts expect it to replace Alpha's
        // value. The count stays 2, a lookup by alpha gives 3, and the enumeration still shows the
        // first spelling Alpha ahead of Beta.
        set.Add("ALPHA", new ObjectRef(3), 0);
        assertEquals(2, set.getCount());
        assertEquals(3, set.Item("alpha", 0).getValue());
        Enumeration e = set.get_NewEnum();
        assertEquals("Alpha", new ISWbemNamedValue((IUnknown) e.nextElement()).getName());
        assertEquals("Beta", new ISWbemNamedValue((IUnknown) e.nextElement()).getName());

        // The clone must be a separate set. Changing Beta and removing Alpha in the copy leaves
        // the original's Beta at "two", and only the copy drops to one entry.
        ISWbemNamedValueSet copy = set.Clone();
        copy.Item("Beta", 0).setValue(new ObjectRef("changed"));
        copy.Remove("Alpha", 0);
        assertEquals("two", set.Item("Beta", 0).getValue());
        assertEquals(1, copy.getCount());
        // After DeleteAll, a lookup of a name that used to exist fails with wbemErrNotFound. The
        // copy's second Remove of Alpha fails the same way, because Alpha is already gone from it.
        set.DeleteAll();
        assertEquals(0, set.getCount());
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> set.Item("Alpha", 0));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> copy.Remove("Alpha", 0));
    }

    @Test
    public void arraysCrossTheBridgeByValue() throws Exception {
        // The stored array must not change after either of two writes: one to the caller's array
        // after Add (index 0) and one to the array read back from a clone (index 1). In the bridge
        // shown here, DispatchPtr.in copies arrays on the way in and DispatchPtr.out copies them
        // on the way out.
        ISWbemNamedValueSet set = new ISWbemNamedValueSet(SWbemNamedValueSet.clsID);
        Object[] weights = {4, 8, 15};
        set.Add("Weights", new ObjectRef(weights), 0);
        weights[0] = 1;
        ((Object[]) set.Clone().Item("Weights", 0).getValue())[1] = 99;
        assertArrayEquals(new Object[]{4, 8, 15}, (Object[]) set.Item("Weights", 0).getValue());
    }

    @Test
    public void objectPathsParseFormatAndFollowTheirKeys() throws Exception {
        ISWbemObjectPath path = new ISWbemObjectPath(SWbemObjectPath.progID);
        path.setPath("//./root/cimv2:Win32_NetworkAdapter.DeviceID='4'");
        // The path is given with forward slashes and a single-quoted key. The getters return the
        // backslash form, root as the parent of root\cimv2, and the key in double quotes.
        assertEquals(".", path.getServer());
        assertEquals("root\\cimv2", path.getNamespace());
        assertEquals("root", path.getParentNamespace());
        assertEquals("Win32_NetworkAdapter", path._getClass());
        assertEquals("Win32_NetworkAdapter.DeviceID=\"4\"", path.getRelPath());
        assertFalse(path.getIsClass());

        // A key added through getKeys() becomes part of the path and goes after the existing key,
        // so the full path lists DeviceID and then Tag=7. Removing DeviceID leaves Tag as the only
        // key.
        path.getKeys().Add("Tag", new ObjectRef(7), 0);
        assertEquals("\\\\.\\root\\cimv2:Win32_NetworkAdapter.DeviceID=\"4\",Tag=7", path.getPath());
        path.getKeys().Remove("DeviceID", 0);
        assertEquals("Win32_NetworkAdapter.Tag=7", path.getRelPath());
        // SetAsSingleton replaces the key list with =@. SetAsClass then makes this a class path,
        // which is why the display name below carries no keys.
        path.SetAsSingleton();
        assertTrue(path.getIsSingleton());
        assertEquals("Win32_NetworkAdapter=@", path.getRelPath());
        path.SetAsClass();
        assertTrue(path.getIsClass());

        // Impersonation level 4 shows as delegate in the display name. A privilege added as
        // disabled shows as !Shutdown inside the braces, before the ! that separates security from
        // the path.
        path.getSecurity_().setImpersonationLevel(4);
        path.getSecurity_().getPrivileges().Add(WbemPrivilegeEnum.wbemPrivilegeShutdown, false);
        assertEquals("WINMGMTS:{impersonationLevel=delegate,(!Shutdown)}!\\\\.\\root\\cimv2:Win32_NetworkAdapter", path.getDisplayName());
        // Setting a display name parses the whole moniker: the server HOST, the escaped quote
        // inside the key value, which reads back as a"b, and authenticationLevel=call, which reads
        // back as 3.
        path.setDisplayName("winmgmts:{authenticationLevel=call}!\\\\HOST\\root\\default:Thing.Name=\"a\\\"b\"");
        assertEquals("HOST", path.getServer());
        assertEquals("a\"b", path.getKeys().Item("Name", 0).getValue());
        assertEquals(3, path.getSecurity_().getAuthenticationLevel());
        // setRelPath replaces only the class and keys, and the server and namespace taken from the
        // display name stay.
        path.setRelPath("Other.Id=1");
        assertEquals("\\\\HOST\\root\\default:Other.Id=1", path.getPath());
        path.setLocale("ms_409");
        path.setAuthority("kerberos:HOST");
        assertEquals("ms_409", path.getLocale());
        assertEquals("kerberos:HOST", path.getAuthority());
        // Each bad relative path breaks a different rule: a quote that is never closed, a key with
        // no name after the dot, and a space between class and key.
        for (String bad : new String[]{"Thing.Name=\"open", "Thing.=1", "Thing Name"}) {
            assertFails(WbemErrorEnum.wbemErrInvalidObjectPath, () -> path.setRelPath(bad));
        }

        // Get with an empty class name yields a new class with no name. Naming it through its path
        // must work, and its full path still starts with the two backslashes of the server part.
        ISWbemObject newClass = services().Get("", 0, null);
        newClass.getPath_().setClass("Named_Later");
        assertEquals("Named_Later", newClass.getPath_()._getClass());
        assertEquals("\\\\", newClass.getPath_().getPath().substring(0, 2));
    }

    @Test
    public void monikersAndDisplayNamesKeepTheAuthorityAndLocale() throws Exception {
        // Both moniker forms must give impersonation level 2 (identify). One carries an authority
        // inside the braces, and the other carries a locale in square brackets after them.
        for (String moniker : new String[]{"winmgmts:{impersonationLevel=identify,authority=ntlmdomain:BARDOM}!root\\cimv2",
                "winmgmts:{impersonationLevel=identify}[locale=ms_409]!root\\cimv2"}) {
            assertEquals(2, new ISWbemServices(moniker).getSecurity_().getImpersonationLevel());
        }
        ISWbemObjectPath path = new ISWbemObjectPath(SWbemObjectPath.progID);
        path.setPath("\\\\H1\\root:Bar_C");
        path.setLocale("ms_407");
        path.setAuthority("ntlmdomain:BARDOM");
        // The display name puts the authority inside braces and the locale in brackets, in that
        // order, ahead of the ! and the path.
        assertEquals("WINMGMTS:{authority=ntlmdomain:BARDOM}[locale=ms_407]!\\\\H1\\root:Bar_C", path.getDisplayName());
        // A new display name replaces the earlier authority and locale instead of merging with
        // them, so only the locale given here comes back.
        path.setDisplayName("WINMGMTS:[locale=ms_409]!\\\\H2\\root:Bar_C");
        assertEquals("root", path.getNamespace());
        assertEquals("WINMGMTS:[locale=ms_409]!\\\\H2\\root:Bar_C", path.getDisplayName());
    }

    @Test
    public void datesReadAndWriteTheirFields() throws Exception {
        ISWbemDateTime date = new ISWbemDateTime(SWbemDateTime.clsID);
        date.setValue("20261217214000.123456+060");
        assertEquals(2026, date.getYear());
        assertEquals(12, date.getMonth());
        assertEquals(123456, date.getMicroseconds());
        assertEquals(60, date.getUTC());
        // 21:40 at an offset of +60 minutes is 20:40 UTC, and the 123456 microseconds are cut to
        // 123 milliseconds in the Date. GetVarDate(false) must give that UTC instant.
        assertEquals(new Date(1797540000123L), date.GetVarDate(false));
        // Changing single fields rewrites the string, so here only the year and the offset's sign
        // and minutes differ from before.
        date.setYear(2025);
        date.setUTC(-300);
        assertEquals("20251217214000.123456-300", date.getValue());

        // Asterisks mark a field as not specified. The year is written out and counts as
        // specified, while month, day and UTC offset do not.
        date.setValue("2026****214000.000000+***");
        assertTrue(date.getYearSpecified());
        assertFalse(date.getMonthSpecified() || date.getDaySpecified() || date.getUTCSpecified());
        // The month is written as 03 once it is also marked as specified. The day that is still
        // unspecified keeps printing as **.
        date.setMonth(3);
        date.setMonthSpecified(true);
        assertEquals("202603**214000.000000+***", date.getValue());

        // A colon where the offset sign would be marks an interval. The first eight digits are
        // days (5), followed by hours 12, minutes 34 and seconds 56.
        date.setValue("00000005123456.000000:000");
        assertTrue(date.getIsInterval());
        assertEquals(5, date.getDay());
        assertEquals(12, date.getHours());
        assertEquals(56, date.getSeconds());

        // A FILETIME counts 100-nanosecond ticks, so the final 10 ticks here appear as .000001.
        // GetFileTime(false) must give back the same string.
        date.SetFileTime("116444736000000010", false);
        assertEquals("19700101000000.000001+000", date.getValue());
        assertEquals("116444736000000010", date.GetFileTime(false));
        // Kolkata has a fixed +05:30 offset with no daylight saving, so the local result below is
        // stable. The default zone is put back in finally so other tests see the usual one.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // With true, the epoch is written in local time as 05:30 with offset +330. With false,
            // it is written in UTC with offset +000.
            date.SetVarDate(new Date(0), true);
            assertEquals("19700101053000.000000+330", date.getValue());
            date.SetVarDate(new Date(0), false);
            assertEquals("19700101000000.000000+000", date.getValue());
        } finally {
            TimeZone.setDefault(zone);
        }
        // A date separated by dashes and a letter among the digits must both fail the syntax
        // check.
        assertFails(WbemErrorEnum.wbemErrInvalidSyntax, () -> date.setValue("2026-12-17"));
        assertFails(WbemErrorEnum.wbemErrInvalidSyntax, () -> date.setValue("2026121721400a.000000+000"));
    }

    @Test
    public void securityFollowsTheMonikerAndIsCopiedDown() throws Exception {
        ISWbemServices s = new ISWbemServices("winmgmts:{impersonationLevel=identify,authenticationLevel=pktPrivacy,(Shutdown,!Debug)}!");
        ISWbemSecurity security = s.getSecurity_();
        // identify reads back as 2 and pktPrivacy as 6. The two privileges are Shutdown, enabled,
        // and Debug, disabled by its !.
        assertEquals(2, security.getImpersonationLevel());
        assertEquals(6, security.getAuthenticationLevel());
        ISWbemPrivilegeSet privileges = security.getPrivileges();
        assertEquals(2, privileges.getCount());
        ISWbemPrivilege shutdown = privileges.Item(WbemPrivilegeEnum.wbemPrivilegeShutdown);
        assertEquals("SeShutdownPrivilege", shutdown.getName());
        assertTrue(shutdown.getIsEnabled());
        assertFalse(privileges.Item(WbemPrivilegeEnum.wbemPrivilegeDebug).getIsEnabled());

        // An object got from the services starts with a copy of their security. Changing the
        // object's level and clearing its privileges must leave the services at level 2, and a
        // later query must still carry both privileges.
        ISWbemObject adapter = s.Get("Win32_NetworkAdapter", 0, null);
        assertEquals(2, adapter.getSecurity_().getImpersonationLevel());
        adapter.getSecurity_().setImpersonationLevel(3);
        adapter.getSecurity_().getPrivileges().DeleteAll();
        assertEquals(2, s.getSecurity_().getImpersonationLevel());
        assertEquals(2, s.InstancesOf("Win32_NetworkAdapter", 0, null).getSecurity_().getPrivileges().getCount());

        // Security set on the locator is copied into each connection it makes: here level Connect
        // and the enabled PrimaryToken privilege. The impersonation level, which the locator never
        // set, comes back as 3.
        ISWbemLocator locator = new ISWbemLocator(SWbemLocator.clsID);
        locator.getSecurity_().setAuthenticationLevel(WbemAuthenticationLevelEnum.wbemAuthenticationLevelConnect);
        ISWbemPrivilege token = locator.getSecurity_().getPrivileges().Add(WbemPrivilegeEnum.wbemPrivilegePrimaryToken, true);
        assertEquals("SeAssignPrimaryTokenPrivilege", token.getName());
        assertEquals("Assign primary token", token.getDisplayName());
        assertEquals(WbemPrivilegeEnum.wbemPrivilegePrimaryToken, token.getIdentifier());
        ISWbemSecurity connected = locator.ConnectServer(null, null, null, null, null, null, 0, null).getSecurity_();
        assertEquals(WbemAuthenticationLevelEnum.wbemAuthenticationLevelConnect, connected.getAuthenticationLevel());
        assertEquals(3, connected.getImpersonationLevel());
        // Adding the same privilege again by its string name replaces the entry and its enabled
        // flag instead of adding a second one, so the count stays 1.
        ISWbemPrivilege again = connected.getPrivileges().AddAsString("SeAssignPrimaryTokenPrivilege", false);
        assertFalse(again.getIsEnabled());
        assertEquals(1, connected.getPrivileges().getCount());
        // Removing the privilege from the connection must not reach back to the locator's own
        // copy, which stays enabled.
        connected.getPrivileges().Remove(WbemPrivilegeEnum.wbemPrivilegePrimaryToken);
        assertTrue(locator.getSecurity_().getPrivileges().Item(WbemPrivilegeEnum.wbemPrivilegePrimaryToken).getIsEnabled());

        // Each of the first four calls passes a level, identifier or name the proxies reject, so
        // each must fail with wbemErrInvalidParameter. After the removal above, Item and Remove of
        // PrimaryToken find nothing.
        assertFails(WbemErrorEnum.wbemErrInvalidParameter, () -> connected.setImpersonationLevel(5));
        assertFails(WbemErrorEnum.wbemErrInvalidParameter, () -> connected.setAuthenticationLevel(7));
        assertFails(WbemErrorEnum.wbemErrInvalidParameter, () -> connected.getPrivileges().Add(28, true));
        assertFails(WbemErrorEnum.wbemErrInvalidParameter, () -> connected.getPrivileges().AddAsString("SeFlyingPrivilege", true));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> connected.getPrivileges().Item(WbemPrivilegeEnum.wbemPrivilegePrimaryToken));
        assertFails(WbemErrorEnum.wbemErrNotFound, () -> connected.getPrivileges().Remove(WbemPrivilegeEnum.wbemPrivilegePrimaryToken));
    }
}
