// Stand-in for the configuration server's list entry of a scheme.
package hob.lau;

public class SchemeTag
{
  public String name;
  public int schemeID;
  public String member;
}
