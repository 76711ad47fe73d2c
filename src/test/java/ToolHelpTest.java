/*
 * Walks a live process snapshot through ToolHelp to its end, and checks that a bad snapshot handle
 * makes the first call throw.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class ToolHelpTest {
	@Test
	public void walksTheSnapshotToItsEnd() {
		ToolHelp th = new ToolHelp();
		ProcessEntry32 pe = th.getNextProcess();
		int count = 0, most = 0;

		assertTrue(pe.cntThreads >= 1);
		for (; pe != null; pe = th.getNextProcess()) {
			count++;
			most = Math.max(most, pe.cntThreads);
		}
		assertTrue(count >= 2);
		// This JVM alone runs many threads, so some count is above one.
		assertTrue(most > 1);
		// Once the walk has ended, further calls keep returning null.
		assertNull(th.getNextProcess());
	}

	@Test
	public void firstCallThrowsWhenProcess32FirstFails() throws Exception {
		ToolHelp th = new ToolHelp();
		Field handle = ToolHelp.class.getDeclaredField("snapshotHandle");
		handle.setAccessible(true);
		// With this handle the first process lookup fails.
		handle.setInt(th, -1);
		try {
			th.getNextProcess();
			fail();
		} catch (NullPointerException e) {
			assertEquals("Failed on first process", e.getMessage());
		}
	}
}
