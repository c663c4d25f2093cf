/*
 * Serves a resource bundle from a hashtable. Subclasses fill it through put while the bundle is
 * being constructed.
 */
package hob.tools;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Resource bundle whose subclasses fill their entries in getContents with put.
 */
public abstract
class HashtableResourceBundle
	extends ResourceBundle
{
	private Hashtable contents = new Hashtable();

	public HashtableResourceBundle()
	{
		// This runs inside the superclass constructor, so a subclass's own field initialisers have
		// not yet run when its getContents puts entries.
		getContents();
	}

	protected abstract
	void getContents();

	protected
	void put( String key ,Object value )
	{
		contents.put( key ,value );
	}

	protected
	Object handleGetObject( String key )
	{
		// A missing key gives null, which lets ResourceBundle try a parent bundle and otherwise
		// throw MissingResourceException.
		return contents.get( key );
	}

	public
	Enumeration getKeys()
	{
		return contents.keys();
	}
}
