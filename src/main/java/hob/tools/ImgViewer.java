/*
 * A canvas that draws its image at the top-left corner and asks for exactly the image's size.
 */
package hob.tools;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A component that draws an image.
 */
public
class ImgViewer
	extends Canvas
{
	protected Image img;

	public ImgViewer( Image img )
	{
		this.img = img;
	}

	public
	Dimension getPreferredSize()
	{
		// A null image asks for 0x0; until the image has loaded, getWidth and getHeight give -1.
		if( img == null )
			return new Dimension( 0 ,0 );
		return new Dimension( img.getWidth( this ) ,img.getHeight( this ));
	}

	public
	void paint( Graphics g )
	{
		if( img != null )
			g.drawImage( img ,0 ,0 ,this );
	}
}
