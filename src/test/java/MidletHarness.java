import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts ENumbers in MicroEmulator's headless runner, as the host does, and presses what a user
 * presses. Each test class runs in a JVM of its own (surefire reuseForks false).
 */
public abstract class MidletHarness {
	static MIDlet midlet;

	@BeforeClass
	public static void startMidlet() throws Exception {
		// Headless runs on its own thread so this thread can poll for startup.
		new Thread() {
			public void run() {
				Headless.main(new String[] {"--usesystemclassloader", "ENumbers"});
			}
		}.start();
		// Polls every 50 ms, for 30 s at most, until the MIDlet and its first screen exist.
		long end = System.currentTimeMillis() + 30000;
		while (!(MIDletBridge.getCurrentMIDlet() instanceof ENumbers) || current() == null) {
			if (System.currentTimeMillis() > end) throw new AssertionError("ENumbers did not start");
			Thread.sleep(50);
		}
		// Kept so that displayAccess() still reaches this MIDlet.
		midlet = MIDletBridge.getCurrentMIDlet();
	}

	static Displayable current() {
		// Reads the MIDlet current at the time of the call, which is the Launcher after Exit.
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	static DisplayAccess displayAccess() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** The labels of the commands that the current screen carries. */
	static Vector labels() {
		Vector commands = displayAccess().getCurrentUI().getCommandsUI(), labels = new Vector();
		for (int i = 0; i < commands.size(); i++)
			labels.addElement(((CommandUI) commands.elementAt(i)).getCommand().getLabel());
		return labels;
	}

	/** Fires the current screen's command with this label, then waits for the screen to change. */
	static Displayable press(String label) throws InterruptedException {
		Displayable screen = current();
		// labels() keeps the order of getCommandsUI(), so this index also picks the command.
		int i = labels().indexOf(label);
		if (i < 0) throw new AssertionError("no command " + label + " on " + screen.getTitle() + ", only " + labels());
		return fire(((CommandUI) displayAccess().getCurrentUI().getCommandsUI().elementAt(i)).getCommand(), screen);
	}

	static Displayable fire(Command c, Displayable screen) throws InterruptedException {
		displayAccess().commandAction(c, screen);
		// Waits up to 5 s for the screen to change. If it does not change, the unchanged screen is
		// returned.
		long end = System.currentTimeMillis() + 5000;
		while (current() == screen && System.currentTimeMillis() < end) Thread.sleep(20);
		// Lets the new screen settle before it is read.
		Thread.sleep(50);
		return current();
	}

	/** The form's items as the user reads them: label and text, image items as [image]. */
	static String text(Form form) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < form.size(); i++) {
			Item item = form.get(i);
			if (item.getLabel() != null) sb.append(item.getLabel());
			if (item instanceof StringItem) sb.append(((StringItem) item).getText());
			if (item instanceof ImageItem) sb.append("[image]");
			// Every item ends with '|', so the result always ends with one, and an empty form
			// gives "".
			sb.append('|');
		}
		return sb.toString();
	}
}
