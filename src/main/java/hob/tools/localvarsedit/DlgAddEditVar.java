/*
 * Modal dialog for adding a variable, or for editing the one selected in the owning editor frame,
 * with a name field and a content area. onProve checks the input and throws ProveException on bad
 * values. onCarry with load false hands the name and content to the editor's addEditProperty. The
 * dialog hides itself only when the editor accepts the entry, so a declined overwrite leaves it
 * open. Closing the window hides it without storing anything.
 */
package hob.tools.localvarsedit;

import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

public
class DlgAddEditVar
	extends Dialog
	implements Proveable,WindowListener
{
	/**
	 * Owning frame: it supplies the resource bundle, the allowSpaces flag and the current
	 * selection, and it receives the result.
	 */
	FrmVarEditor editor;
	/**
	 * True to edit the selected variable, false to add one; it picks the title, prefills the
	 * fields and tells addEditProperty whether to replace the selected row.
	 */
	boolean edit;
	TextField fldVarName;
	TextArea txtContent;
	Button btnOk, btnCanc;
	ResourceBundle rc;
	ProveAid proveaid;

	public
	DlgAddEditVar( FrmVarEditor editor ,boolean edit )
	{
		super(editor, "", true);
		this.editor = editor;
		this.edit = edit;
		this.rc = editor.rc;
		proveaid = new ProveAid(this, false, this);
		init();
	}

	private
	void init()
	{
		fldVarName = new TextField();
		txtContent = new TextArea();
		btnOk = proveaid.makeOkButton(CHM.getResourceString(rc,"\u0130"));
		btnCanc = proveaid.makeCancelButton
			(CHM.getResourceString(rc,"\u0131"));
		addWindowListener(this);

		Panel cenPanel = new Panel();
		cenPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		// Label cells get weight 0 and the input cells weight 1, so only the name field and the
		// content area grow when the dialog is resized.
		gbc.insets = new Insets( 5, 5, 5, 5 );
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		cenPanel.add( new Label( CHM.getResourceString(rc,"\u0132")) ,gbc );
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		cenPanel.add( fldVarName ,gbc );
		gbc.gridwidth = 1;
		// The content row takes the remaining height with weighty 1, so the text area absorbs any
		// extra vertical space.
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;

		cenPanel.add( new Label( CHM.getResourceString(rc,"\u0133")), gbc );
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.BOTH;
		cenPanel.add( txtContent ,gbc );

		Panel bottPanel = new Panel();
		bottPanel.add(btnOk);
		bottPanel.add(btnCanc);

		if (edit)
			setTitle(CHM.getResourceString(rc,"\u0134"));
		else
			setTitle(CHM.getResourceString(rc,"\u0135"));
		setLayout(new BorderLayout());
		add(bottPanel, "South");
		add(cenPanel, "Center");
		setSize(400,220);
		AHM.centerComponent(this);
		// In edit mode the fields start from the selected name and its value, read from the editor
		// before the dialog is shown.
		if (edit)
		{
			fldVarName.setText(editor.getSelectedVar());
			txtContent.setText(editor.getSelectedContent());
		}
	}


	/**
	 * Always reports dirty and ignores setDirty, so the dialog keeps no change state of its own.
	 */
	public final boolean isDirty(){ return true; }
	public final void setDirty(boolean dirty){}
	public final void onAddComps(){}
	/**
	 * The name is checked on trimmed text with bounds 1 and 50, then for forbidden characters,
	 * then the trimmed content with bounds 1 and 200. onCarry stores the untrimmed text.
	 */
	public final void onProve() throws ProveException
	{
		ProveAid.proveStr(fldVarName, fldVarName.getText().trim(), 1, 50);
		proveVarName();
		ProveAid.proveStr(txtContent, txtContent.getText().trim(), 1, 200);
	}
	/**
	 * Only a store call acts; if addEditProperty returns false, for example after the user
	 * declines to overwrite an existing name, the dialog stays visible.
	 */
	public final void onCarry( boolean load )
	{
		if( !load
			&& editor.addEditProperty(fldVarName.getText() ,txtContent.getText() ,edit ))
		{
			// Marking the editor dirty makes onExit ask about saving.
			editor.setDirty( true );
			setVisible( false );
		}
	}
	public final void onGreyComps(){}

	/**
	 * Unless the editor allows spaces, a name containing a space, '[', ']' or '=' is rejected with
	 * a ProveException tied to the name field. For example, "a b" and "x=1" fail while "a_b"
	 * passes.
	 */
	public final void proveVarName() throws ProveException
	{
		if (!editor.allowSpaces)
		{
			String vName = fldVarName.getText();
			if
			(  vName.indexOf(' ')  != -1
			|| vName.indexOf('[')  != -1
			|| vName.indexOf(']')  != -1
			|| vName.indexOf('=')  != -1){
				throw new ProveException
				(CHM.getResourceString(rc, "\u0136"), fldVarName);
			}
		}
	}

	public void windowActivated ( WindowEvent e ){}
	public void windowClosed ( WindowEvent e ){}
	/**
	 * Closing only hides the dialog; no entry is stored and the editor stays unchanged.
	 */
	public void windowClosing ( WindowEvent e )
	{
		setVisible(false);
	}
	public void windowDeactivated ( WindowEvent e ){}
	public void windowDeiconified ( WindowEvent e ){}
	public void windowIconified ( WindowEvent e ){}
	public void windowOpened ( WindowEvent e ){}
}
