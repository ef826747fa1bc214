/*
 * Starts the program: the constructor resets the shared volatile flags, records the single
 * instance and sets the first scene id, then builds C; startApp shows C._c.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class M extends MIDlet  {
	
	public static volatile boolean	_bTerminated;
	public static volatile boolean	_bPaused;
	public static M				_instance;
	
// ****************************************************************
// * Constructor
// ****************************************************************
	
	public M()
	{
		super();
		_bTerminated = false;
		_bPaused = true;
		_instance = this;
		// Set before new C() so the scene id is already in place while that constructor runs.
		C._iQuerySceneId = C.SCN_LOGO;
		
		new C();
	}
	
// ***************************************************************
// * MIDlet class methods
// ***************************************************************

	protected final void startApp()
    {
		Display.getDisplay(this).setCurrent(C._c);
	}

	protected final void pauseApp()
	{
	  notifyPaused();
	  System.gc();
	}

	protected final void destroyApp(boolean unconditional)
	{
		// Raised before notifyDestroyed so code polling this volatile flag sees termination.
		_bTerminated	=	true;
	  notifyDestroyed();
	}

}
