/*
 * A canvas whose paint method draws nothing, so the screen shows blank.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

class BlankCanvas extends Canvas {
	protected void paint(Graphics g) {
		// nothing
	}
}
