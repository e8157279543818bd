/*
 * Checks the ad shown at start: it comes before the menu, offers Click and Skip but no Exit, and
 * leads to the menu on Skip, on an answer with no image and on an error.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartAdTest {

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	@Test
	public void adScreenAtStartOffersClickAndSkipThenTheMenu() throws Exception {
		WrapperAd ad = Host.midlet.wrapperAd;
		Host.await("start ad first", () -> Host.current() == ad);
		Host.await("ad shown", () -> ad.addImg != null && ad.Skip != null);
		assertNotNull(Host.command(ad, "Click"));
		assertNull(Host.command(ad, "Exit"));

		// Click opens the ad service link for this game's id and leaves the ad screen current.
		ad.commandAction(Host.command(ad, "Click"), ad);
		assertEquals("http://localhost/ads?id=" + Constants.MLID, Host.requested());
		assertSame(ad, Host.current());

		ad.commandAction(Host.command(ad, "Skip"), ad);
		Host.await("menu after Skip", () -> Host.current() instanceof MenuCanvas);
	}

	@Test
	public void noImageOrAnErrorGoesStraightToTheMenu() throws Exception {
		WrapperAd ad = Host.midlet.wrapperAd;
		Vector noImage = new Vector();
		noImage.addElement(null);
		noImage.addElement("http://localhost/none");

		// The first test has left the menu current, so the ad is shown again before each answer is
		// fed to it.
		Display.getDisplay(Host.midlet).setCurrent(ad);
		Host.await("ad again", () -> Host.current() == ad);
		ad.adsReceived(noImage);
		Host.await("menu on no image", () -> Host.current() instanceof MenuCanvas);

		Display.getDisplay(Host.midlet).setCurrent(ad);
		Host.await("ad again", () -> Host.current() == ad);
		ad.adsReceivedError(1);
		Host.await("menu on error", () -> Host.current() instanceof MenuCanvas);
	}
}
