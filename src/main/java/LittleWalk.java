import java.applet.Applet;
import java.awt.Graphics;

public class LittleWalk extends Applet implements Runnable
{
	/* member variables ...
	*/
	Thread				m_LittleWalk;
	ToolHelp			th;
	boolean				m_fStandAlone = false;

	/* start ...

		This method starts the Applet and creates a thread
		to use with the animation.
	*/
	public void start()
	{
		// Only one animation thread may exist, so repeated start calls must not create another.
		if(m_LittleWalk == null)
		{
			m_LittleWalk = new Thread(this);
			m_LittleWalk.start();
		}
	}

	/* stop ...

		This method stops the Applet and destroys the thread.
	*/
	public void stop()
	{
		if(m_LittleWalk != null)
		{
			m_LittleWalk.stop();
			// Clearing the field lets a later start create a fresh thread.
			m_LittleWalk = null;
		}
	}

	/* getAppletInfo ...

		This method show information about the Applet.
	*/
	public String getAppletInfo()
	{
		return "Name: LittleWalk\r\n" +
		       "Author: Sam Example\r\n" +
		       "Created with Microsoft Visual J++ Version 1.0";
	}

	/* run ...

		This is the body of the thread.  The Applet thread's main
		loop is here.
	*/
	public void run()
	{
		ProcessEntry32 pe;
		ProcessEntry32 fe;

		// Both stay null if their call throws, so the null checks below skip printing.
		pe = null;
		fe = null;
		
		try {
			// The first call reads the first process and throws if that fails. The second reads
			// the next one and returns null when none is left.
			pe = th.getNextProcess();
		}
		catch (NullPointerException e)
		{
			System.out.println(e.getMessage());
			stop();
		}

		if ( pe != null )
		{
			System.out.println("pe="+ pe.cntThreads);
		}
		
		try {
			fe = th.getNextProcess();
		}
		catch (NullPointerException e)
		{
			System.out.println(e.getMessage());
			stop();
		}

		if ( fe != null )
		{
			System.out.println("fe="+ fe.cntThreads);
		}
		
		while (true)
		{
			try {
				repaint();
				// About 20 repaints per second.
				Thread.sleep(50);
			}
			catch (InterruptedException e) {
				stop();
			}
		}
	}

	/* destroy ...

		Called when the Applet is destroyed; nothing to release.
	*/
	public void destroy()
	{
	}

	/* main ...
	
		Main program entry here.
	*/
	public static void main(String args[])
	{
		LittleWalkFrame frame = new LittleWalkFrame("LittleWalk");
			// The frame is shown and hidden so its insets are known before it is sized. The client
			// area is 320 by 240.
			frame.show();
			frame.hide();
			frame.resize(frame.insets().left + frame.insets().right  + 320,
				     frame.insets().top  + frame.insets().bottom + 240);

		LittleWalk applet_LittleWalk = new LittleWalk();
			   frame.add("Center", applet_LittleWalk);
			   applet_LittleWalk.m_fStandAlone = true;
			   applet_LittleWalk.init();
			   applet_LittleWalk.start();
			   frame.show();
	}

	/* init ...

		This method initialize the Applet.
	*/
	public void init()
	{
		resize(320, 240);
	
		// The thread reads th, so init must run before start.
		th = new ToolHelp();
	}

	/* paint ...

		Paint method
	*/
	public void paint(Graphics g)
	{
		g.drawString("Running: " + Math.random(), 10, 20);
	}
}
