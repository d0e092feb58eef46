/*
 * Shows the properties of every network adapter that WMI reports, through a COM bridge, in a Swing
 * dialog. The constructor builds the widgets and then binds the "winmgmts:" namespace. Get NICs
 * binds the namespace if it is still unbound. It then walks each Win32_NetworkAdapter instance and
 * each of its properties, and fills the list with "name: value" lines. Copy puts the selected line
 * on the system clipboard. Close, closing the window, or a COM error in the query ends the whole
 * program.
 */
package demo;

import EvraRex.ISWbemObject;
import EvraRex.ISWbemProperty;
import EvraRex.ISWbemServices;

import com.compose.oleja.COMException;
import com.compose.oleja.DispatchPtr;
import com.compose.oleja.IUnknown;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class WMI_Nic extends JDialog {
  
  /**
   * Stays null if binding the "winmgmts:" moniker fails in the constructor; Get NICs then binds it.
   */
  private ISWbemServices m_objNameSpace = null;
  
  /**
   * The widgets are built before the COM binding, so the dialog still appears if binding fails; in
   * that case the error is only printed.
   */
  public WMI_Nic(Frame frame, boolean modal) {
    super(frame, modal);
    initComponents();

    try {
      // Create the namespace
      DispatchPtr objNameSpace = new DispatchPtr("winmgmts:",ISWbemServices.proxyIID);
      m_objNameSpace = new ISWbemServices(objNameSpace);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void initComponents() {
    setTitle("WMI Demo (this example from VB6)");

    oLeftPanel = new JPanel();
    oGapPanel = new JPanel();
    oGetNICBtn = new JButton();
    oCopyBtn = new JButton();
    oCloseBtn = new JButton();
    oRightPanel = new JPanel();
    oListScrollPane = new JScrollPane();
    oList = new JList();
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter() {

      public void windowClosing(WindowEvent evt) {
        formWindowClosing(evt);
      }
    });

    // GridLayout keeps the 17 rows given here even with four children, so each button gets a
    // seventeenth of the panel height. The empty gap panel takes the first cell, which pushes the
    // buttons down one row.
    oLeftPanel.setLayout(new GridLayout(17, 1, 0, 5));
    oLeftPanel.add(oGapPanel);

    oGetNICBtn.setText("Get NICs");
    oGetNICBtn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        oGetNICBtnActionPerformed(evt);
      }
    });
    oLeftPanel.add(oGetNICBtn);

    oCopyBtn.setText("Copy");
    oCopyBtn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        oCopyBtnActionPerformed(evt);
      }
    });
    oLeftPanel.add(oCopyBtn);

    oCloseBtn.setText("Close");
    oCloseBtn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        oCloseBtnActionPerformed(evt);
      }
    });
    oLeftPanel.add(oCloseBtn);
    getContentPane().add(oLeftPanel, BorderLayout.WEST);

    oRightPanel.setLayout(new BorderLayout());
    oListScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    oListScrollPane.setViewportView(oList);
    oRightPanel.add(oListScrollPane, BorderLayout.CENTER);

    getContentPane().add(oRightPanel, BorderLayout.CENTER);
    pack();
  }

  /**
   * Ends the JVM, not just this dialog.
   */
  final void formWindowClosing(WindowEvent evt) {
    System.exit(0);
  }

  private void oCloseBtnActionPerformed(ActionEvent evt) {
    System.exit(0);
  }

  private void oCopyBtnActionPerformed(ActionEvent evt) {
    Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
    // Every list item is a String built in the Get NICs handler, so this cast holds for any
    // selection.
    String sData = (String) oList.getSelectedValue();
    StringSelection ss = new StringSelection(sData);
    // The selection also serves as its own clipboard owner.
    clip.setContents(ss, ss);
  }

  private void oGetNICBtnActionPerformed(ActionEvent evt) {
    // Query WMI and fill the list on the event dispatch thread.
    SwingUtilities.invokeLater(new Runnable() {

      public void run() {
        try {
          Vector vData = new Vector();
          // Retries the binding here when the constructor's attempt left the field null.
          if (m_objNameSpace == null) {
            m_objNameSpace = new ISWbemServices(new DispatchPtr("winmgmts:", ISWbemServices.proxyIID));
          }
          
          // Get the networks adapters on this computer
          Enumeration enNetwork = m_objNameSpace.InstancesOf("Win32_NetworkAdapter", 0, null).get_NewEnum();
          while (enNetwork.hasMoreElements()) {
            Enumeration enProperty = new ISWbemObject((IUnknown) enNetwork.nextElement()).getProperties_().get_NewEnum();
            while (enProperty.hasMoreElements()) {
              ISWbemProperty property = new ISWbemProperty((IUnknown) enProperty.nextElement());
              // A property whose value is null is shown as "<empty>". For example, a null property
              // named X becomes "X: <empty>".
              vData.add(property.getName() + ": " + (property.getValue() != null ? property.getValue() : "<empty>"));
            }
          }
          // Replaces the whole list on each click. The lines of all adapters run together, with no
          // marker between one adapter and the next.
          oList.setListData(vData);
          // Preselects the first line so Copy has a value at once; an empty result leaves nothing
          // selected.
          if (!vData.isEmpty()) {
            oList.setSelectedIndex(0);
          }
        } catch (COMException e) {
          e.printStackTrace();
          // Any COM failure during the binding or the query prints the trace and then ends the program.
          System.exit(0);
        }
      }
    });
  }

  public static void main(String args[]) {
    try {
      // If the Windows look and feel cannot be loaded, the error is ignored and the default look
      // and feel stays.
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch (Exception e) {
    }
    
    // Create and show the dialog on the event dispatch thread.
    EventQueue.invokeLater(new Runnable() {

      public void run() {
        // The new JFrame only serves as the owner of the modal dialog and is never shown.
        WMI_Nic main = new WMI_Nic(new JFrame(), true);
        main.setVisible(true);
      }
    });
  }

  private JPanel oGapPanel;
  private JButton oGetNICBtn;
  private JList oList;
  private JButton oCopyBtn;
  private JScrollPane oListScrollPane;
  private JPanel oLeftPanel;
  private JButton oCloseBtn;
  private JPanel oRightPanel;

}
