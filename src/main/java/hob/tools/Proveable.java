package hob.tools;

/**
 * A dialog whose input is checked by onProve and handed on by onCarry, driven by ProveAid.
 */
public
interface Proveable
{
	boolean isDirty();
	void setDirty( boolean dirty );
	void onAddComps();
	void onProve() throws ProveException;
	/**
	 * ProveAid calls it only with false, after onProve passes.
	 */
	void onCarry( boolean load );
	void onGreyComps();
}
