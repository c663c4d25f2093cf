// Stand-in for the terminal's services: resource bundle 3 is its function-key table, each entry a
// String[] with the key's token at index 2.
package hob.lau;

import hob.tools.HashtableResourceBundle;

import java.util.ResourceBundle;

public class Svc
{
  private static final String[] KEYS = {
    "enter", "clear", "newline", "tab field", "backtab field", "reset", "insert", "home",
    "up", "down", "left", "right", "backspace", "end field", "erase eof", "erase input",
    "delete char", "delete word", "fieldexit", "field mark", "tab word", "backtab word",
    "fast up", "fast down", "fast left", "fast right", "page up", "page down", "caps lock",
    "sys req", "sys attn", "hostprint", "lclcpy", "cursor select", "cursor blink", "apl toggle",
    "change format", "device cancel", "doc", "lightpen", "edit-copy-append", "copy link",
    "paste next", "macro-play", "macro-record", "macro-pause", "jump", "jump a", "jump b",
    "jump c", "jump d", "jump e", "jump f", "jump g", "jump h", "pa1", "pa2", "pa3" };

  public static ResourceBundle getResourceBundle(byte which)
  {
    return new HashtableResourceBundle()
    {
      protected void getContents()
      {
        for (int i = 0; i < KEYS.length; i++)
          put("FK" + i, new String[] {"FK" + i, KEYS[i], KEYS[i]});
        for (int i = 1; i <= 24; i++)
          put("PF" + i, new String[] {"PF" + i, "pf" + i, "pf" + i});
      }
    };
  }
}
