// Tests of the demo dialog (start, Get NICs, Copy, Close), through WMI_Nic as its main() builds it.
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class WMI_NicTest {
    /**
     * The dialog window found by start(). Every test uses it, and it stays null if no window
     * showed up in time.
     */
    private static WMI_Nic dialog;

    @BeforeClass
    public static void start() throws Exception {
        WMI_Nic.main(new String[0]);
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof WMI_Nic && w.isShowing()) {
                    dialog = (WMI_Nic) w;
                }
            }
        }
    }

    /**
     * Walks the component tree depth first and adds every component of the given type in container
     * order, so buttons come out in the order they were added.
     */
    private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                find((Container) child, type, found);
            }
        }
        return found;
    }

    // Runs on the event thread; a SecurityException is the exit that a test blocked.
    private static void onEdt(final Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    r.run();
                } catch (SecurityException e) {
                    // the blocked exit
                }
            }
        });
    }

    private static void click(String text) throws Exception {
        // Clicks every button whose text is exactly equal to text, each click on the event thread.
        for (final AbstractButton b : find(dialog, AbstractButton.class, new ArrayList<AbstractButton>())) {
            if (text.equals(b.getText())) {
                onEdt(new Runnable() {
                    public void run() {
                        b.doClick();
                    }
                });
            }
        }
        // Get NICs fills the list in a later event.
        onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    private static JList list() {
        return find(dialog, JList.class, new ArrayList<JList>()).get(0);
    }

    private static List<String> lines() {
        ListModel model = list().getModel();
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < model.getSize(); i++) {
            lines.add((String) model.getElementAt(i));
        }
        return lines;
    }

    /**
     * Formats a hardware address the way the dialog's lines are expected to show it: uppercase
     * two-digit hex joined by colons, or <empty> when the interface has none.
     */
    private static String mac(NetworkInterface nif) throws Exception {
        byte[] a = nif.getHardwareAddress();
        if (a == null || a.length == 0) {
            return "<empty>";
        }
        StringBuilder b = new StringBuilder();
        for (byte x : a) {
            b.append(b.length() > 0 ? ":" : "").append(String.format("%02X", x));
        }
        return b.toString();
    }

    @Test
    public void getNicsListsEveryPropertyOfEveryAdapter() throws Exception {
        List<String> buttons = new ArrayList<String>();
        for (AbstractButton b : find(dialog, AbstractButton.class, new ArrayList<AbstractButton>())) {
            if (!b.getText().isEmpty()) {
                buttons.add(b.getText());
            }
        }
        // Only buttons with text are counted, in component order.
        assertEquals("[Get NICs, Copy, Close]", buttons.toString());

        click("Get NICs");
        // Builds the seven lines expected for each interface from java.net. containsAll ignores
        // their order, while the size check rules out extra lines.
        List<String> expected = new ArrayList<String>();
        List<NetworkInterface> nifs = Collections.list(NetworkInterface.getNetworkInterfaces());
        for (NetworkInterface nif : nifs) {
            expected.add("DeviceID: " + nif.getIndex());
            expected.add("Name: " + nif.getDisplayName());
            expected.add("MACAddress: " + mac(nif));
            expected.add("Index: " + nif.getIndex());
            expected.add("NetConnectionID: " + nif.getName());
            expected.add("NetEnabled: " + nif.isUp());
            expected.add("PhysicalAdapter: " + (!nif.isLoopback() && !nif.isVirtual()));
        }
        List<String> shown = lines();
        assertEquals(7 * nifs.size(), shown.size());
        assertTrue(shown.containsAll(expected));
        // At least one interface without a hardware address is required, so the <empty> case is
        // actually checked.
        assertTrue(shown.contains("MACAddress: <empty>"));
        // Filling the list selects its first line.
        assertEquals(0, list().getSelectedIndex());

        // As if "winmgmts:" could not be bound when the dialog was built: Get NICs binds it then.
        Field namespace = WMI_Nic.class.getDeclaredField("m_objNameSpace");
        namespace.setAccessible(true);
        namespace.set(dialog, null);
        // Clearing the list first means the final check proves that the second Get NICs refilled
        // it with the same lines.
        list().setListData(new Object[0]);
        click("Get NICs");
        assertEquals(shown, lines());
    }

    @Test
    public void copyPutsTheSelectedLineOnTheClipboard() throws Exception {
        click("Get NICs");
        // Selecting the second line keeps the check from passing just by copying the first line,
        // which is selected after filling.
        list().setSelectedIndex(1);
        click("Copy");
        String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        assertEquals(lines().get(1), copied);
    }

    @Test
    public void closeButtonAndClosingTheWindowEndTheProgram() throws Exception {
        // The manager allows every permission but turns each exit into a counted
        // SecurityException, which onEdt catches, so the JVM keeps running. checkExit also
        // requires status 0.
        final AtomicInteger exits = new AtomicInteger();
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkExit(int status) {
                assertEquals(0, status);
                exits.incrementAndGet();
                throw new SecurityException("exit blocked by the test");
            }
        });
        try {
            click("Close");
            onEdt(new Runnable() {
                public void run() {
                    dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
                }
            });
        } finally {
            // Removing the manager in finally means later code can exit normally again.
            System.setSecurityManager(null);
        }
        // One exit comes from the Close button and one from the window-closing event.
        assertEquals(2, exits.get());
    }
}
