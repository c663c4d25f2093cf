// Opens the variable editor as the pre-shared key editor: the VPN wording, and every value stored
// encrypted. Run with: java -cp target/desktop-tools.jar examples/KeyEditor.java keys.properties
import hob.tools.localvarsedit.FrmVarEditor;

public class KeyEditor
{
  public static void main(String[] args)
  {
    // Without an argument the editor gets null as its file.
    new FrmVarEditor(args.length > 0 ? args[0] : null, false, true, false, true);
  }
}
