package hob.tools;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Panel;

/**
 * The toolbar panel: its buttons in a row, with gaps from addSeparator.
 */
public
class TBPane
	extends Panel
{
	public TBPane()
	{
		super( new FlowLayout( FlowLayout.LEFT ,2 ,2 ));
	}

	public
	void addSeparator()
	{
		Canvas gap = new Canvas();
		// FlowLayout uses the preferred width of 10, and the gap also gets the layout's 2-pixel
		// spacing.
		gap.setPreferredSize( new Dimension( 10 ,1 ));
		add( gap );
	}
}
