package hob.tools;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

/**
 * Modal message box. The style holds the buttons as bits, 1 OK, 2 Cancel, 4 Yes and 8 No (0x40000
 * marks a question), and the answer is the bit of the button pressed.
 */
public
class MessageDialog
	extends Dialog
	implements ActionListener
{
	public static final int OK = 1, CANCEL = 2, YES = 4, NO = 8;

	private int answer;

	private MessageDialog( Frame parent ,String title ,String text ,int style )
	{
		// Modal: messageBox's setVisible blocks until dispose, and answer is read after that.
		super( parent ,title ,true );
		Panel txtPanel = new Panel( new GridLayout( 0 ,1 ));
		// The breaks come back as tokens and are skipped, so "a\n\nb" gives two labels and blank
		// lines give none.
		StringTokenizer st = new StringTokenizer( text ,"\n" ,true );
		while( st.hasMoreTokens() )
		{
			String line = st.nextToken();
			if( !line.equals( "\n" ))
				txtPanel.add( new Label( line ));
		}
		Panel bottPanel = new Panel();
		// Buttons always appear in the order OK, Yes, No, Cancel. A style with none of the four
		// bits shows no button, so only closing answers.
		addButton( bottPanel ,style ,OK ,"OK" );
		addButton( bottPanel ,style ,YES ,"Yes" );
		addButton( bottPanel ,style ,NO ,"No" );
		addButton( bottPanel ,style ,CANCEL ,"Cancel" );
		// Closing the box answers Cancel where it has one, else No, else OK.
		answer = ( style & CANCEL ) != 0 ? CANCEL : ( style & NO ) != 0 ? NO : OK;
		addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e ){ dispose(); }
		});
		setLayout( new BorderLayout() );
		add( txtPanel ,"Center" );
		add( bottPanel ,"South" );
		pack();
		AHM.centerComponent( this );
	}

	private
	void addButton( Panel p ,int style ,int bit ,String label )
	{
		if(( style & bit ) == 0 )
			return;
		Button btn = new Button( label );
		// The bit becomes the action command and is parsed back into answer in actionPerformed.
		btn.setActionCommand( Integer.toString( bit ));
		btn.addActionListener( this );
		p.add( btn );
	}

	public
	void actionPerformed( ActionEvent e )
	{
		answer = Integer.parseInt( e.getActionCommand() );
		dispose();
	}

	public static
	int messageBox( Frame parent ,String title ,String text ,int style )
	{
		MessageDialog dlg = new MessageDialog( parent ,title ,text ,style );
		// Blocks while the box is shown. Closing it leaves the default answer set in the
		// constructor.
		dlg.setVisible( true );
		return dlg.answer;
	}

	/** Shows a message with OK. */
	public static
	int messageBox( Frame parent ,String title ,String text )
	{
		return messageBox( parent ,title ,text ,OK );
	}
}
