// Part of the stand-in for the Windows WMI service: a CIM DATETIME value and its fields (SWbemDateTime).
package wmi;

import com.compose.oleja.COMException;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;

public class DateTime {
    // Year, Month, Day, Hours, Minutes, Seconds, Microseconds, UTC offset in minutes, as in the text form.
    private static final int[] START = {0, 4, 6, 8, 10, 12, 15, 22};
    private static final int[] WIDTH = {4, 2, 2, 2, 2, 2, 6, 3};
    private static final long FILETIME_1970 = 116444736000000000L;

    private final int[] value = {0, 1, 1, 0, 0, 0, 0, 0};
    private final boolean[] specified = {true, true, true, true, true, true, true, true};
    private boolean interval;

    public int getYear() {
        return value[0];
    }

    public void setYear(int v) {
        value[0] = v;
    }

    public boolean getYearSpecified() {
        return specified[0];
    }

    public void setYearSpecified(boolean v) {
        specified[0] = v;
    }

    public int getMonth() {
        return value[1];
    }

    public void setMonth(int v) {
        value[1] = v;
    }

    public boolean getMonthSpecified() {
        return specified[1];
    }

    public void setMonthSpecified(boolean v) {
        specified[1] = v;
    }

    public int getDay() {
        return value[2];
    }

    public void setDay(int v) {
        value[2] = v;
    }

    public boolean getDaySpecified() {
        return specified[2];
    }

    public void setDaySpecified(boolean v) {
        specified[2] = v;
    }

    public int getHours() {
        return value[3];
    }

    public void setHours(int v) {
        value[3] = v;
    }

    public boolean getHoursSpecified() {
        return specified[3];
    }

    public void setHoursSpecified(boolean v) {
        specified[3] = v;
    }

    public int getMinutes() {
        return value[4];
    }

    public void setMinutes(int v) {
        value[4] = v;
    }

    public boolean getMinutesSpecified() {
        return specified[4];
    }

    public void setMinutesSpecified(boolean v) {
        specified[4] = v;
    }

    public int getSeconds() {
        return value[5];
    }

    public void setSeconds(int v) {
        value[5] = v;
    }

    public boolean getSecondsSpecified() {
        return specified[5];
    }

    public void setSecondsSpecified(boolean v) {
        specified[5] = v;
    }

    public int getMicroseconds() {
        return value[6];
    }

    public void setMicroseconds(int v) {
        value[6] = v;
    }

    public boolean getMicrosecondsSpecified() {
        return specified[6];
    }

    public void setMicrosecondsSpecified(boolean v) {
        specified[6] = v;
    }

    public int getUTC() {
        return value[7];
    }

    public void setUTC(int v) {
        value[7] = v;
    }

    public boolean getUTCSpecified() {
        return specified[7];
    }

    public void setUTCSpecified(boolean v) {
        specified[7] = v;
    }

    public boolean getIsInterval() {
        return interval;
    }

    public void setIsInterval(boolean v) {
        interval = v;
    }

    // yyyymmddHHMMSS.mmmmmmsUUU, or ddddddddHHMMSS.mmmmmm:000 for an interval; asterisks where unspecified.
    public String getValue() {
        StringBuilder b = new StringBuilder();
        for (int i = interval ? 2 : 0; i < 8; i++) {
            int width = interval && i == 2 ? 8 : WIDTH[i];
            if (i == 6) {
                b.append('.');
            }
            if (i == 7) {
                b.append(interval ? ':' : value[7] < 0 ? '-' : '+');
            }
            char[] field = new char[width];
            Arrays.fill(field, '*');
            b.append(interval && i == 7 ? "000" : specified[i] ? String.format("%0" + width + "d", Math.abs(value[i])) : new String(field));
        }
        return b.toString();
    }

    public void setValue(String text) throws COMException {
        if (text == null || text.length() != 25 || text.charAt(14) != '.' || "+-:".indexOf(text.charAt(21)) < 0) {
            throw Cim.fail(Cim.wbemErrInvalidSyntax, "Value", text);
        }
        boolean isInterval = text.charAt(21) == ':';
        int[] v = new int[8];
        boolean[] s = new boolean[8];
        for (int i = isInterval ? 2 : 0; i < 8; i++) {
            int start = isInterval && i == 2 ? 0 : START[i];
            String field = text.substring(start, start + (isInterval && i == 2 ? 8 : WIDTH[i]));
            s[i] = !field.matches("\\*+");
            if (s[i] && !field.matches("[0-9]+")) {
                throw Cim.fail(Cim.wbemErrInvalidSyntax, "Value", text);
            }
            v[i] = s[i] ? Integer.parseInt(field) : 0;
        }
        if (isInterval) {
            s[0] = s[1] = false;
            s[7] = false;
            v[7] = 0;
        } else if (text.charAt(21) == '-') {
            v[7] = -v[7];
        }
        System.arraycopy(v, 0, value, 0, 8);
        System.arraycopy(s, 0, specified, 0, 8);
        interval = isInterval;
    }

    private long[] instant() throws COMException {
        try {
            long seconds = LocalDateTime.of(value[0], value[1], value[2], value[3], value[4], value[5])
                    .toEpochSecond(ZoneOffset.ofTotalSeconds(value[7] * 60));
            return new long[]{seconds, value[6]};
        } catch (DateTimeException e) {
            throw Cim.fail(Cim.wbemErrInvalidSyntax, "Value", getValue());
        }
    }

    private void setInstant(long seconds, int micros, boolean isLocal) {
        int offset = isLocal ? ZoneId.systemDefault().getRules().getOffset(java.time.Instant.ofEpochSecond(seconds)).getTotalSeconds() : 0;
        LocalDateTime t = LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.ofTotalSeconds(offset));
        int[] v = {t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond(), micros, offset / 60};
        System.arraycopy(v, 0, value, 0, 8);
        Arrays.fill(specified, true);
        interval = false;
    }

    public Date GetVarDate(boolean isLocal) throws COMException {
        long[] t = instant();
        // isLocal is ignored because a Date is an absolute instant, while SWbemDateTime.GetVarDate
        // uses it to choose between local and UTC time for the returned date.
        return new Date(t[0] * 1000 + t[1] / 1000);
    }

    public void SetVarDate(Date date, boolean isLocal) {
        setInstant(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1000, isLocal);
    }

    // FILETIME: 100 ns ticks since 1601-01-01 UTC, in decimal.
    public String GetFileTime(boolean isLocal) throws COMException {
        long[] t = instant();
        // isLocal is ignored here too, so the ticks always count UTC time, while
        // SWbemDateTime.GetFileTime gives local-time ticks when it is true.
        return String.valueOf(FILETIME_1970 + t[0] * 10000000L + t[1] * 10);
    }

    public void SetFileTime(String fileTime, boolean isLocal) throws COMException {
        long ticks;
        try {
            ticks = Long.parseLong(fileTime.trim()) - FILETIME_1970;
        } catch (NumberFormatException e) {
            throw Cim.fail(Cim.wbemErrInvalidSyntax, "SetFileTime", fileTime);
        }
        setInstant(Math.floorDiv(ticks, 10000000L), (int) (Math.floorMod(ticks, 10000000L) / 10), isLocal);
    }
}
