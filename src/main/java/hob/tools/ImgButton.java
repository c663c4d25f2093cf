/*
 * Adds button behaviour to ImgViewer's image drawing. It draws the image inside a 2-pixel raised
 * border, washes the button grey while it is disabled, and turns a mouse click into an ActionEvent
 * carrying the stored command. Every listener chained by addActionListener receives that event.
 */
package hob.tools;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A toolbar button that draws its image and sends its action command when clicked while enabled.
 */
public
class ImgButton
	extends ImgViewer
{
	private String command;
	private ActionListener listeners;

	public ImgButton( Image img )
	{
		super( img );
		addMouseListener( new MouseAdapter()
		{
			public void mouseClicked( MouseEvent e )
			{
				// A click while disabled, or with no listener added, sends nothing; the command is
				// null until setActionCommand is called.
				if( isEnabled() && listeners != null )
					listeners.actionPerformed
						( new ActionEvent( ImgButton.this ,ActionEvent.ACTION_PERFORMED ,command ));
			}
		});
	}

	public
	void setActionCommand( String command ){ this.command = command; }

	public
	void addActionListener( ActionListener l )
	{
		listeners = AWTEventMulticaster.add( listeners ,l );
	}

	public
	Dimension getPreferredSize()
	{
		Dimension d = super.getPreferredSize();
		// Adds 2 pixels on each side for the border and inset, so a 16x16 image asks for 20x20.
		return new Dimension( d.width + 4 ,d.height + 4 );
	}

	public
	void setEnabled( boolean on )
	{
		super.setEnabled( on );
		// Repaints at once so the grey wash appears or disappears with the new state.
		repaint();
	}

	public
	void paint( Graphics g )
	{
		if( img != null )
			g.drawImage( img ,2 ,2 ,this );
		Dimension d = getSize();
		g.draw3DRect( 0 ,0 ,d.width - 1 ,d.height - 1 ,true );
		// A disabled button is greyed over.
		if( !isEnabled() )
		{
			g.setColor( new java.awt.Color( 192 ,192 ,192 ,160 ));
			g.fillRect( 0 ,0 ,d.width ,d.height );
		}
	}
}
