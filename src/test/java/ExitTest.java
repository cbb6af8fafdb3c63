import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/** Exit on its own start, since it ends the MIDlet. */
public class ExitTest extends MidletHarness {

	@Test
	public void exitEndsTheMidlet() throws InterruptedException {
		// Exit needs a test class of its own, since nothing runs after it.
		press("Exit");
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ENumbers);
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
