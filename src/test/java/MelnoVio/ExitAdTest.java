/*
 * Checks the exit path from the menu's row 5: it shows an exit ad whose commands offer Click and
 * Exit but no Skip, Click only opens the ad link, and Exit ends the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitAdTest {

	@Test
	public void exitAdOffersClickAndExitThenEndsTheMIDlet() throws Exception {
		Host.start();
		MenuCanvas menu = Host.menu();
		menu.keyPressed(-1);
		menu.keyPressed(-1);
		menu.keyPressed(-1);
		assertEquals(5, menu.selectedMenu);
		menu.keyPressed(-5);
		WrapperAd ad = menu.wrapperAd;
		Host.await("exit ad shown", () -> Host.current() == ad && ad.exit != null);
		assertNull(Host.command(ad, "Skip"));
		assertNotNull(Host.command(ad, "Click"));

		// The MIDlet context still existing after Click shows that opening the link leaves the
		// MIDlet running.
		ad.commandAction(Host.command(ad, "Click"), ad);
		assertEquals("http://localhost/ads?id=" + Constants.MLID, Host.requested());
		assertNotNull(MIDletBridge.getMIDletContext(Host.midlet));

		ad.commandAction(Host.command(ad, "Exit"), ad);
		Host.await("MIDlet ended", () -> MIDletBridge.getMIDletContext(Host.midlet) == null);
	}
}
