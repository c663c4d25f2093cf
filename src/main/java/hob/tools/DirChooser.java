/*
 * Shows a modal dialog that holds a JFileChooser. The chooser's approve or cancel action hides the
 * dialog, which lets the caller's setVisible(true) return. Only an approve records a path, so
 * getSelDir holds either the chosen path or the null it started with.
 */
package hob.tools;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Modal folder chooser. getSelDir is the chosen folder's path, or null when cancelled.
 */
public
class DirChooser
	extends Dialog
	implements ActionListener
{
	private JFileChooser chooser;
	private String selDir;

	/** showFiles: files are listed beside the folders. */
	public DirChooser( Frame parent ,String title ,String startDir ,boolean showFiles )
	{
		super( parent ,title ,true );
		chooser = new JFileChooser( startDir );
		chooser.setFileSelectionMode( showFiles
			? JFileChooser.FILES_AND_DIRECTORIES : JFileChooser.DIRECTORIES_ONLY );
		chooser.addActionListener( this );
		add( chooser );
		// Closing the window only hides it, the same as Cancel, so selDir stays as it was and the
		// dialog can be shown again.
		addWindowListener( new java.awt.event.WindowAdapter()
		{
			public void windowClosing( java.awt.event.WindowEvent e ){ setVisible( false ); }
		});
		setSize( 550 ,400 );
	}

	public
	void actionPerformed( ActionEvent e )
	{
		// Cancel sends a different action command, so it falls through to the hide with no path
		// recorded.
		if( JFileChooser.APPROVE_SELECTION.equals( e.getActionCommand() ))
			selDir = chooser.getSelectedFile().getPath();
		setVisible( false );
	}

	public
	String getSelDir(){ return selDir; }
}
