/*
 * Imports terminal-emulator macro files (.mac) from a folder into the connected configuration as
 * macro schemes, either as an applet or as a standalone program started by main. init logs on when
 * needed through initEx, builds the AWT form, and fills the file list through initComp and
 * updateList. Selecting files and pressing Import runs importPersCommMcr for each file. It reads
 * the file line by line and sends each line to the plain-format or script-format converter, which
 * append commands to a SchMacro through the record* helpers. Every converted macro is saved to the
 * shared BundleTE, and the bundle is committed once after the whole batch. Lines that cannot be
 * converted are collected as warnings, and the user may keep or discard the macro built from that
 * file.
 */
package hob.tools.macroimport;

import hob.comm.Hobjni;
import hob.hlc.HlSet;
import hob.hlc.HlSetsvc;
import hob.lau.BundleTE;
import hob.lau.Scheme;
import hob.lau.SchemeTag;
import hob.lau.Svc;
import hob.te.SchMacro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.DirChooser;
import hob.tools.HobContext;
import hob.tools.PNode;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The same instance is the listener for its own buttons, its file list and the folder field, so
 * each handler tells its controls apart by comparing the event source with the fields.
 */
public class MacroImportApplet extends Applet implements ActionListener, ItemListener, KeyListener
{
  /**
   * Static and true by default; only main sets it false, before init runs, so that init, eaLogon
   * and cleanUp take their standalone branches.
   */
  private static boolean bApplet = true;
  private static String[] args = null;

  /**
   * True only for the no-argument constructor. The instance then connects itself in initEx and
   * disconnects in eaLogoff; with the three-argument constructor the caller owns the connection.
   */
  private boolean bMustLogon = true;
  /**
   * Read only in applet mode, where it decides whether the Close button is enabled.
   */
  private boolean boEnableClose = false;

  /**
   * Either passed in by the three-argument constructor or filled by eaLogon; initEx reads nodeConn
   * to build the bundle, so it must be set by then.
   */
  private PNode nodeConn = null;
  private HlSet hlSet = null;
  /**
   * Created at the end of initEx. Every import saves into it, and actionPerformed commits it once
   * per batch.
   */
  private BundleTE bundle = null;
  /**
   * Stays null when the native library cannot be loaded; initComp then fails inside its catch and
   * the folder field keeps its previous text.
   */
  private Hobjni hobjni = null;
  private ResourceBundle rc = null;
  /**
   * Holds the File for each list row, at the same index, so that importPersCommMcr can map a
   * selected row back to its file; updateList clears and refills both together.
   */
  private Vector vecFiles = new Vector();

  /**
   * Cached by loadHobFKtokens on first success and reused for every later import.
   */
  private String[] hobFKtokens = null;

  // visual components
  protected TextField tfFolder;
  protected List lstFiles;
  protected Button btnBrowse;
  protected Button btnSelAll;
  protected Button btnUnSelAll;
  protected Button btnImport;
  protected Button btnHelp;
  protected Button btnClose;
  protected TextField tfReport;

  private Object ds_obj = null;
  /**
   * In applet mode init keeps a frame already set through setSpFrame; standalone mode always
   * replaces it. cleanUp hides and disposes this frame.
   */
  Frame ds_frm = null;

  public MacroImportApplet() {}

