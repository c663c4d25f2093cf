// Stand-in for a node of the configuration server: its named values, such as the member "id".
package hob.tools;

import java.util.Properties;

public class PNode extends Properties
{
  public String readString(String key, String defaultValue)
  {
    return getProperty(key, defaultValue);
  }
}
