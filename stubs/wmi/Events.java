// Part of the stand-in for the Windows WMI service: instance operation events and their sources (SWbemEventSource).
package wmi;

final class Events {
    static void raise(Namespace ns, String eventClass, WObject target, WObject previous) {
    }
}
