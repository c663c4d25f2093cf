/*
 * Main window of an editor for a properties file of named variables, with a list of names on the
 * left and a read-only view of the selected value on the right. Menu items and toolbar buttons
 * share action command strings. actionPerformed dispatches each command and then refreshes the
 * value view and the enabled state of edit and delete. The Properties object props holds the
 * values in readable form while lstVars mirrors its keys. Opening a file loads it, strips a hash
 * through CHM and, when encrypt is set, decrypts the values; saving reverses those steps only
 * around the write. path and filename locate the current file, and a null path means Save must ask
 * for a name.
 */
package hob.tools.localvarsedit;

import hob.hlc.HlSet;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ImgButton;
import hob.tools.MessageDialog;
import hob.tools.TBPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public
class FrmVarEditor
	extends Frame
	implements ActionListener,ItemListener,WindowListener
{
	/**
	 * Shows the keys of props; onOpen, addEditProperty and delProperty change both together so
	 * rows and keys stay matched.
	 */
	List lstVars;
	TextArea txtContent;
	/**
	 * Current variables, with values held decrypted in memory; onNew and onOpen replace the whole
	 * set.
	 */
	Properties props;
	/**
	 * Directory part of the current file, or null for a document never saved; Save writes to path
	 * + filename. After onOpen, path is empty and filename holds the full path, which still yields
	 * the same file name.
	 */
	String path;
	String filename;
	ImgButton btnEdit, btnDel;
	MenuItem itmEdit, itmDel;
	FileDialog fd;
	ResourceBundle rc;
	/**
	 * When true, onExit only disposes the window and does not end the JVM.
	 */
	boolean applet;
	/**
	 * Set by setDirty; onExit asks to save only while this is true.
	 */
	boolean dirty;
	/**
	 * When true, values are decrypted after loading and encrypted only while being written.
	 */
	boolean encrypt;
	/**
	 * Read by DlgAddEditVar, which skips its name character check when this is true.
	 */
	boolean allowSpaces;
	boolean vpn;
	// The key of the stored values comes from the setting hob.tools.localvarsedit.key; without it,
	// the built-in key that files already written with it need.
	String  EncryptionKey = System.getProperty( "hob.tools.localvarsedit.key" ,"PresharedKey" );

	public
	FrmVarEditor
	( String filename
	,boolean isApplet
	,boolean isEncrypted
	,boolean allowSpaces
	,boolean isVPN
	)
	{
		applet = isApplet;
		encrypt = isEncrypted;
		vpn = isVPN;
		this.allowSpaces = allowSpaces;
		// init must come first because onNew and onOpen use lstVars, txtContent, fd and rc, which
		// init creates.
		init();
		if( filename == null )
		{
			// A null filename starts an empty document without a confirmation prompt.
			onNew( false );
		} else {
			onOpen( filename );
		}
	}

	private
	void init()
	{
		if (vpn) rc = CHM.getResourceBundle
			("hob.tools.localvarsedit.res.ResVarsEditVPN");
		else     rc = CHM.getResourceBundle
			("hob.tools.localvarsedit.res.ResVarsEdit");

		addWindowListener(this);
		setLayout( new BorderLayout() );
		setMenuBar( buildMenuBar() );
		add( buildTB(), "North" );
		add( buildMainPane() ,"Center" );
		props = new Properties();
		fd = new FileDialog( this );
		fd.setDirectory(System.getProperty("user.home"));
		// Nothing is selected yet, so this disables edit and delete.
		enableComps();
		setSize( 640, 480 );
		setTitle( rc.getString( "\u0100" ));
		AHM.centerComponent( this );
		setVisible( true );

	}

	private
	MenuBar buildMenuBar()
	{
		MenuBar mb = new MenuBar();
		Menu m = new Menu( rc.getString( "\u0101" ));
		MenuItem mi = new MenuItem( rc.getString( "\u0102" ));
		mi.setActionCommand( "NEW" );
		mi.addActionListener( this );
		m.add( mi );
		mi = new MenuItem( rc.getString( "\u0103" ));
		mi.setActionCommand( "OPEN" );
		mi.addActionListener( this );
		m.add( mi );
		mi = new MenuItem( rc.getString( "\u0104" ));
		mi.setActionCommand( "SAVE" );
		mi.addActionListener( this );
		m.add( mi );
		mi = new MenuItem( rc.getString( "\u0105" ));
		mi.setActionCommand( "SAVEAS" );
		mi.addActionListener( this );
		m.add( mi );
		mi = new MenuItem( rc.getString( "\u0106" ));
		mi.setActionCommand( "EXIT" );
		mi.addActionListener( this );
		m.add( mi );
		mb.add( m );
		m = new Menu( rc.getString( "\u0107" ));
		mi = new MenuItem( rc.getString( "\u0108" ));
		mi.setActionCommand( "ADD" );
		mi.addActionListener( this );
		m.add( mi );
		mi = new MenuItem( rc.getString( "\u0109" ));
		mi.setActionCommand( "EDIT" );
		mi.addActionListener( this );
		itmEdit = mi;
		m.add( mi );
		mi = new MenuItem( rc.getString( "\u010a" ));
		mi.setActionCommand( "DEL" );
		mi.addActionListener( this );
		itmDel = mi;
		m.add( mi );
		mb.add( m );
		m = new Menu( rc.getString( "\u010b" ) );
		// In VPN mode the help entry and its separator are left out, so the help menu holds only
		// About.
		if (!vpn)
		{
			mi = new MenuItem( rc.getString( "\u0115" ) );
			mi.setActionCommand( "HELPTOPICS" );
			mi.addActionListener( this );
			m.add( mi );
			mi = new MenuItem( "-" );
			m.add( mi );
		}
		mi = new MenuItem( rc.getString( "\u010c" ) );
		mi.setActionCommand( "ABOUT" );
		mi.addActionListener( this );
		m.add( mi );
		mb.add( m );
		return mb;
	}

	private
	TBPane buildTB()
	{
		TBPane tbPane = new TBPane();
		ImgButton btn = new ImgButton
		(CHM.getResourceImg
			( getClass()
			, "/hob/images/TB_BIG_PROJECTNEW.png"
			)
		);
		btn.setName( rc.getString( "\u0102" ));
		btn.setActionCommand( "NEW" );
		btn.addActionListener( this );
		tbPane.add( btn );
		btn = new ImgButton
		(CHM.getResourceImg
			( getClass()
			, "/hob/images/TB_BIG_OPEN.png"
			)
		);
		btn.setName( rc.getString( "\u0103" ));
		btn.setActionCommand( "OPEN" );
		btn.addActionListener( this );
		tbPane.add( btn );
		btn = new ImgButton
			(CHM.getResourceImg
				( getClass()
				, "/hob/images/TB_BIG_SAVESESSION.png"
				)
			);
		btn.setName( rc.getString( "\u0104" ));
		btn.setActionCommand( "SAVE" );
		btn.addActionListener( this );
		tbPane.add( btn );
		tbPane.addSeparator();
		btn = new ImgButton
			(CHM.getResourceImg
				( getClass()
				, "/hob/images/TB_BIG_ADD.png"
				)
			);
		btn.setName( rc.getString( "\u0108" ));
		btn.setActionCommand( "ADD" );
		btn.addActionListener( this );
		tbPane.add( btn );
		btn = new ImgButton
			(CHM.getResourceImg
				( getClass()
				, "/hob/images/TB_BIG_OPTIONS.png"
				)
			);
		btn.setName( rc.getString( "\u0109" ));
		btn.setActionCommand( "EDIT" );
		btn.addActionListener( this );
		btnEdit = btn;
		tbPane.add( btn );
		btn = new ImgButton
			(CHM.getResourceImg
				( getClass()
				, "/hob/images/TB_BIG_CLEAR.png"
				)
			);
		btn.setName( rc.getString( "\u010a" ));
		btn.setActionCommand( "DEL" );
		btn.addActionListener( this );
		btnDel = btn;
		tbPane.add( btn );
		tbPane.addSeparator();
		if (!vpn)
		{
			btn = new ImgButton
				(CHM.getResourceImg
					( getClass()
					, "/hob/images/TB_BIG_HELP.png"
					)
				);
			btn.setName( rc.getString( "\u0115" ));
			btn.setActionCommand( "HELPTOPICS" );
			btn.addActionListener( this );
			tbPane.add( btn );
		}
		return tbPane;
	}

	private
	Container buildMainPane()
	{
		// Two equal columns: the name list on the left, the read-only value view on the right.
		Panel p = new Panel( new GridLayout( 1 ,2 ));
		p.setBackground( Color.lightGray );
		Panel leftPanel = new BorderPanel( rc.getString( "\u010d" ) ,0 ,0 );
		Panel rightPanel = new BorderPanel( rc.getString( "\u010e" ) ,0 ,0 );
		p.add( leftPanel );
		p.add( rightPanel );
		leftPanel.setLayout( new GridLayout( 1 ,1 ));
		lstVars = new List();
		lstVars.addItemListener( this );
		ScrollPane sp = new ScrollPane();
		sp.add( lstVars );
		leftPanel.add( sp );
		rightPanel.setLayout( new GridLayout( 1 ,1 ));
		txtContent = new TextArea();
		txtContent.setEditable( false );
		txtContent.setBackground( Color.white );
		rightPanel.add( txtContent );
		return p;
	}

	private
	void updTitle()
	{
		setTitle( filename + " - " + rc.getString( "\u0100" ));
	}

	private
	void enableComps()
	{
		// Edit and delete need a selected row; the toolbar buttons and the menu items are switched
		// together.
		boolean editStatus = lstVars.getSelectedIndex() != -1;
		btnEdit.setEnabled( editStatus );
		btnDel.setEnabled( editStatus );
		itmEdit.setEnabled( editStatus );
		itmDel.setEnabled( editStatus );
	}

	private
	void updContents()
	{
		// Shows the value stored under the selected name, or clears the view when no row is
		// selected.
		if( lstVars.getSelectedIndex() != -1 )
			txtContent.setText(( String ) props.get( lstVars.getSelectedItem()));
		else
			txtContent.setText( "" );
	}

	/**
	 * Resets to an empty document named untitled.properties; confirm is false only when called
	 * from the constructor. The new document counts as dirty, so exit asks to save it.
	 */
	private
	void onNew(boolean confirm)
	{
		// Only Yes goes on. Any other answer keeps the current document.
		if( confirm
			&& MessageDialog.messageBox
			(this
			,rc.getString( "\u0100" )
			,rc.getString( "\u0111" )
			,262156
			)!=MessageDialog.YES )
		{
			return;
		}
		props = new Properties();
		int itemCount = lstVars.getItemCount();
		if( itemCount > 0 ){
			// delItems removes indices 0 through itemCount-1 inclusive; for 3 items that is
			// delItems(0, 2).
			lstVars.delItems( 0 ,itemCount - 1 );
			txtContent.setText( "" );
		}
		// A null path makes the next Save go through Save As.
		path = null;
		filename = "untitled.properties";
		updTitle();
		setDirty(true);
	}


	private
	void onOpen
	(String fName)
	{
		if( fName == null )
		{
			fd.setTitle( rc.getString( "\u010f" ));
			fd.setMode( FileDialog.LOAD );
			fd.setVisible( true );
			// Cancelling the dialog leaves getFile null, so fName stays null and the method
			// returns.
			if( fd.getFile() != null )
				fName = fd.getDirectory() + fd.getFile();
		}
		if( fName == null )
			return;
		File f = new File( fName );
		// a missing file is created as an empty properties file
		if (!f.exists())
		{
			try
			{
				Properties temp = new Properties();
				FileOutputStream fos = new FileOutputStream( f );
				try { temp.store( fos ,"" ); } finally { fos.close(); }
			} catch( Exception e ){ e.printStackTrace(); }
		}
		// If creating the file failed it still does not exist, and the current document stays as
		// it was.
		if( f.exists() )
		{
			Properties old = props;
			try{
				FileInputStream fis = new FileInputStream( f );
				// A new set keeps the previous file's entries out of it; the old set stays if loading fails.
				props = new Properties();
				try { props.load( fis ); } finally { fis.close(); }
				CHM.removeHash(props);
				// Values are decrypted once here, so props holds readable text for the viewer and
				// the add or edit dialog.
				if( encrypt ) { encryptProps( EncryptionKey ,true ); }
				filename = f.toString();
				path = f.getPath();
				// File.toString returns getPath, so for /home/u/a.properties both strings are
				// equal and path becomes "", while filename keeps the full path.
				path = path.substring
					( 0 ,path.length()-filename.length() );
				updTitle();
				lstVars.clear();
				txtContent.setText( "" );
				Enumeration e = props.keys();
				while( e.hasMoreElements())
				{
					lstVars.add(( String )e.nextElement());
				}
				// Selecting the first name lets updContents below show its value.
				if(lstVars.getItemCount()>0)lstVars.select(0);
			} catch( Exception e )
			{
				// On failure props goes back to the previous set, and the return skips clearing
				// dirty.
				props = old;
				MessageDialog.messageBox( this ,rc.getString( "\u0100" ) ,rc.getString( "\u0114" ));
				return;
			}
			updContents();
			setDirty( false );
		}
	}

	/**
	 * Saves to the chosen file, then takes its directory and name as the current location and
	 * updates the title. Returns false when the dialog is cancelled or the write fails.
	 */
	private
	boolean onSaveAs()
	{
		fd.setTitle( rc.getString( "\u0110" ));
		fd.setMode( FileDialog.SAVE );
		fd.setVisible( true );
		if( fd.getFile() != null )
		{
			boolean result = onSave( fd.getDirectory() + fd.getFile() );
			path = fd.getDirectory();
			filename = fd.getFile();
			updTitle();
			return result;
		}
		return false;
	}

	/**
	 * Writes props to the given name; dirty is cleared and true returned only after a successful
	 * write, and any exception is printed and gives false.
	 */
	private
	boolean onSave
	( String filename )
	{
		File f = new File(filename );
		try
		{
			FileOutputStream fos = new FileOutputStream(f );
			// Values are converted and the hash is added only for writing. removeHash and the
			// reverse conversion afterwards restore the in-memory set that the list and viewer
			// read, also when writing fails.
			try
			{
				if( encrypt ) encryptProps( EncryptionKey ,false );
				CHM.addHash(props);
				props.store( fos ,"" );
				fos.flush();
			} finally
			{
				CHM.removeHash(props);
				if( encrypt ) encryptProps( EncryptionKey ,true );
				fos.close();
			}
			setDirty(false );
			return true;
		} catch( Exception e )
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Replaces each value in props with its converted form under key. decrypt true uses AUrps2 and
	 * false uses AUrps1, each returning the result in keyOut[0]. A value whose conversion returns
	 * false stays as it was. Only values of existing keys are replaced, so the enumeration walks
	 * the same entries throughout.
	 */
	protected
	void encryptProps(String key, boolean decrypt)
	{
		Enumeration e = props.keys();
		while( e.hasMoreElements() )
		{
			String currentElement = (String) e.nextElement();
			String data = props.getProperty(currentElement);
			if (decrypt)
			{
				char [][] keyOut = new char[1][];
				keyOut[0] = null;
				if ( HlSet.AUrps2(data.toCharArray(),
						key.toCharArray(), keyOut))
				{
					props.put(currentElement, new String(keyOut[0]));
				}
			}
			else
			{
				char [][] keyOut = new char[1][];
				if ( HlSet.AUrps1(data.toCharArray(),
						key.toCharArray(), keyOut))
				{
					props.put(currentElement, new String(keyOut[0]));
				}
			}
		}
	}

	/**
	 * Each change of dirty also refreshes the enabled state of edit and delete.
	 */
	protected
	void setDirty(boolean on){dirty = on;enableComps();}

	private
	void onAddEdit(boolean edit)
	{
		// The dialog is modal, so setVisible returns after the user finishes, and the relayout
		// then picks up list changes.
		DlgAddEditVar dlg = new DlgAddEditVar(this ,edit );
		dlg.setVisible( true );
		invalidate();
		validate();
	}

	protected
	void onDel()
	{
		int pos = lstVars.getSelectedIndex();
		if( pos != -1 )
		{
			delProperty(pos );
			int numItems = lstVars.getItemCount();
			// After row pos is removed, the next row moves into pos; if pos was the last row, the
			// new last row is selected. With 3 items, deleting pos 2 leaves 2 and selects 1, while
			// deleting pos 0 selects 0.
			if( numItems - 1 >= pos )
				lstVars.select( pos );
			else
			if( numItems > 0 )
				lstVars.select( numItems - 1 );
			setDirty(true );
		}
	}

	/**
	 * Applies a dialog result to props and lstVars and returns whether it was applied. It returns
	 * false only when the user declines to overwrite an existing name.
	 */
	protected
	boolean addEditProperty(String varName, String content, boolean edit)
	{
		if(!edit){
			// An existing name only gets its value replaced, and only after Yes. The list already
			// shows the name, so no row is added.
			if( keyExists(varName ) )
			{
				int ans = MessageDialog.messageBox
					(this
					,rc.getString( "\u0100" )
					,rc.getString( "\u0112" )
					,262156
					);
				if( ans != MessageDialog.YES )
					return false;
				props.put(varName, content);
			} else
			{
				props.put(varName, content);
				lstVars.add( varName );
				lstVars.select( lstVars.getItemCount()-1);
			}
		} else
		{
			// Edit removes the old key and stores the new name, then inserts the name at pos and
			// removes the old row now at pos+1, so a rename keeps its place in the list.
			int pos = lstVars.getSelectedIndex();
			props.remove(lstVars.getSelectedItem());
			props.put(varName, content);
			lstVars.add( varName ,pos);
			lstVars.remove(pos+1);
			lstVars.select(pos);
		}
		return true;
	}

	protected
	void delProperty( int pos )
	{
		String key = lstVars.getItem(pos);
		// getItem returns null for a row index that holds no item, and then nothing is removed.
		if(key != null)
		{
			props.remove(key);
			lstVars.remove( pos );
		}
	}

	protected
	boolean keyExists(String varName){ return props.containsKey(varName); }

	protected
	String getSelectedVar(){ return lstVars.getSelectedItem();}

	/**
	 * Returns null when no row is selected or the name has no entry in props.
	 */
	protected
	String getSelectedContent(){ return ( String )props.get(getSelectedVar()); }

	public
	void onAbout()
	{
		new DlgAbout(this, vpn);
		return;
	}

	/**
	 * Without unsaved changes it exits at once; otherwise the answer to the prompt decides, as the
	 * switch below shows.
	 */
	public
	void onExit()
	{
		boolean okToExit = true;
		if(dirty)
		{
			int ans = MessageDialog.messageBox
			( this,rc.getString( "\u0100" )
			,rc.getString( "\u0113" )
			,262158);
			// Cancel stops the exit, and Yes saves and exits only if saving succeeds. Any other
			// answer exits without saving.
			switch(ans)
			{
			case MessageDialog.CANCEL:
				okToExit = false;
				break;
			case MessageDialog.YES:
				// An unsaved document needs Save As; cancelling that dialog returns false and
				// keeps the window open.
				if( path == null )
					okToExit = onSaveAs();
				else
				okToExit = onSave( path + filename );
			}
		}
		if( okToExit )
		{
			dispose();
			if(!applet)System.exit(0);
		}
	}

	public
	void onHelpTopics()
	{
		CHM.showDoc(rc, "LocVarEd.html");
	}

	public
	void actionPerformed( ActionEvent e )
	{
		String cmd = e.getActionCommand();
		if( cmd.equals( "ADD" ))
		{
			onAddEdit( false );
		}else
		if( cmd.equals( "EDIT" ) && lstVars.getSelectedIndex() != -1 )
		{
			onAddEdit( true );
		} else
		if( cmd.equals( "DEL" ))
		{
			onDel();
		} else
		if( cmd.equals( "NEW" ))
		{
			onNew( true );
		} else
		if( cmd.equals( "OPEN" ))
		{
			onOpen(null);
		} else
		if( cmd.equals( "SAVE" ))
		{
			if( path == null )
			{
				onSaveAs();
			}else onSave( path + filename );
		} else
		if( cmd.equals( "SAVEAS" ))
		{
			onSaveAs();
		} else
		if( cmd.equals( "HELPTOPICS" ))
		{
			onHelpTopics();
		}else 
		if( cmd.equals( "ABOUT" ))
		{
			onAbout();
		}else 
		if( cmd.equals( "EXIT" ))
		{
			onExit();
		}
		// After any command, the value view and the edit and delete state are refreshed from the
		// current selection.
		updContents();
		enableComps();
	}

	public
	void itemStateChanged( ItemEvent e )
	{
		Object src = e.getSource();
		// Events from other sources only refresh the enabled state.
		if( src == lstVars )
			updContents();
		enableComps();
	}

	public
	void windowClosing( WindowEvent e )
	{
		// The close box goes through the same save prompt as the Exit menu item.
		onExit();
	}

	public void windowActivated ( WindowEvent e ){}
	public void windowClosed ( WindowEvent e ){}
	public void windowDeactivated ( WindowEvent e ){}
	public void windowDeiconified ( WindowEvent e ){}
	public void windowIconified ( WindowEvent e ){}
	public void windowOpened ( WindowEvent e ){}
}
