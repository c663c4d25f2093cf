package hob.tools;

import java.util.Hashtable;

/**
 * Named objects that the program registers for its other parts, such as the running applet.
 */
public
class HobContext
{
	private static Hashtable features = new Hashtable();

	public static
	void setFeature( String name ,Object value )
	{
		// Hashtable rejects null, so a null name or value throws NullPointerException.
		features.put( name ,value );
	}
}
