package hob.tools;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.security.MessageDigest;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.imageio.ImageIO;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Common helpers: the home folder, resources, message texts and the hash of stored property files.
 */
public
class CHM
{
	/** The home folder: the applet's code base folder, else the working folder. */
	public static String m_OurHome;

	/** The key of the entry that addHash puts in a properties file. */
	static final String HASH_KEY = "[hash]";

	/**
	 * The working folder is the home unless applet is given and its code base turns into a file
	 * path. Without a stub that step throws and the working folder stays.
	 */
	public static
	void setSysParam( String[] args ,Applet applet )
	{
		m_OurHome = System.getProperty( "user.dir" );
		try
		{
			if( applet != null )
				m_OurHome = new File( applet.getCodeBase().toURI() ).getPath();
		} catch( Exception e ){} // an applet without a stub (started by a host program) has no code base
	}

	/** The bundle for the default locale, else the English one. */
	public static
	ResourceBundle getResourceBundle( String base )
	{
		// English is used only when no bundle at all is found for the default locale. A missing
		// key still throws from getString.
		try
		{
			return ResourceBundle.getBundle( base ,Locale.getDefault() ,CHM.class.getClassLoader() );
		} catch( MissingResourceException e )
		{
			return ResourceBundle.getBundle( base ,Locale.ENGLISH ,CHM.class.getClassLoader() );
		}
	}

	public static
	String getResourceString( ResourceBundle rc ,String key )
	{
		return rc.getString( key );
	}

	/** The image at path on the class path of c, or null when it can't be read. */
	public static
	Image getResourceImg( Class c ,String path )
	{
		try
		{
			// A missing resource makes getResource return null, which ImageIO.read rejects with an
			// exception, so that also ends in null.
			return ImageIO.read( c.getResource( path ));
		} catch( Exception e )
		{
			System.out.println( "Image not found: " + path );
			return null;
		}
	}

	public static
	String msgFormat( String pattern ,Object[] args )
	{
		return MessageFormat.format( pattern ,args );
	}

	public static
	String[] tokenize( String text ,String delimiters )
	{
		// Delimiters are not returned and a run of them counts as one: "a,,b" with "," gives two
		// tokens.
		StringTokenizer st = new StringTokenizer( text ,delimiters );
		String[] tokens = new String[st.countTokens()];
		for( int i = 0; i < tokens.length; i++ )
			tokens[i] = st.nextToken();
		return tokens;
	}

	/** Loads the native library lib; -1 when it can't be loaded. */
	public static
	int loadNative( Class c ,String lib ,int version )
	{
		try
		{
			// Throwable is caught because a missing library raises UnsatisfiedLinkError, an Error
			// rather than an Exception.
			System.loadLibrary( lib );
			return 0;
		} catch( Throwable e )
		{
			return -1;
		}
	}

	/** Puts one entry holding a digest of all the other entries. */
	public static
	void addHash( Properties props ) throws Exception
	{
		// Each entry adds "key=value\n" in UTF-8, keys in sorted order. An existing [hash] entry
		// would be digested too, so remove it before recomputing.
		MessageDigest md = MessageDigest.getInstance( "SHA-256" );
		// Sorted, so that the digest does not depend on the hashtable's order.
		for( Object key : new TreeMap( props ).keySet() )
			md.update(( key + "=" + props.get( key ) + "\n" ).getBytes( "UTF-8" ));
		StringBuffer hex = new StringBuffer();
		// %02x keeps leading zeros, so the 32 digest bytes always give 64 hex characters.
		for( byte b : md.digest() )
			hex.append( String.format( "%02x" ,b ));
		props.put( HASH_KEY ,hex.toString() );
	}

	public static
	void removeHash( Properties props )
	{
		props.remove( HASH_KEY );
	}

	/** Shows the help page rc's HELPBASE + page under the home folder in a window. */
	public static
	void showDoc( ResourceBundle rc ,String page )
	{
		try
		{
			// The page is a file under the home folder, not a class path resource. A missing
			// HELPBASE key or page ends in the printed message.
			URL url = new File( m_OurHome ,rc.getString( "HELPBASE" ) + page ).toURI().toURL();
			Frame frm = new Frame( page );
			JEditorPane pane = new JEditorPane( url );
			pane.setEditable( false );
			frm.add( new JScrollPane( pane ));
			frm.addWindowListener( new java.awt.event.WindowAdapter()
			{
				public void windowClosing( java.awt.event.WindowEvent e ){ frm.dispose(); }
			});
			frm.setSize( 600 ,400 );
			AHM.centerComponent( frm );
			frm.setVisible( true );
		} catch( Exception e )
		{
			System.out.println( "Help not found: " + e );
		}
	}
}
