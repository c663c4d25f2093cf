/*
 * Shows a modal about dialog with an image on the left and, on the right, a column of labels above
 * an OK button. The vpn flag picks one of two resource bundles for all its texts. The constructor
 * loads the bundle, builds the layout and shows the dialog. Because the dialog is modal, creating
 * it blocks until the OK button or the window's close box disposes it.
 */
package hob.tools.localvarsedit;

import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ImgViewer;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

public
class DlgAbout
	extends Dialog
	implements ActionListener,WindowListener
{
	/**
	 * Set in the constructor before init runs, because init reads every visible string from it.
	 */
	ResourceBundle rc;

	public DlgAbout
	( Frame parent
	, boolean vpn
	)
	{
		super(parent ,true );
		if (vpn) rc = CHM.getResourceBundle
			("hob.tools.localvarsedit.res.ResVarsEditVPN");
		else     rc = CHM.getResourceBundle
			("hob.tools.localvarsedit.res.ResVarsEdit");

		init();
	}

	public
	void init()
	{
		// Two equal cells: the image fills the left half and txtPanel the right half of the 500 by
		// 200 window.
		setLayout(new GridLayout(1,2));
		add(new ImgViewer( CHM.getResourceImg
			(getClass() ,"/hob/images/PENCIL.png" )));
		Label lbl;
		Font f;
		GridBagConstraints gbc = new GridBagConstraints();
		Panel txtPanel = new Panel(new GridBagLayout());
		lbl = new Label(rc.getString("\u0100")); 
		f = new Font("Serif", Font.BOLD,14);
		lbl.setFont(f);
		// REMAINDER ends the row after each component, so the labels and the button stack one per
		// row.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weighty = 0;
		txtPanel.add(lbl, gbc);
		txtPanel.add( new Label( rc.getString("\u0140") ), gbc );
		txtPanel.add( new Label("www.vendor.example"), gbc );
		gbc.anchor = GridBagConstraints.CENTER;
		// An empty label leaves a blank row between the text lines and the OK button.
		txtPanel.add( new Label("") ,gbc );
		Button btnOk = new Button(rc.getString( "\u0130" ));
		btnOk.addActionListener(this);
		txtPanel.add(btnOk, gbc);
		add(txtPanel);
		addWindowListener(this);
		setTitle(rc.getString("\u0141"));
		setSize(500,200);
		// Centering comes after setSize so it uses the final size.
		AHM.centerComponent(this);
		// The dialog is modal, so this returns only after actionPerformed or windowClosing has
		// disposed it.
		setVisible(true);
	}

	public
	void actionPerformed( ActionEvent e )
	{
		dispose();
	}

	public
	void windowClosing( WindowEvent e )
	{
		dispose();
	}

	public void windowActivated ( WindowEvent e ){}
	public void windowClosed ( WindowEvent e ){}
	public void windowDeactivated ( WindowEvent e ){}
	public void windowDeiconified ( WindowEvent e ){}
	public void windowIconified ( WindowEvent e ){}
	public void windowOpened ( WindowEvent e ){}
}
