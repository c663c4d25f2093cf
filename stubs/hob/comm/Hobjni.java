// Stand-in for the wrapper of a native library that reads the Windows registry. The library is
// not on these machines: CHM.loadNative returns -1 and this class is never made.
package hob.comm;

public class Hobjni
{
  public Hobjni(String home) {}

  public native Object getRegistryValue(int hive, String key, String defaultValue);
}
