/*
 * Checks that ExitApp followed by an ad answer whose image slot is null ends the MIDlet straight
 * away, with no command pressed.
 */
package MelnoVio;

import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitWithoutAdTest {

	@Test
	public void exitWithoutAnAdImageEndsTheMIDletAtOnce() throws Exception {
		Host.start();
		MenuCanvas menu = Host.menu();
		menu.ExitApp();
		Vector noImage = new Vector();
		noImage.addElement(null);
		noImage.addElement("http://localhost/none");
		menu.wrapperAd.adsReceived(noImage);
		Host.await("MIDlet ended", () -> MIDletBridge.getMIDletContext(Host.midlet) == null);
	}
}
