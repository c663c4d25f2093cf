package hob.tools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

/**
 * Helpers for windows.
 */
public
class AHM
{
	private static Frame sharedFrame;

	/**
	 * Centres c by its current size, so set the size first. A component larger than the screen
	 * gets negative coordinates.
	 */
	public static
	void centerComponent( Component c )
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = c.getSize();
		c.setLocation(( screen.width - size.width ) / 2 ,( screen.height - size.height ) / 2 );
	}

	/**
	 * The frame that holds c; for null, or a component in no frame, one frame shared by all such
	 * callers.
	 */
	public static synchronized
	Frame getNearestFrame( Component c )
	{
		for( ; c != null; c = c.getParent() )
			if( c instanceof Frame )
				return ( Frame )c;
		// The method is synchronized, so callers racing here still get one shared frame.
		if( sharedFrame == null )
			sharedFrame = new Frame();
		return sharedFrame;
	}
}
