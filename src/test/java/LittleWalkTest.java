/*
 * Tests the LittleWalk program. One test runs main and checks the frame's title, the applet's size
 * and the printed pe= and fe= thread counts. Another checks that closing the window exits with
 * status zero. A third checks that the applet's start and stop keep a single worker thread and end
 * it.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import org.junit.Test;

public class LittleWalkTest {
	private static LittleWalkFrame startMain() {
		LittleWalk.main(null);
		Frame[] frames = Frame.getFrames();
		// Takes the newest frame, relying on the one main just opened being last.
		return (LittleWalkFrame) frames[frames.length - 1];
	}

	@Test
	public void mainShowsTheAppletAndPrintsThreadCounts() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			LittleWalkFrame frame = startMain();
			assertEquals("LittleWalk", frame.getTitle());
			assertEquals(new java.awt.Dimension(320, 240), ((LittleWalk) frame.getComponent(0)).getSize());
			// Polls up to 100 times at 50 ms, about five seconds, until the fe= line appears.
			for (int i = 0; i < 100 && !out.toString().contains("fe="); i++)
				Thread.sleep(50);
		} finally {
			System.setOut(stdout);
		}
		assertTrue(out.toString(), out.toString().matches("(?s)pe=[1-9]\\d*\\Rfe=[1-9]\\d*\\R.*"));
	}

	@Test
	public void closingTheWindowExitsWithZero() {
		LittleWalkFrame frame = startMain();
		int[] status = { -1 };
		// Records the exit code and throws instead of ending the JVM; checkPermission is emptied
		// so the manager can be removed again.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException();
			}
		});
		try {
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			fail();
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
		assertFalse(frame.isDisplayable());
	}

	@Test
	public void startKeepsOneThreadAndStopEndsIt() throws Exception {
		LittleWalk applet = new LittleWalk();
		applet.init();
		applet.start();
		Thread first = applet.m_LittleWalk;
		applet.start();
		assertSame(first, applet.m_LittleWalk);
		applet.stop();
		assertNull(applet.m_LittleWalk);
		// Waits up to two seconds for the old worker to finish.
		first.join(2000);
		assertFalse(first.isAlive());
		applet.start();
		assertTrue(applet.m_LittleWalk != first && applet.m_LittleWalk.isAlive());
		applet.stop();
	}
}
