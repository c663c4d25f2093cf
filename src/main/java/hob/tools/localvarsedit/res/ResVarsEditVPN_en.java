/*
 * Holds the English texts of the pre-shared key editor. The keys are the same as in the variables
 * editor bundles, but the entries name IKE schemes and pre-shared keys instead of variables and
 * their content.
 */
package hob.tools.localvarsedit.res;

import hob.tools.HashtableResourceBundle;

public class ResVarsEditVPN_en extends HashtableResourceBundle {
  protected final void getContents() {
    // Keys are one-character strings written as Unicode escapes, in runs starting at 0100, 0130
    // and 0140.
    put("\u0100", "Local Pre-Shared Key Editor");
    put("\u0101", "File");
    put("\u0102", "New");
    put("\u0103", "Open...");
    put("\u0104", "Save");
    put("\u0105", "Save as...");
    put("\u0106", "Exit");
    put("\u0107", "Edit");
    put("\u0108", "Add Entry...");
    put("\u0109", "Edit Entry...");
    put("\u010a", "Delete Entry");
    put("\u010b", "Help");
    put("\u010c", "About...");
    put("\u010d", "IKE Scheme");
    put("\u010e", "Pre-Shared Key");
    put("\u010f", "Open Key File");
    put("\u0110", "Save Key File");
    put("\u0111", "This action will discard the current file.\n\nAre you sure?");
    put("\u0112", "A scheme with the same name already exists.\n\nDo you want to replace it?");
    put("\u0113", "This action will discard the current file.\n\nDo you want to save?");
    put("\u0114", "Error opening file");
    put("\u0130", "  OK  ");
    put("\u0131", "Cancel");
    put("\u0132", "IKE Scheme:");
    put("\u0133", "Pre-Shared Key:");
    put("\u0134", "Edit Key");
    put("\u0135", "Add Key");
    // States the rule for scheme names: no spaces, '[', ']' or '='.
    put("\u0136", "IKE Schemes cannot contain spaces or the characters '[', ']' or '='");
    put("\u0140", "Version 1.0");
    put("\u0141", "About");
    put("\u0115", "Help Topics");
    put("HELPBASE", "help/en/JTerm/Content/");
    put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
  }
}
