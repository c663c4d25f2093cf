package hob.tools;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gives a Proveable dialog its OK and Cancel buttons. OK checks the input with onProve and hands it
 * on with onCarry(false); a failed check shows its message and puts the focus where it failed.
 */
public
class ProveAid
{
	private Dialog owner;
	private boolean hideOnOk;
	private Proveable proveable;

	/** hideOnOk: OK also hides the dialog; false leaves that to the dialog's onCarry. */
	public ProveAid( Dialog owner ,boolean hideOnOk ,Proveable proveable )
	{
		this.owner = owner;
		this.hideOnOk = hideOnOk;
		this.proveable = proveable;
	}

	public
	Button makeOkButton( String label )
	{
		Button btn = new Button( label );
		btn.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				try
				{
					proveable.onProve();
				} catch( ProveException ex )
				{
					MessageDialog.messageBox
						( AHM.getNearestFrame( owner ) ,owner.getTitle() ,ex.getMessage() );
					// Every ProveException must name a component: a null one throws here after the
					// message is shown. The dialog stays open and onCarry is not called.
					ex.getComponent().requestFocus();
					return;
				}
				// Reached only when onProve returned without throwing.
				proveable.onCarry( false );
				if( hideOnOk )
					owner.setVisible( false );
			}
		});
		return btn;
	}

	public
	Button makeCancelButton( String label )
	{
		Button btn = new Button( label );
		btn.addActionListener( new ActionListener()
		{
			// Cancel only hides: neither onProve nor onCarry runs, and the input stays as typed.
			public void actionPerformed( ActionEvent e ){ owner.setVisible( false ); }
		});
		return btn;
	}

	/** Throws a ProveException for c when the length of text is outside min..max. */
	public static
	void proveStr( Component c ,String text ,int min ,int max ) throws ProveException
	{
		// Both bounds are inclusive: min 1, max 50 accepts 1 to 50 characters. A null text throws
		// NullPointerException.
		if( text.length() < min || text.length() > max )
			throw new ProveException
				( "Enter " + min + " to " + max + " characters here." ,c );
	}
}
