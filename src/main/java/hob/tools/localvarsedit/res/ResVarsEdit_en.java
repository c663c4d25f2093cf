/*
 * Holds the English texts of the local variables editor: window title, menu entries, dialog labels
 * and buttons, prompts, version text and help paths, each under its own key.
 */
package hob.tools.localvarsedit.res;

import hob.tools.HashtableResourceBundle;

public class ResVarsEdit_en extends HashtableResourceBundle {
  protected final void getContents() {
    put("\u0100", "Local Variables Editor");
    put("\u0101", "File");
    put("\u0102", "New");
    put("\u0103", "Open...");
    put("\u0104", "Save");
    put("\u0105", "Save as...");
    put("\u0106", "Exit");
    put("\u0107", "Edit");
    put("\u0108", "Add Variable...");
    put("\u0109", "Edit Variable...");
    put("\u010a", "Delete Variable");
    put("\u010b", "Help");
    put("\u010c", "About...");
    // These two keys give the words for a variable and its content.
    put("\u010d", "Variables");
    put("\u010e", "Content");
    put("\u010f", "Open Variables File");
    put("\u0110", "Save Variables File");
    put("\u0111", "This action will discard the current document.\n\nAre you sure?");
    put("\u0112", "A variable with the same name already exists.\n\nDo you want to replace it?");
    put("\u0113", "This action will discard the current document.\n\nDo you want to save?");
    put("\u0114", "Error opening file");
    put("\u0130", "  OK  ");
    put("\u0131", "Cancel");
    // Keys from 0130 on hold button texts, the two field labels, the add and edit titles and the
    // naming rule.
    put("\u0132", "Name:");
    put("\u0133", "Content:");
    put("\u0134", "Edit Variable");
    put("\u0135", "Add Variable");
    put("\u0136", "Variable formats cannot contain spaces or the characters '[', ']' or '='");
    put("\u0140", "Version 1.0");
    put("\u0141", "About");
    put("\u0115", "Help Topics");
    // These are relative help paths; the shared one is this path plus 'shared/'.
    put("HELPBASE", "help/en/JTerm/Content/");
    put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
  }
}
