package hob.tools;

import java.awt.Component;

/**
 * Thrown by a check of user input; the component is where the input must be corrected.
 */
public
class ProveException
	extends Exception
{
	private Component where;

	public ProveException( String message ,Component where )
	{
		super( message );
		// ProveAid moves the focus to where after showing the message.
		this.where = where;
	}

	public
	Component getComponent(){ return where; }
}
