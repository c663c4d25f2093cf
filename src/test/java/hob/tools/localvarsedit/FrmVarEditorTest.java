/*
 * Drives FrmVarEditor on property files written to a temporary folder, calling its methods and
 * actionPerformed commands directly and reading its fields. Each file carries the hash entry from
 * CHM.addHash. Every window a test opens goes into a list that closeWindows disposes afterwards.
 * Questions that open modal boxes run through Boxes, which answers them and records each box's
 * title in order.
 */
package hob.tools.localvarsedit;

import static org.junit.Assert.*;

import hob.tools.Boxes;
import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.ProveException;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FrmVarEditorTest
{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private java.util.List<java.awt.Window> opened = new ArrayList<>();
	private Boxes boxes = new Boxes();

	@BeforeClass public static void english()
	{
		// Message texts and the help path are compared against the English ones.
		Locale.setDefault( Locale.ENGLISH );
	}

	@After public void closeWindows()
	{
		for( java.awt.Window w : opened ) w.dispose();
	}

	private FrmVarEditor open( File f ,boolean encrypted )
	{
		FrmVarEditor ed = new FrmVarEditor( f.getPath() ,true ,encrypted ,false ,encrypted );
		opened.add( ed );
		return ed;
	}

	private File varsFile( String... keyValues ) throws Exception
	{
		Properties p = new Properties();
		for( int i = 0; i < keyValues.length; i += 2 )
			p.put( keyValues[i] ,keyValues[i + 1] );
		// Gives the file the [hash] entry that saving also writes;
		// openListsKeysSelectsFirstAndHidesHash checks that this entry is not listed.
		CHM.addHash( p );
		File f = tmp.newFile( "vars.properties" );
		try( FileOutputStream out = new FileOutputStream( f )){ p.store( out ,"" ); }
		return f;
	}

	private void command( FrmVarEditor ed ,String cmd )
	{
		// Runs on the calling thread, so a command that opens no box finishes before the next
		// line.
		ed.actionPerformed( new ActionEvent( ed ,ActionEvent.ACTION_PERFORMED ,cmd ));
	}

	private Properties stored( File f ) throws Exception
	{
		Properties p = new Properties();
		try( FileInputStream in = new FileInputStream( f )){ p.load( in ); }
		return p;
	}

	@Test public void openListsKeysSelectsFirstAndHidesHash() throws Exception
	{
		FrmVarEditor ed = open( varsFile( "alpha" ,"1" ,"beta" ,"two words" ) ,false );
		String[] items = ed.lstVars.getItems();
		// Sorted, so the check does not depend on the order in which the list shows the keys.
		Arrays.sort( items );
		assertArrayEquals( new String[]{ "alpha" ,"beta" } ,items );
		assertEquals( 0 ,ed.lstVars.getSelectedIndex() );
		// With the first row selected, the content area shows that key's value.
		assertEquals( ed.props.get( ed.lstVars.getItem( 0 )) ,ed.txtContent.getText() );
	}

	@Test public void addSaveAndReopen() throws Exception
	{
		File f = varsFile( "alpha" ,"1" );
		FrmVarEditor ed = open( f ,false );
		assertTrue( ed.addEditProperty( "gamma" ,"three" ,false ));
		command( ed ,"SAVE" );
		assertFalse( ed.dirty );
		// Saving writes the hash entry again, and on reopening the count of 2 shows it is not
		// taken for a variable.
		assertTrue( stored( f ).containsKey( "[hash]" ));
		FrmVarEditor again = open( f ,false );
		assertEquals( "three" ,again.props.get( "gamma" ));
		assertEquals( 2 ,again.lstVars.getItemCount() );
	}

	@Test public void renameKeepsRowAndDropsOldName() throws Exception
	{
		FrmVarEditor ed = open( varsFile( "alpha" ,"1" ) ,false );
		// With true, omega replaces the selected alpha in its row instead of adding a row.
		ed.addEditProperty( "omega" ,"9" ,true );
		assertArrayEquals( new String[]{ "omega" } ,ed.lstVars.getItems() );
		assertNull( ed.props.get( "alpha" ));
		assertEquals( "9" ,ed.getSelectedContent() );
	}

	@Test public void deleteSelectsTheNextRowElseTheLast() throws Exception
	{
		FrmVarEditor ed = open( varsFile() ,false );
		for( String k : new String[]{ "a" ,"b" ,"c" } )
			ed.addEditProperty( k ,k ,false );
		// Rows a, b, c with b selected: deleting b selects c, the next row. Deleting c, now the
		// last row, selects a, the new last, leaving one entry.
		ed.lstVars.select( 1 );
		ed.onDel();
		assertEquals( "c" ,ed.getSelectedVar() );
		ed.onDel();
		assertEquals( "a" ,ed.getSelectedVar() );
		assertEquals( 1 ,ed.props.size() );
	}

	private void assertRefused( DlgAddEditVar dlg ,String name ,String content ,java.awt.Component where )
	{
		dlg.fldVarName.setText( name );
		dlg.txtContent.setText( content );
		try
		{
			dlg.onProve();
			fail( "accepted " + name );
		} catch( ProveException e ){ assertSame( where ,e.getComponent() ); }
	}

	@Test public void dialogRulesForNameAndValue() throws Exception
	{
		FrmVarEditor ed = open( varsFile() ,false );
		DlgAddEditVar dlg = new DlgAddEditVar( ed ,false );
		opened.add( dlg );
		// One character over each limit; the 50- and 200-character texts below pass, so a name
		// takes 1 to 50 characters and a value 1 to 200.
		char[] c51 = new char[51]; Arrays.fill( c51 ,'n' );
		char[] c201 = new char[201]; Arrays.fill( c201 ,'v' );
		assertRefused( dlg ," " ,"v" ,dlg.fldVarName );
		assertRefused( dlg ,new String( c51 ) ,"v" ,dlg.fldVarName );
		assertRefused( dlg ,"a b" ,"v" ,dlg.fldVarName );
		assertRefused( dlg ,"a[1]" ,"v" ,dlg.fldVarName );
		assertRefused( dlg ,"a=b" ,"v" ,dlg.fldVarName );
		assertRefused( dlg ,"name" ," " ,dlg.txtContent );
		assertRefused( dlg ,"name" ,new String( c201 ) ,dlg.txtContent );
		dlg.fldVarName.setText( new String( c51 ,0 ,50 ));
		dlg.txtContent.setText( new String( c201 ,0 ,200 ));
		dlg.onProve();

		// Lifts the refusal of "a b" seen above.
		ed.allowSpaces = true;
		dlg.fldVarName.setText( "a b" );
		dlg.onProve();
	}

	@Test public void encryptedModeStoresNoPlainValue() throws Exception
	{
		File f = tmp.newFile( "keys.properties" );
		// The editor starts from a file that does not exist.
		f.delete();
		FrmVarEditor ed = open( f ,true );
		ed.addEditProperty( "peer1" ,"s3cret-key" ,false );
		command( ed ,"SAVE" );
		// ISO-8859-1 maps every byte to one character, so the name can be found in the raw text
		// while the value must not appear there.
		String text = new String( Files.readAllBytes( f.toPath() ) ,"ISO-8859-1" );
		assertTrue( text.contains( "peer1" ));
		assertFalse( text.contains( "s3cret" ));
		// The saved value stays readable in memory.
		assertEquals( "s3cret-key" ,ed.props.get( "peer1" ));
		FrmVarEditor again = open( f ,true );
		assertEquals( "s3cret-key" ,again.txtContent.getText() );

		// A key set in the setting is the one used, and the built-in key can't read what it wrote.
		File g = new File( tmp.getRoot() ,"site.properties" );
		// Cleared in finally so that the other opens use the built-in key.
		System.setProperty( "hob.tools.localvarsedit.key" ,"site key" );
		try
		{
			FrmVarEditor site = open( g ,true );
			site.addEditProperty( "peer2" ,"other-key" ,false );
			command( site ,"SAVE" );
			assertEquals( "other-key" ,open( g ,true ).txtContent.getText() );
		} finally { System.clearProperty( "hob.tools.localvarsedit.key" ); }
		assertNotEquals( "other-key" ,open( g ,true ).txtContent.getText() );
	}

	private String appletFile( File home ,final String param ) throws Exception
	{
		final URL base = home.toURI().toURL();
		LocalVarsEdit applet = new LocalVarsEdit();
		// The stub's code base is the home folder, and it answers only the parameter named file.
		applet.setStub( new AppletStub()
		{
			public boolean isActive(){ return true; }
			public URL getDocumentBase(){ return base; }
			public URL getCodeBase(){ return base; }
			public String getParameter( String name ){ return "file".equals( name ) ? param : null; }
			public AppletContext getAppletContext(){ return null; }
			public void appletResize( int w ,int h ){}
		});
		applet.init();
		// The editor is reached through the applet's first component, a PnlLclVar.
		FrmVarEditor ed = ( FrmVarEditor )(( PnlLclVar )applet.getComponent( 0 )).frm;
		opened.add( ed );
		// Canonical paths make a file reached through ".." compare equal to the same file named
		// directly.
		return new File( ed.filename ).getCanonicalPath();
	}

	@Test public void fileParameterMustStayInsideHome() throws Exception
	{
		File home = tmp.newFolder( "home" );
		String dflt = new File( home ,"localvar.properties" ).getCanonicalPath();
		// A parameter that leads out of home falls back to localvar.properties in home, and no
		// file is created outside it.
		assertEquals( dflt ,appletFile( home ,"../outside.properties" ));
		assertFalse( new File( tmp.getRoot() ,"outside.properties" ).exists() );
		assertEquals( new File( home ,"mine.properties" ).getCanonicalPath() ,appletFile( home ,"mine.properties" ));
		assertEquals( dflt ,appletFile( home ,null ));
	}

	@Test public void newAndExitAskBeforeDiscardingAChange() throws Exception
	{
		File f = varsFile( "alpha" ,"1" ,"beta" ,"2" );
		FrmVarEditor ed = open( f ,false );
		// The deletion leaves an unsaved change, so NEW and EXIT ask first.
		ed.onDel();
		// NO keeps the one remaining row; YES then clears the list.
		boxes.answer( () -> command( ed ,"NEW" ) ,MessageDialog.NO );
		assertEquals( 1 ,ed.lstVars.getItemCount() );
		boxes.answer( () -> command( ed ,"NEW" ) ,MessageDialog.YES );
		assertEquals( 0 ,ed.lstVars.getItemCount() );

		FrmVarEditor kept = open( f ,false );
		kept.onDel();
		// CANCEL keeps the window and the change. NO closes without saving, so the file still has
		// alpha, beta and the hash: 3 entries.
		boxes.answer( () -> command( kept ,"EXIT" ) ,MessageDialog.CANCEL );
		assertTrue( kept.isDisplayable() && kept.dirty );
		boxes.answer( () -> command( kept ,"EXIT" ) ,MessageDialog.NO );
		assertFalse( kept.isDisplayable() );
		assertEquals( 3 ,stored( f ).size() );

		FrmVarEditor saved = open( f ,false );
		saved.onDel();
		// YES saves before closing: one variable plus the hash gives 2 entries.
		boxes.answer( () -> command( saved ,"EXIT" ) ,MessageDialog.YES );
		assertFalse( saved.isDisplayable() );
		assertEquals( 2 ,stored( f ).size() );
		// Five boxes in all: two for NEW and three for EXIT.
		assertEquals( 5 ,boxes.shown.size() );
	}

	@Test public void helpTopicsAndAbout() throws Exception
	{
		// Sets the home folder to the working folder, so the help page is looked for under it.
		CHM.setSysParam( null ,null );
		FrmVarEditor ed = open( varsFile() ,false );
		command( ed ,"HELPTOPICS" );
		java.awt.Frame help = null;
		for( java.awt.Frame w : java.awt.Frame.getFrames() )
			if( w.isShowing() && "LocVarEd.html".equals( w.getTitle() ))
				help = w;
		assertNotNull( help );
		opened.add( help );
		// showDoc puts a JScrollPane around a JEditorPane, so the first component's view is the
		// pane showing the page.
		JEditorPane pane = ( JEditorPane )(( JScrollPane )help.getComponent( 0 )).getViewport().getView();
		assertEquals( new File( "help/en/JTerm/Content/LocVarEd.html" ).getAbsoluteFile().toURI().toURL() ,pane.getPage() );
		// The About box is answered with OK, and only its title is recorded.
		boxes.answer( () -> command( ed ,"ABOUT" ));
		assertEquals( Arrays.asList( "About" ) ,boxes.shown );
	}
}