  // Starts the tool as a standalone program in the frame that init() keeps as ds_frm.
  public static void main(String[] args)
  {
    // Must be set before init, because initEx and eaLogon pick the standalone branch from bApplet
    // and pass args on to CHM.setSysParam and HlSetsvc.hConnect.
    bApplet = false;
    MacroImportApplet.args = args;
    Frame frame = AHM.getNearestFrame(null);
    MacroImportApplet applet = new MacroImportApplet();
    frame.add(applet);
    // Called by hand, since no applet container calls init in standalone mode; rc is only loaded
    // inside it, so the title line after it depends on init getting that far.
    applet.init();
    frame.setSize(640, 440);
    frame.setTitle(applet.rc.getString("\u0100"));
    // The close box does what Close does.
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e) { applet.cleanUp(); }
    });
    frame.setVisible(true);
  }

  /**
   * Embeds the importer in a host that is already connected: no logon or logoff is done here, and
   * boClose says whether the Close button may be used.
   */
  public MacroImportApplet(PNode nodeConn, HlSet hlSet, boolean boClose)
  {
    this.bMustLogon = false;
    this.boEnableClose = boClose;
    this.nodeConn = nodeConn;
    this.hlSet = hlSet;
  }

  /**
   * Any exception, including a failed logon, is caught at the end and only printed, so the panel
   * may be left partly built.
   */
  public void init()
  {
    try
    {
      if (bApplet)
      {
        // Keeps a frame supplied earlier through setSpFrame instead of searching for one.
        if (ds_frm == null)
          ds_frm = AHM.getNearestFrame(null);
        HobContext.setFeature("applet", this);
      }
      else
      {
        this.ds_frm = AHM.getNearestFrame(null);
      }
      // Has to run before the GUI is built, because every label below reads from rc, which initEx
      // loads.
      initEx();

      // initialize GUI-----------------------------------------------------------------------------------------------
      setLayout(new GridBagLayout());
      setSize(600, 400);
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.weightx = 0;
      gbc.weighty = 1.0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets.left = 5;
      add(new Label(rc.getString("\u0101")), gbc);

      tfFolder = new TextField();
      gbc.weightx = 1.0;
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      add(tfFolder, gbc);

      btnBrowse = new Button("...");
      gbc.weightx = 0;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      add(btnBrowse, gbc);

      // True allows multiple selection, which the select-all, deselect-all and import handlers all
      // rely on.
      lstFiles = new List(5, true);
      gbc.weightx = 1.0;
      gbc.gridheight = 5;
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.anchor = GridBagConstraints.CENTER;
      add(lstFiles, gbc);

      btnSelAll = new Button(rc.getString("\u0102"));
      gbc.weightx = 0;
      gbc.gridheight = 1;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.NORTH;
      gbc.insets.right = 5;
      add(btnSelAll, gbc);

      btnUnSelAll = new Button(rc.getString("\u0103"));
      add(btnUnSelAll, gbc);

      btnImport = new Button(rc.getString("\u0104"));
      add(btnImport, gbc);
      // Import stays disabled until a selection exists; updateList and the selection handlers keep
      // it in step with the list.
      btnImport.setEnabled(false);

      btnHelp = new Button(rc.getString("\u0109"));
      add(btnHelp, gbc);

      btnClose = new Button(rc.getString("\u0105"));
      gbc.weighty = 4.0;
      gbc.gridheight = GridBagConstraints.RELATIVE;
      add(btnClose, gbc);
      // Standalone mode leaves Close enabled, since closing there ends the program through
      // cleanUp.
      if (bApplet)
        btnClose.setEnabled(boEnableClose);

      tfReport = new TextField();
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.CENTER;
      add(tfReport, gbc);
      // Read-only status line for counts and errors.
      tfReport.setEditable(false);

      // initialize listboxes, update the list of macros--------------------------------------------------------------
      initComp();

      // set listeners------------------------------------------------------------------------------------------------
      tfFolder  .addKeyListener(this);
      // Listeners are attached last, so the first list fill done by initComp triggers no handler.
      btnBrowse .addActionListener(this);
      lstFiles  .addItemListener(this);
      btnSelAll .addActionListener(this);
      btnUnSelAll.addActionListener(this);
      btnImport .addActionListener(this);
      btnHelp   .addActionListener(this);
      btnClose  .addActionListener(this);
    }
    catch(Exception e)
    {
      System.out.println("Failed to load Macro Import Utility - " + e);
    }
  }

  /**
   * Called by the applet container, and also by cleanUp in applet mode.
   */
  public void destroy()
  {
    eaLogoff();
  }


  /**
   * Dispatches on the event source. The message arguments pass a count plus a second value of 1
   * for exactly one item and 2 otherwise, so the resource pattern can choose singular or plural.
   */
  public void actionPerformed(ActionEvent event)
  {
    String msg;
    Object obj = event.getSource();

    if (obj == btnBrowse)
    {
      // The dialog is modal; getSelDir returns null when nothing was chosen, and in that case the
      // folder and list are left as they were.
      DirChooser dlg = new DirChooser(AHM.getNearestFrame(bApplet ? this : null), rc.getString("\u0100"), tfFolder.getText(), false);
      AHM.centerComponent(dlg);
      dlg.setVisible(true);

      if (dlg.getSelDir() != null)
      {
        tfFolder.setText(dlg.getSelDir());
        // update the list
        updateList();
      }
    }
    else if (obj == btnSelAll)
    {
      int i=0;
      // After the loop i equals the item count, which is used below both as the count shown and to
      // skip the report when the list is empty.
      for (i=0; i<lstFiles.getItemCount(); i++)
        lstFiles.select(i);

      if (i>0)
      {
        Object[] args = {new Integer(i), new Integer((i==1)?1:2)};
        msg = CHM.msgFormat(rc.getString("\u0108"), args);
        tfReport.setText(msg);
        btnUnSelAll.setEnabled(true);
        btnImport.setEnabled(true);
      }
    }
    else if (obj == btnUnSelAll)
    {
      // Deselects one by one; the report below always shows zero selected.
      int[] indexes = lstFiles.getSelectedIndexes();

      for (int i=0; i<indexes.length; i++)
        lstFiles.deselect(indexes[i]);

      Object[] args = {new Integer(0), new Integer(2)};
      msg = CHM.msgFormat(rc.getString("\u0108"), args);
      tfReport.setText(msg);
      btnUnSelAll.setEnabled(false);
      btnImport.setEnabled(false);
    }
    else if (obj == btnImport)
    {
      // nCommit counts the macros kept, and nCommitWarn totals the unconvertible lines across all
      // files, including files whose macro is later discarded.
      int nCommit = 0;
      int nCommitWarn = 0;
      int[] iWarnings = new int[1];
      int iml_opt;
      int[] indexes = lstFiles.getSelectedIndexes();
      Vector vNotImported = new Vector();
      String[] sMcrName = new String[1];

      for (int i=0; i < indexes.length; i++)
      {
        iWarnings[0] = 0;
        // A true result means every line converted. A false result with an empty vNotImported
        // comes from an exception; that file is neither counted nor reported here.
        if (importPersCommMcr(indexes[i], vNotImported, sMcrName, iWarnings))
          nCommit ++;
        else if (!vNotImported.isEmpty())
        {
          // iWarnings is reset for each file, so each file's warnings are added once.
          nCommitWarn += iWarnings[0];
          msg = rc.getString("\u010a");
          Enumeration enumlist = vNotImported.elements();
          while(enumlist.hasMoreElements())
            msg += (enumlist.nextElement() + "\n");

          // OK keeps the macro, whose failed lines were skipped, and counts it as committed.
          // Cancel removes the scheme that importPersCommMcr just saved under the name it returned
          // in sMcrName.
          iml_opt = JOptionPane.showConfirmDialog(this, (msg + "\n\n"), rc.getString("\u0100"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
          if (iml_opt == JOptionPane.CANCEL_OPTION)
          {
            // Looks the saved macro up by its exact name among the current macro schemes and
            // deletes only the first match.
            SchemeTag sTags[] = bundle.getSchemes(228619, 2, 0, false);
            if (sTags.length > 0)
            {
              Scheme scheme = null;
              for (int iml_tag=0; iml_tag < sTags.length; iml_tag++)
              {
                if (sMcrName[0].equals(sTags[iml_tag].name))
                {
                  scheme = bundle.getScheme(228619, sTags[iml_tag].schemeID, sTags[iml_tag].member, null);
                  if (scheme != null)
                    bundle.delScheme(scheme);
                  break;
                }
              }
            }
          }
          else
            nCommit ++;
        }
      }

      // One commit covers every file in the batch, and it runs even when nothing was imported.
      bundle.setDirty(true);
      bundle.commit();
      // Arguments: macros kept, files selected, a plural selector for the selected count, and the
      // total warnings.
      Object[] args = {new Integer(nCommit), new Integer(indexes.length), new Integer(indexes.length==1? 1 : 2), new Integer(nCommitWarn)};
      msg = CHM.msgFormat(rc.getString("\u0107"), args);
      JOptionPane.showMessageDialog(this, msg, rc.getString("\u0100"), JOptionPane.INFORMATION_MESSAGE, null);
    }
    else if (obj == btnHelp)
    {
      CHM.showDoc(rc, "McrImp.html");
    }
    else if (obj == btnClose)
    {
      cleanUp();
    }
  }

  public void keyPressed(KeyEvent event) {}
  public void keyTyped(KeyEvent event) {}
  /**
   * Pressing Enter in the folder field reloads the list from the typed path, which also resets the
   * selection buttons.
   */
  public void keyReleased(KeyEvent event)
  {
    Object obj = event.getSource();

    if (obj == tfFolder)
    {
      if (event.getKeyCode() == KeyEvent.VK_ENTER)
        updateList();
    }
  }

  /**
   * Fires on every select or deselect in the list and recomputes the selection count from scratch,
   * so the buttons and report always match the list.
   */
  public void itemStateChanged(ItemEvent event)
  {
    String msg;
    Object obj = event.getSource();

    int nSel=0;
    if (obj == lstFiles)
    {
      int[] indexes = lstFiles.getSelectedIndexes();
      if (indexes != null && indexes.length > 0)
      {
        btnUnSelAll.setEnabled(true);
        btnImport.setEnabled(true);
        nSel = indexes.length;
      }
      else
      {
        btnUnSelAll.setEnabled(false);
        btnImport.setEnabled(false);
        nSel = 0;
      }

      Object[] args = {new Integer(nSel), new Integer(nSel==1? 1:2)};
      msg = CHM.msgFormat(rc.getString("\u0108"), args);
      tfReport.setText(msg);
    }
  }

  /**
   * Order matters: system parameters first, then the resource bundle, which is needed for the
   * messages below, then the optional native library, then logon, and finally the bundle, which
   * needs nodeConn and hlSet.
   */
  protected void initEx() throws Exception
  {
    if (bApplet)
    {
      HobContext.setFeature("applet", this);
      CHM.setSysParam(null, this);
    }
    else
      CHM.setSysParam(args, null);

    rc = CHM.getResourceBundle("hob.tools.macroimport.res.ResMi");

    try
    {
      // A result of -1 or any Throwable, such as a missing library, leaves hobjni null after a
      // printed message; the import itself can still run without it.
      if (CHM.loadNative(new PNode().getClass(), "hobjni", 5) != -1)
        hobjni = new Hobjni(CHM.m_OurHome);
      else
        System.out.println(rc.getString("\u0201"));
    }
    catch(Throwable e)
    {
      System.out.println(rc.getString("\u0201"));
    }
    // When the connection came from the constructor, nodeConn and hlSet are already set.
    if (this.bMustLogon)
      this.eaLogon();

    // The connection's "id" value, with type 'u', selects whose configuration the bundle reads and
    // writes.
    String smMID = nodeConn.readString("id", "");
    char smType = 'u';

    bundle = new BundleTE(nodeConn, hlSet, smMID, smType);
  }

  /**
   * Opens a connection through HlSetsvc.hConnect; the chosen HlSet comes back in the one-element
   * array.
   */
  protected void eaLogon() throws Exception
  {
    HlSet[] retHLSet = new HlSet[1];
    Applet applet = bApplet ? this : null;
    nodeConn = HlSetsvc.hConnect(AHM.getNearestFrame(applet), applet, args, null, retHLSet);

    // A refused or cancelled connection throws in applet mode, which init catches, and ends the
    // process in standalone mode.
    if (nodeConn == null)
    {
      if (bApplet)
        throw new Exception(rc.getString("\u0200"));
      else
        System.exit(0);
    }

    hlSet = retHLSet[0];
  }

  /**
   * Disconnects only a connection this instance opened itself, and ignores any failure.
   */
  protected void eaLogoff()
  {
    try
    {
      if (bMustLogon)
        HlSetsvc.hDisconnect(hlSet);
    }
    catch (Exception e) {}
  }

  /**
   * Shared by the Close button and the window-closing handler. It disconnects and disposes the
   * frame, then either destroys the applet or, standalone, exits the JVM.
   */
  protected void cleanUp()
  {
    eaLogoff();

    this.ds_frm.setVisible(false);
    this.ds_frm.dispose();

    if (bApplet || ds_obj != null) 
      destroy();
    else 
      System.exit(0);
  }

  /**
   * Lets a host supply the frame that cleanUp disposes; in applet mode it must be called before
   * init for init to keep it.
   */
  public void setSpFrame(Frame frame)
  {
    ds_frm = frame;
  }

  /**
   * Presets the folder to a "private" subfolder of an install directory read from the registry. If
   * the read fails for any reason, including a null hobjni, the folder field is left unchanged,
   * and the list is loaded either way.
   */
  protected void initComp()
  {
    try
    {
      // -2147483646: HKEY_LOCAL_MACHINE
      String pc = (String) hobjni.getRegistryValue(-2147483646, "SOFTWARE"+File.separator+"IBM"+File.separator+"Personal Communications"+File.separator+"CurrentVersion"+File.separator+"Installation Directory", "");
      // Ensures exactly one separator before the appended folder name.
      if (!pc.endsWith(File.separator))
        pc += File.separator;
      pc += "private";
      tfFolder.setText(pc);
    }
    catch (Throwable e)
    {
    }
    updateList();
  }

  /**
   * Rebuilds the list and vecFiles together from the folder field. A missing, unreadable or
   * non-directory path gives an empty list with a zero count, and an exception puts its message in
   * the report line.
   */
  protected void updateList()
  {
    lstFiles.removeAll();
    vecFiles.removeAllElements();

    try
    {
      String fName;
      File file;
      File fDir = new File(tfFolder.getText());
      if (fDir.exists() && fDir.isDirectory() && fDir.canRead())
      {
        String[] allFNames = fDir.list();
        if (allFNames != null)
        {
          for (int i=0; i<allFNames.length; i++)
          {
            file = new File(fDir, allFNames[i]);
            if (file.isDirectory() == false)
            {
              // Lower-cases with a fixed locale so that ".MAC" also matches, independent of the
              // default locale.
              fName = file.getName().toLowerCase(Locale.ENGLISH);

              if (fName.endsWith(".mac"))
              {
                fName = file.getName();
                // Strips the four-character ".mac" from the original-case name; that display name
                // later becomes the macro name.
                fName = fName.substring(0, fName.length()-4);
                lstFiles.add(fName);
                vecFiles.addElement(file);
              }
            }
          }
        }
      }

      // update list size & the report box---------------------
      String msg;
      // Count plus a plural selector of 1 or 2, as in the selection messages.
      Object[] args = {new Integer(vecFiles.size()), new Integer(vecFiles.size()==1? 1:2)};
      msg = CHM.msgFormat(rc.getString("\u0106"), args);
      tfReport.setText(msg);
    }
    catch(Exception e)
    {
      tfReport.setText(e.getMessage());
    }

    // Any rebuild clears the selection, so only Select All stays enabled, and only when files were
    // found.
    btnSelAll.setEnabled(vecFiles.size() != 0);
    btnUnSelAll.setEnabled(false);
    btnImport.setEnabled(false);
  }

  /**
   * The data is inserted between quotes unchanged, with no escaping.
   */
  protected boolean recordKeys(SchMacro schMacro, String data)
  {
    // Any non-null string, including an empty one, is recorded.
    if (data != null)
    {
      schMacro.addCmd("SendKey(\"" + data + "\")");
      return true;
    }

    return false;
  }

  /**
   * Rejects null or empty tokens, so the caller reports the line as not imported.
   */
  protected boolean recordFnKey(SchMacro schMacro, String fntKeyToken)
  {
    if (fntKeyToken != null && fntKeyToken.length() > 0)
    {
      schMacro.addCmd("SendKey(" + fntKeyToken + ")");
      return true;
    }

    return false;
  }

  /**
   * Always succeeds. Callers pass the two limits in milliseconds, for example 500 and 10000,
   * giving "WaitHostQuiet(500 Milliseconds,10000 Milliseconds)".
   */
  protected boolean recordWHQ(SchMacro schMacro, int nMaxKFT, int nMaxT)
  {
    schMacro.addCmd("WaitHostQuiet("+nMaxKFT+" Milliseconds,"+nMaxT+" Milliseconds)");
    return true;
  }

  /**
   * Builds one Wait command from an optional time and an optional condition. For example, time
   * "3", bSec true, nCondTyp 1, nCond 0, row "2", col "7" gives "Wait(3 Seconds until cursor at
   * r2, c7)". Time null with nCondTyp 1 and nCond 2 gives "Wait(until status(ALPHA-NUM))".
   */
  protected boolean recordWait(SchMacro schMacro, String time, boolean bSec, int nCondTyp, int nCond, String row, String col, String text)
  {
    String cmd = "";

    // With neither a time nor a condition there is nothing to wait for, and the line counts as not
    // imported.
    if (time == null && nCondTyp == -1)
      return false;

    if (time != null)
    {
      cmd = time;
      // An empty time string is treated as zero, giving "0 Seconds" or "0 Milliseconds".
      if (cmd.length() == 0)
        cmd = "0";

      cmd += (bSec ? " Seconds" : " Milliseconds");
    }

    if (nCondTyp != -1)
    {
      if (time != null)
        cmd += " ";

      if (nCondTyp == 0)
        cmd += "while";
      else if (nCondTyp == 1)
        cmd += "until";
      else
        return false;

      switch (nCond)
      {
        case 0:
          if (row == null || col == null)
            return false;
          if (row.length() == 0) row = "0";
          if (col.length() == 0) col = "0";
          cmd += (" cursor at r"+row+", c"+col);
          break;

        case 1:
          // The text is quoted after its quote characters are doubled by convertString; the
          // position is optional here, unlike the cursor case, which requires it.
          cmd += (" \""+convertString(text, false)+"\"");
          if (row != null && col != null)
          {
            if (row.length() == 0) row = "0";
            if (col.length() == 0) col = "0";
            cmd += (" at r"+row+", c"+col);
          }
          break;

        case 2:
          cmd += " status(ALPHA-NUM)";
          break;

        default:
          return false;
      }
    }

    schMacro.addCmd("Wait(" + cmd + ")");
    return true;
  }

  /**
   * With load true, collapses each doubled quote pair ("" or '') to one character; with load
   * false, doubles every quote character. For example, with load false, a"b becomes a""b. Null
   * input gives an empty string.
   */
  protected String convertString(String cmdValTxt, boolean load)
  {
    int cnt = 0;
    StringBuffer tmp = new StringBuffer();

    if (cmdValTxt != null)
    {
      if (load)
      {
        for (; cnt < cmdValTxt.length(); cnt++)
        {
          try
          {
            // Looking one character past the end throws on the last character; the catch lets that
            // character still be appended.
            if ((cmdValTxt.charAt(cnt + 1) == '\"') && (cmdValTxt.charAt(cnt) == '\"'))
              cnt++;
            else if ((cmdValTxt.charAt(cnt + 1) == '\'') && (cmdValTxt.charAt(cnt) == '\''))
              cnt++;
          }
          catch (IndexOutOfBoundsException e) {}
          tmp.append(cmdValTxt.charAt(cnt));
        }
      }
      else
      {
        for (; cnt < cmdValTxt.length(); cnt++) {
          // Emits an extra copy of the quote before the character itself is appended below.
          if (cmdValTxt.charAt(cnt) == '\"')
            tmp.append("\"");
          else if (cmdValTxt.charAt(cnt) == '\'')
            tmp.append("'");
          tmp.append(cmdValTxt.charAt(cnt));
        }
      }
    }
    return tmp.toString();
  }

  /**
   * Converts the file at list row index into a new macro scheme and saves it, even when some lines
   * fail. Results come back through the arrays: the final name in sMcrName and the count of failed
   * lines added to iWarnings. vNotImported receives one message per failed line. It returns true
   * only when no exception occurred and no line failed.
   */
  protected boolean importPersCommMcr(int index, Vector vNotImported, String[] sMcrName, int[] iWarnings)
  {
    boolean bRet = true;
    boolean bPCScriptFormat = false;
    File   mcrFile;
    BufferedReader br = null;
    int iml_line = 0;

    // Cleared per file, so the caller's warning dialog lists only this file's lines.
    vNotImported.clear();

    try
    {
      mcrFile = (File) vecFiles.elementAt(index);
      br = new BufferedReader(new InputStreamReader(new FileInputStream(mcrFile)));

      String line = br.readLine();//first line is just an identifier
      iml_line++;

      // The header line decides the converter for every remaining line: script-style lines or
      // plain macro lines.
      if (line.startsWith("[PCOMM SCRIPT"))
        bPCScriptFormat = true;

      // A new, empty macro scheme; it only reaches the bundle through saveScheme below.
      SchMacro schMacro = (SchMacro) bundle.createScheme(228619, null, null);

      // get a unique name by appending a suffix if the name is duplicate
      String mcrName = lstFiles.getItem(index);
      mcrName = getUniqueMcrName(mcrName);

      schMacro.setName(mcrName);
      sMcrName[0] = mcrName;

      // Must run before any line is converted, because processPersCommFnts reads hobFKtokens; an
      // exception here aborts the file before anything is saved.
      loadHobFKtokens();

      line = br.readLine();
      iml_line++;

      while (line != null)
      {
        line = line.trim();

        if (!bPCScriptFormat) // standard personal comm format
          bRet = convFromStndPCMcrCmds(line, schMacro);
        else //[PCOMM SCRIPT ...]
          bRet = convFromVBScriptPCMcrCmds(line, schMacro);

        if (!bRet)
        {
          vNotImported.add(rc.getString("\u010b") + Integer.toString(iml_line) + ",  " + line);
          iWarnings[0] ++;
        }

        line = br.readLine();
        iml_line++;
      }

      schMacro.setDirty(true);
      // Saved even when lines failed; the caller may delete it again if the user cancels.
      bundle.saveScheme(schMacro);
    }
    catch (Exception e)
    {
      System.out.println(e);
      bRet = false;
    }
    finally
    {
      try
      {
        if (br != null)
          br.close();
      }
      catch (Exception e) {}
    }

    // Even if the last line converted, any earlier failure makes the whole file report false.
    if (!vNotImported.isEmpty())
      bRet = false;

    return bRet;
  }

  /**
   * Adds or increments a "(n)" suffix until the name is free, ignoring case. For example, "abc"
   * becomes "abc(1)", and if that is taken, "abc(2)". A parenthesised part that is not a number,
   * as in "a(b)", is replaced, giving "a(1)".
   */
  protected String getUniqueMcrName(String mcrName)
  {
    int nSuffix;
    while (isDupMcr(mcrName))
    {
      nSuffix = 1;
      int index = mcrName.lastIndexOf("(");
      if (index != -1)
      {
        try
        {
          // Assumes the name ends with the closing parenthesis, dropping the last character before
          // parsing.
          String szSuffix = mcrName.substring(index+1, mcrName.length()-1);
          nSuffix = Integer.parseInt(szSuffix);
        }
        catch(Throwable e)
        {
          // Zero here becomes 1 after the increment below.
          nSuffix = 0;
        }

        nSuffix ++;
        mcrName = mcrName.substring(0, index);
      }

      mcrName += ("(" + nSuffix + ")");
    }

    return mcrName;
  }

  /**
   * Queries the bundle's current macro list on every call, so a name saved earlier in the same
   * batch is also seen as taken.
   */
  protected boolean isDupMcr(String mcrName)
  {
    SchemeTag[] availMcrs = bundle.getSchemes(228619, 2, 0, false);
    for (int i= 0; i < availMcrs.length; i++)
    {
      if (availMcrs[i].name.equalsIgnoreCase(mcrName))
        return true;
    }

    return false;
  }

  // Loads the HOB function key tokens from the resource bundle.
  protected void loadHobFKtokens() throws Exception
  {
    // Loads only once; later calls reuse the cached array.
    if (hobFKtokens == null)
    {
      Vector vecHobFKtokens = new Vector();

      ResourceBundle rcHA = Svc.getResourceBundle((byte) 3);
      Enumeration enu = rcHA.getKeys();
      while (enu.hasMoreElements())
      {
        Object key = enu.nextElement();
        if (key instanceof String)
        {
          Object obj = rcHA.getObject((String)key);
          if (obj instanceof String[])
          {
            // Uses the third element of each String[] resource as the token; entries whose third
            // element is null are skipped.
            String tkn = ((String[])obj)[2];
            if (tkn != null)
              vecHobFKtokens.addElement(tkn);
          }
        }
      }

      // An empty token set throws, which makes importPersCommMcr fail the file before conversion.
      if (vecHobFKtokens.size() <= 0)
        throw new Exception("Error in initializing HOB tokens");
      else
      {
        hobFKtokens = new String[vecHobFKtokens.size()];
        vecHobFKtokens.copyInto(hobFKtokens);
      }
    }
  }

  /**
   * Handles the plain line format: "[name]" is a function key, a leading quote starts literal
   * keys, and "wait" starts a wait clause. Any other non-empty line returns false and is reported
   * as not imported.
   */
  protected boolean convFromStndPCMcrCmds(String line, SchMacro schMacro)
  {
    boolean bRet = false;

    if (line.startsWith("[") && line.endsWith("]"))
    {
      line = line.substring(1, line.length()-1);
      bRet = processPersCommFnts(line, schMacro);
    }
    else if (line.startsWith("\""))
    {
      // Only the opening quote is removed; the rest of the line, including any closing quote, is
      // sent as keys.
      line = line.substring(1, line.length());
      bRet = recordKeys(schMacro, line);
    }
    else if (line.startsWith("wait"))
    {
      // Drops the four letters of "wait" and surrounding blanks, leaving for example "5 seconds
      // until cursor at (1,1)" for processPersCommMCRWait.
      line = line.substring(4, line.length()).trim();
      bRet = processPersCommMCRWait(line, schMacro);
    }
    // empty lines and a lone end-of-file character are accepted without a command
    else if (line.length() == 0 || line.length() == 1 && line.charAt(0) == '\032')
      bRet = true;

    return bRet;
  }

  /**
   * Handles script lines. Lines that mention no "autECL" object at all are accepted as script
   * plumbing with no command, while autECL calls not matched below return false and become
   * warnings.
   */
  protected boolean convFromVBScriptPCMcrCmds(String line, SchMacro schMacro)
  {
    boolean bRet = false;

    if (line.startsWith("autECL"))
    {
      if (line.startsWith("autECLSession.autECLOIA."))
      {
        line = line.substring("autECLSession.autECLOIA.".length(), line.length());
        // The three waits map to fixed host-quiet limits or to waiting until the input status is
        // ready.
        if (line.startsWith("WaitForAppAvailable"))
          bRet = recordWHQ(schMacro, 500, 5000);
        else if (line.startsWith("WaitForInputReady"))
          bRet = recordWait(schMacro, null, false, 1, 2, null, null, null);
        else if (line.startsWith("WaitForSystemAvailable") || line.startsWith("WaitForTransition"))
          bRet = recordWHQ(schMacro, 500, 10000);
      }
      else if (line.startsWith("autECLSession.autECLPS."))
      {
        line = line.substring("autECLSession.autECLPS.".length(), line.length());
        // The bracketed form has to be tested first, since it also matches the plain SendKeys
        // pattern below.
        if (line.startsWith("SendKeys \"[") && line.endsWith("]\""))
        {
          line = line.substring("SendKeys \"[".length(), line.length()-2);
          bRet = processPersCommFnts(line, schMacro);
        }
        else if (line.startsWith("SendKeys \"") && line.endsWith("\""))
        {
          line = line.substring("SendKeys \"".length(), line.length()-1);
          bRet = recordKeys(schMacro, line);
        }
        else if (line.startsWith("Wait"))
        {
          bRet = processPersCommVBWait(line, schMacro);
        }
        else if (line.startsWith("SetCursorPos"))
        {
          bRet = processPersCommRestoreCurPos(line, schMacro);
        }
      }
      else if (line.startsWith("autECLMacro"))
      {
        line = line.substring("autECLMacro".length(), line.length());
        line = line.trim();
        if (line.startsWith("\"[") && line.endsWith("]\""))
        {
          line = line.substring("\"[".length(), line.length()-2);
          bRet = processPersCommFnts(line, schMacro);
        }
      }
      else if (line.startsWith("autECLSession.SetConnectionByName"))
        bRet = true; //Ignore
    }
    else if (line.indexOf("autECLSession.autECLPS.CursorPos") >= 0)
    {
      // Covers lines that read the cursor position into a variable; these do not start with
      // "autECL" because an assignment comes first.
      bRet = processPersCommGetCurPos(line, schMacro);
    }
    else if (line.indexOf("autECL") == -1)
      bRet = true;

    return bRet;
  }

  /**
   * Chooses by the property named in the line; any other cursor property returns false.
   */
  protected boolean processPersCommGetCurPos(String line, SchMacro schMacro)
  {
    if (line.indexOf("CursorPosCol") >= 0)
    {
      schMacro.addCmd("GetCursorColumn()");
    }
    else if (line.indexOf("CursorPosRow") >= 0)
    {
      schMacro.addCmd("GetCursorRow()");
    }
    else
      return false;

    return true;
  }

  /**
   * The line's arguments are ignored; any SetCursorPos becomes the same restore command.
   */
  protected boolean processPersCommRestoreCurPos(String line, SchMacro schMacro)
  {
    schMacro.addCmd("RestoreCursorPos()");
    return true;
  }

  /**
   * Parses "[time unit] [while|until cond [pos]]". Seconds are the default unit; minutes and hours
   * are converted to seconds. For example, if the tokens are 2 minutes until cursor at (3,5), the
   * time becomes 120 seconds and the result is "Wait(120 Seconds until cursor at r3, c5)". Any
   * exception returns false.
   */
  protected boolean processPersCommMCRWait(String line, SchMacro schMacro)
  {
    try
    {
      String tokens[];
      tokens = CHM.tokenize(line, " ");

      if (tokens == null || tokens.length == 0)
        return false;
      else
      {
        String time = null;
        boolean bSec = true;
        int nCondTyp = -1;
        int nCond = -1;
        String row = null;
        String col = null;
        String text = null;

        try
        {
          // A first token that is not a number throws NumberFormatException, skipping the time
          // part, so the line must then begin with while or until.
          int nTime = Integer.parseInt(tokens[0]);
          time = tokens[0];

          // Units other than those listed, such as "seconds", keep bSec true and the time
          // unchanged.
          if (tokens[1].equals("msec") || tokens[1].equals("millisecond") || tokens[1].equals("milliseconds"))
            bSec = false;
          else if (tokens[1].equals("minute") || tokens[1].equals("minutes") || tokens[1].equals("hour") || tokens[1].equals("hours"))
          {
            nTime *= 60;
            if (tokens[1].equals("hour") || tokens[1].equals("hours"))
            {
              nTime *= 60;
            }
            time = Integer.toString(nTime);
          }

          // drop the time and its unit, so the condition comes first
          if (tokens.length > 2)
            tokens = Arrays.copyOfRange(tokens, 2, tokens.length);
        }
        catch(NumberFormatException e)
        {}

        // While/Until Conditions---------------------------------------
        if (tokens[0].equals("while") || tokens[0].equals("until"))
        {
          if (tokens[0].equals("while"))
          {
            nCondTyp = 0;
          }
          else if (tokens[0].equals("until"))
          {
            nCondTyp = 1;
          }
          else
            return false;

          // A condition that is neither the cursor nor a quoted text falls back to a host-quiet
          // wait instead of failing.
          if (tokens[1].equals("cursor"))
          {
            nCond = 0;
          }
          else if (tokens[1].startsWith("\"") && tokens[1].endsWith("\""))
          {
            nCond = 1;
            text = tokens[1].substring(1, tokens[1].length()-1);
          }
          else
            return recordWHQ(schMacro, 500, 10000);

          // With three tokens the position sits in parentheses in the third, as in "(3,5)"; with
          // four or more, the fourth token with its first and last character stripped is used.
          if (tokens.length >= 3)
          {
            String rowcol;
            if (tokens.length == 3)
            {
              rowcol = tokens[2];

              int ind1 = rowcol.indexOf("(");
              int ind2 = rowcol.indexOf(")");
              if (ind1 == -1 || ind2 == -1)
                return false;

              rowcol = rowcol.substring(ind1+1, ind2);
            }
            else
            {
              rowcol = tokens[3];
              rowcol = rowcol.substring(1, rowcol.length()-1);
            }

            String posTokens[] = CHM.tokenize(rowcol, ",");
            if (posTokens == null || posTokens.length <= 1)
              return false;

            row = posTokens[0].trim();
            col = posTokens[1].trim();
          }
        }

        return recordWait(schMacro, time, bSec, nCondTyp, nCond, row, col, text);
      }
    }
    catch(Exception e)
    {
      return false;
    }
  }

  /**
   * Parses "Command args" with comma-separated arguments, optionally in parentheses; times are
   * milliseconds. For example, "WaitForCursor 3,5,1000" gives "Wait(1000 Milliseconds until cursor
   * at r3, c5)", and "Wait 500" gives "Wait(500 Milliseconds)". A missing argument throws and
   * returns false.
   */
  protected boolean processPersCommVBWait(String line, SchMacro schMacro)
  {
    try
    {
      int index = line.indexOf(' ');
      if (index == -1)
        return false;

      String waitCmd = line.substring(0, index);
      line = line.substring(index+1, line.length());

      // Strips one pair of outer parentheses, so "(3,5)" and "3,5" parse alike.
      if (line.startsWith("(") && line.endsWith(")"))
        line = line.substring(1, line.length()-1);

      String tokens[] = CHM.tokenize(line, ",");

      if (tokens == null || tokens.length == 0)
        return false;

      String time = null;
      boolean bSec = false;
      int nCondTyp = -1;
      int nCond = -1;
      String row = null;
      String col = null;
      String text = null;

      // A plain Wait has only a time; WaitWhile and WaitFor set while or until, and the rest of
      // the command name picks the condition below.
      if (waitCmd.equals("Wait"))
      {
        waitCmd = "";
        time = tokens[0];
      }
      else if (waitCmd.startsWith("WaitWhile"))
      {
        // Nine is the length of "WaitWhile", just as seven is the length of "WaitFor" below.
        waitCmd = waitCmd.substring(9, waitCmd.length());

        nCondTyp = 0;
      }
      else if (waitCmd.startsWith("WaitFor"))
      {
        waitCmd = waitCmd.substring(7, waitCmd.length());

        nCondTyp = 1;
      }
      else
        return false;

      // An empty remainder, which only the plain Wait leaves, records just the time.
      if (waitCmd.length() > 0)
      {
        if (waitCmd.equals("Cursor"))
        {
          nCond = 0;
          row = tokens[0];
          col = tokens[1];
          if (tokens.length > 2)
            time = tokens[2];
        }
        else if (waitCmd.equals("String"))
        {
          nCond = 1;
          text = tokens[0];
          if (tokens.length > 1)
          {
            row = tokens[1];
            col = tokens[2];
          }
          if (tokens.length > 3)
            time = tokens[3];
        }
        else
          return recordWHQ(schMacro, 500, 10000);
      }

      return recordWait(schMacro, time, bSec, nCondTyp, nCond, row, col, text);
    }
    catch(Exception e)
    {
      return false;
    }
  }

  /**
   * Receives the name inside the brackets. Names already in hobFKtokens are sent unchanged; the
   * chain below maps other names to a key token or to a host-quiet wait. Matching is exact and
   * case-sensitive.
   */
  protected boolean processPersCommFnts(String line, SchMacro schMacro)
  {
    // tokens that are already HOB function keys are recorded unchanged

    for (int i=0; i<hobFKtokens.length; i++)
      if (line.equals(hobFKtokens[i]))
        return recordFnKey(schMacro, line);

    // map the remaining Personal Communications key names to HOB ones
    if (line.equals("apl on-off"))
      return recordFnKey(schMacro, "apl toggle");
    else if (line.equals("autoskip backspace"))
      return recordFnKey(schMacro, "backspace");
    else if (line.equals("backspace/left"))
      return recordFnKey(schMacro, "left");
    else if (line.equals("delete classic"))
      return recordFnKey(schMacro, "delete char");
    else if (line.equals("endfield"))
      return recordFnKey(schMacro, "end field");
    else if (line.equals("enter/ctrl"))
      return recordFnKey(schMacro, "enter");
    else if (line.equals("field exit"))
      return recordFnKey(schMacro, "fieldexit");
    else if (line.equals("host print"))
      return recordFnKey(schMacro, "hostprint");
    else if (line.equals("jump next"))
      return recordFnKey(schMacro, "jump");
    else if (line.equals("session a"))
      return recordFnKey(schMacro, "jump a");
    else if (line.equals("session b"))
      return recordFnKey(schMacro, "jump b");
    else if (line.equals("session c"))
      return recordFnKey(schMacro, "jump c");
    else if (line.equals("session d"))
      return recordFnKey(schMacro, "jump d");
    else if (line.equals("session e"))
      return recordFnKey(schMacro, "jump e");
    else if (line.equals("session f"))
      return recordFnKey(schMacro, "jump f");
    else if (line.equals("session g"))
      return recordFnKey(schMacro, "jump g");
    else if (line.equals("session h"))
      return recordFnKey(schMacro, "jump h");
    else if (line.equals("to upper"))
      return recordFnKey(schMacro, "caps lock");
    else if (line.equals("next word"))
      return recordFnKey(schMacro, "tab word");
    else if (line.equals("prev word"))
      return recordFnKey(schMacro, "backtab word");
    else if (line.equals("local copy"))
      return recordFnKey(schMacro, "lclcpy");
    else if (line.equals("play"))
      return recordFnKey(schMacro, "macro-play");
    else if (line.equals("record"))
      return recordFnKey(schMacro, "macro-record");
    else if (line.equals("rpause"))
      return recordFnKey(schMacro, "macro-pause");
    else if (line.equals("reset/ctrl"))
      return recordFnKey(schMacro, "reset");

    else if (line.equals("wait app"))
      return recordWHQ(schMacro, 750, 10000);
    else if (line.equals("wait inp inh"))
      return recordWHQ(schMacro, 100, 5000);
    else if (line.equals("wait sys"))
      return recordWHQ(schMacro, 500, 10000);
    else if (line.equals("wait trn"))
      return recordWHQ(schMacro, 500, 10000);

    else if (line.equals("change format"))
      return recordFnKey(schMacro, "change format");
    else if (line.equals("cursor blink"))
      return recordFnKey(schMacro, "cursor blink");
    else if (line.equals("device cancel"))
      return recordFnKey(schMacro, "device cancel");
    else if (line.equals("doc"))
      return recordFnKey(schMacro, "doc");
    else if (line.equals("edit-copyappend"))
      return recordFnKey(schMacro, "edit-copy-append");
    else if (line.equals("edit-copy-link"))
      return recordFnKey(schMacro, "copy link");
    else if (line.equals("edit-paste-next"))
      return recordFnKey(schMacro, "paste next");
    else if (line.equals("lightpen"))
      return recordFnKey(schMacro, "lightpen");
    else if (line.equals("attn"))
      return recordFnKey(schMacro, "sys attn");
    else if (line.equals("wordleft"))
      return recordFnKey(schMacro, "backtab word");
    else if (line.equals("crsel"))
      return recordFnKey(schMacro, "cursor select");
    else if (line.equals("delete"))
      return recordFnKey(schMacro, "delete char");
    else if (line.equals("worddel"))
      return recordFnKey(schMacro, "delete word");
    else if (line.equals("eof"))
      return recordFnKey(schMacro, "end field");
    else if (line.equals("eraseeof"))
      return recordFnKey(schMacro, "erase eof");
    else if (line.equals("erinp"))
      return recordFnKey(schMacro, "erase input");
    else if (line.equals("fastdown"))
      return recordFnKey(schMacro, "fast down");
    else if (line.equals("fastleft"))
      return recordFnKey(schMacro, "fast left");
    else if (line.equals("fastright"))
      return recordFnKey(schMacro, "fast right");
    else if (line.equals("fastup"))
      return recordFnKey(schMacro, "fast up");
    else if (line.equals("fldext"))
      return recordFnKey(schMacro, "fieldexit");
    else if (line.equals("fieldmark"))
      return recordFnKey(schMacro, "field mark");
    else if (line.equals("printhost"))
      return recordFnKey(schMacro, "hostprint");
    else if (line.equals("pagedown"))
      return recordFnKey(schMacro, "page down");
    else if (line.equals("pageup"))
      return recordFnKey(schMacro, "page up");
    else if (line.equals("printps"))
      return recordFnKey(schMacro, "lclcpy");
    else if (line.equals("sysreq"))
      return recordFnKey(schMacro, "sys req");
    else if (line.equals("tab"))
      return recordFnKey(schMacro, "tab field");
    else if (line.equals("wordright"))
      return recordFnKey(schMacro, "tab word");

    // An unknown key name records nothing and is reported by the caller as not imported.
    return false;
  }
}
