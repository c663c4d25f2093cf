/*
 * Starts MacroImportApplet with a stub whose code base is a temporary home folder. It points the
 * applet at a second folder of .mac files, then checks the list rows, the report text, the button
 * states and the .mcr files written under home/macros. Import is pressed through Boxes, which
 * answers each JOptionPane in turn and adds its message to shown.
 */
package hob.tools.macroimport;

import static org.junit.Assert.*;

import hob.hlc.HlSet;
import hob.tools.Boxes;
import hob.tools.PNode;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MacroImportAppletTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private File home, folder;
  private Boxes boxes = new Boxes();
  /**
   * The same list object as boxes.shown, so it fills in as boxes are answered.
   */
  private List<String> shown = boxes.shown;

  @BeforeClass public static void english()
  {
    Locale.setDefault(Locale.ENGLISH);
  }

  @Before public void setUp() throws Exception
  {
    home = tmp.newFolder("home");
    folder = tmp.newFolder("macs");
  }

  private MacroImportApplet start() throws Exception
  {
    final URL base = home.toURI().toURL();
    MacroImportApplet applet = new MacroImportApplet(new PNode(), new HlSet(), false);
    applet.setStub(new AppletStub()
    {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int w, int h) {}
    });
    applet.init();
    applet.tfFolder.setText(folder.getPath());
    // The stub gives no parameters, so the folder is set here and the list is read again from it.
    applet.updateList();
    return applet;
  }

  private void write(String name, String... lines) throws Exception
  {
    // Sources are written as ISO-8859-1, while stored reads the results back as UTF-8.
    Files.write(new File(folder, name).toPath(), Arrays.asList(lines), StandardCharsets.ISO_8859_1);
  }

  private List<String> stored(String name) throws Exception
  {
    return Files.readAllLines(new File(home, "macros/" + name + ".mcr").toPath(), StandardCharsets.UTF_8);
  }

  /** Selects the rows named and presses Import, answering each box in turn (OK when none is left). */
  private void importRows(MacroImportApplet applet, String[] rows, Integer... answers) throws Exception
  {
    // Rows show file names without .mac; every row named is selected.
    for (int i = 0; i < applet.lstFiles.getItemCount(); i++)
      if (Arrays.asList(rows).contains(applet.lstFiles.getItem(i)))
        applet.lstFiles.select(i);
    // The button is the event's source and the command is empty.
    boxes.answer(() -> applet.actionPerformed(new ActionEvent(applet.btnImport, ActionEvent.ACTION_PERFORMED, "")),
      (Object[]) answers);
  }

  @Test public void listsMacFilesOfTheFolder() throws Exception
  {
    write("one.mac", "[PCOMM MACRO]");
    write("Two.MAC", "[PCOMM MACRO]");
    write("notes.txt", "x");
    new File(folder, "dir.mac").mkdir();
    MacroImportApplet applet = start();
    String[] items = applet.lstFiles.getItems();
    Arrays.sort(items);
    // The .mac match ignores case, the extension is dropped, and notes.txt and the folder dir.mac
    // are not listed; "Two" sorts before "one" because capitals come first.
    assertArrayEquals(new String[] {"Two", "one"}, items);
    assertEquals("2 macros found", applet.tfReport.getText());
    // Import stays disabled until a row is selected.
    assertFalse(applet.btnImport.isEnabled());
    // Restored in finally so later tests see English texts again.
    Locale.setDefault(new Locale("es"));
    try { assertEquals("2 macros encontrado", start().tfReport.getText()); }
    finally { Locale.setDefault(Locale.ENGLISH); }
  }

  @Test public void importsBothFormats() throws Exception
  {
    write("plain.mac", "[PCOMM MACRO]", "\"logon", "[enter]", "[pagedown]", "wait 2 minutes until cursor at (3,5)",
      "wait 500 msec while \"BUSY\"", "", "\032");
    write("script.mac", "[PCOMM SCRIPT HEADER]", "autECLSession.autECLPS.SendKeys \"hello\"",
      "autECLSession.autECLPS.SendKeys \"[pf3]\"", "autECLSession.autECLPS.WaitForCursor 3,5,1000",
      "autECLSession.autECLOIA.WaitForAppAvailable", "REM a comment");
    importRows(start(), new String[] {"plain", "script"});
    // "wait 2 minutes" becomes 120 Seconds and "(3,5)" becomes "r3, c5"; the last two source lines
    // give no output.
    assertEquals(Arrays.asList("SendKey(\"logon\")", "SendKey(enter)", "SendKey(page down)",
      "Wait(120 Seconds until cursor at r3, c5)", "Wait(500 Milliseconds while \"BUSY\")"), stored("plain"));
    // WaitForCursor's third number is the time in milliseconds; WaitForAppAvailable becomes a
    // fixed WaitHostQuiet, and the REM line gives nothing.
    assertEquals(Arrays.asList("SendKey(\"hello\")", "SendKey(pf3)", "Wait(1000 Milliseconds until cursor at r3, c5)",
      "WaitHostQuiet(500 Milliseconds,5000 Milliseconds)"), stored("script"));
    assertEquals(Arrays.asList("2 of 2 macros imported\n\n0 Warnings\n\n"), shown);
  }

  @Test public void reportsUnconvertedLinesAndCountsEachOnce() throws Exception
  {
    write("a.mac", "[PCOMM MACRO]", "[enter]", "[no such key]", "bogus");
    write("b.mac", "[PCOMM MACRO]", "[enter]", "frob");
    importRows(start(), new String[] {"a", "b"}, JOptionPane.OK_OPTION, JOptionPane.CANCEL_OPTION);
    assertEquals(3, shown.size());
    assertTrue(shown.get(0), shown.get(0).contains("Line 3,  [no such key]\nLine 4,  bogus\n"));
    assertTrue(shown.get(1), shown.get(1).contains("Line 3,  frob\n"));
    assertEquals("1 of 2 macros imported\n\n3 Warnings\n\n", shown.get(2));
    assertEquals(Arrays.asList("SendKey(enter)"), stored("a"));
    assertFalse(new File(home, "macros/b.mcr").exists());
  }

  @Test public void namesGetUniqueSuffixesAcrossRuns() throws Exception
  {
    write("abc.mac", "[PCOMM MACRO]", "[enter]");
    MacroImportApplet applet = start();
    importRows(applet, new String[] {"abc"});
    importRows(applet, new String[] {"abc"});
    // A fresh applet continues the numbering from the files already in macros, so three imports of
    // abc give abc, abc(1) and abc(2).
    importRows(start(), new String[] {"abc"});
    String[] names = new File(home, "macros").list();
    Arrays.sort(names);
    assertArrayEquals(new String[] {"abc(1).mcr", "abc(2).mcr", "abc.mcr"}, names);
  }

  @Test public void emptyFileAfterOneWithWarningsShowsNoBoxAndIsNotCounted() throws Exception
  {
    write("x.mac");
    // Both files start empty so that both are listed; only the first row's file is filled after
    // start.
    write("y.mac");
    MacroImportApplet applet = start();
    // The folder's listing decides the order: the first row gets the warning, the second stays empty.
    String first = applet.lstFiles.getItem(0);
    write(first + ".mac", "[PCOMM MACRO]", "[enter]", "frob");
    importRows(applet, applet.lstFiles.getItems());
    assertEquals(2, shown.size());
    assertTrue(shown.get(0), shown.get(0).contains("Line 3,  frob\n"));
    // The empty file opens no box and does not count as imported, so only 1 of the 2 is.
    assertEquals("1 of 2 macros imported\n\n1 Warnings\n\n", shown.get(1));
    assertEquals(Arrays.asList("SendKey(enter)"), stored(first));
  }

  @Test public void selectionReportsCountAndEnablesImport() throws Exception
  {
    write("a.mac", "[PCOMM MACRO]");
    write("b.mac", "[PCOMM MACRO]");
    MacroImportApplet applet = start();
    applet.lstFiles.select(1);
    // List.select sends no item event, so the test delivers one itself.
    applet.itemStateChanged(new ItemEvent(applet.lstFiles, ItemEvent.ITEM_STATE_CHANGED, applet.lstFiles.getItem(1), ItemEvent.SELECTED));
    assertEquals("1 macro selected", applet.tfReport.getText());
    assertTrue(applet.btnImport.isEnabled() && applet.btnUnSelAll.isEnabled());
    applet.actionPerformed(new ActionEvent(applet.btnSelAll, ActionEvent.ACTION_PERFORMED, ""));
    assertEquals("2 macros selected", applet.tfReport.getText());
    assertEquals(2, applet.lstFiles.getSelectedIndexes().length);
    applet.actionPerformed(new ActionEvent(applet.btnUnSelAll, ActionEvent.ACTION_PERFORMED, ""));
    assertEquals("0 macros selected", applet.tfReport.getText());
    assertEquals(0, applet.lstFiles.getSelectedIndexes().length);
    // After Unselect All, Import and Unselect All are both disabled again.
    assertFalse(applet.btnImport.isEnabled() || applet.btnUnSelAll.isEnabled());
  }

  @Test public void embeddedCloseHidesAndDisposesTheHostsFrame() throws Exception
  {
    Frame frame = new Frame();
    MacroImportApplet applet = new MacroImportApplet(new PNode(), new HlSet(), true);
    // The host's frame is handed over before init, as the embedded start does.
    applet.setSpFrame(frame);
    frame.add(applet);
    applet.init();
    frame.setVisible(true);
    assertTrue(applet.btnClose.isEnabled());
    applet.actionPerformed(new ActionEvent(applet.btnClose, ActionEvent.ACTION_PERFORMED, ""));
    assertFalse(frame.isVisible());
    // Not displayable any more, so the frame was disposed and not only hidden.
    assertFalse(frame.isDisplayable());
  }
}
