/*
 * Checks menu navigation by keys and taps, where the banners come from, and the wrong-size notice
 * on both screens. Each test starts on the main menu with row 1 highlighted and localhost marker
 * links in place.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The banner test runs first, before the game screen is built and asks for its own. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	static MenuCanvas menu;
	static Image received;

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		menu = Host.menu();
		Host.await("menu's banner received", () -> MenuCanvas.addURL.startsWith("http://localhost/ads"));
		// The library's first banner is kept to compare against the placeholder later.
		received = MenuCanvas.addImg;
	}

	@Before
	public void onTheMenu() throws Exception {
		Host.menu();
		menu.Currentscreen = menu.MScreen;
		menu.selectedMenu = 1;
		MenuCanvas.addURL = "http://localhost/top";
		MenuCanvas.addURL1 = "http://localhost/bottom";
		Host.urls.clear();
	}

	static Vector ad(Image image, String url) {
		Vector vector = new Vector();
		vector.addElement(image);
		vector.addElement(url);
		return vector;
	}

	void tap(int y) {
		menu.pointerPressed(120, y);
		menu.pointerReleased(120, y);
	}

	@Test
	public void keysMoveTheHighlightAndSelectOpensTheEntry() throws Exception {
		// Rows run 0 to 6: -2 and -4 step down, -3 and -1 step up, wrapping at both ends; row 0
		// opens addURL1, row 6 addURL, rows 2 and 3 the disclaimer and help, and row 1 starts the
		// game.
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals(menu.DScreen, menu.Currentscreen);
		menu.keyPressed(-7);
		menu.keyPressed(-4);
		menu.keyPressed(-5);
		assertEquals(menu.HScreen, menu.Currentscreen);
		menu.keyPressed(-7);
		menu.keyPressed(-3);
		menu.keyPressed(-3);
		menu.keyPressed(-3);
		assertEquals(0, menu.selectedMenu);
		menu.keyPressed(-5);
		assertEquals("http://localhost/bottom", Host.requested());
		menu.keyPressed(-1);
		assertEquals(6, menu.selectedMenu);
		menu.keyPressed(-5);
		assertEquals("http://localhost/top", Host.requested());
		menu.keyPressed(-2);
		assertEquals(0, menu.selectedMenu);
		menu.keyPressed(-4);
		menu.keyPressed(-5);
		Host.await("game shown", () -> Host.current() == Host.midlet.gameCanvas);
	}

	@Test
	public void tapsMapToRowsAndAdSlots() throws Exception {
		int pitch = menu.OneMenuHeight + menu.MenuGap;
		// The last pixel row of row 4 still counts as row 4, opening About.
		tap(menu.StartPosYMenuItem + 3 * pitch + menu.OneMenuHeight - 1);
		assertEquals(4, menu.selectedMenu);
		assertEquals(menu.AScreen, menu.Currentscreen);
		menu.Currentscreen = menu.MScreen;
		// A tap at y 10 opens addURL1; one at y 315 selects row 6 and opens addURL.
		tap(10);
		assertEquals("http://localhost/bottom", Host.requested());
		tap(315);
		assertEquals(6, menu.selectedMenu);
		assertEquals("http://localhost/top", Host.requested());
		tap(menu.StartPosYMenuItem + 2);
		Host.await("game shown", () -> Host.current() == Host.midlet.gameCanvas);
	}

	@Test
	public void bannersComeFromTheAdLibraryOrFallBackToThePlaceholder() throws Exception {
		// The library banner has replaced the placeholder and is 50 pixels high.
		assertTrue(received != menu.defaultAddImg && MenuCanvas.addImg1 == received);
		assertEquals(50, received.getHeight());
		// An answer without an image puts the menu's placeholder in both banner slots and its
		// default link in addURL.
		menu.adsReceived(ad(null, "http://localhost/ads?id=1"));
		assertSame(menu.defaultAddImg, MenuCanvas.addImg);
		assertSame(menu.defaultAddImg, MenuCanvas.addImg1);
		assertEquals("http://www.gamestudio.example/", MenuCanvas.addURL);

		// Clearing addURL lets the await see the answer to the game screen's own request.
		MenuCanvas.addURL = "";
		Host.midlet.StartGameScreen();
		Host.await("game's banner received", () -> MenuCanvas.addURL.startsWith("http://localhost/ads"));
		assertTrue(MenuCanvas.addImg1 != GameCanvas.defaultAddImg);
		// A game-screen ad error puts the game's placeholder in both slots and its default link in
		// addURL1.
		Host.midlet.gameCanvas.adsReceivedError(1);
		assertSame(GameCanvas.defaultAddImg, MenuCanvas.addImg);
		assertSame(GameCanvas.defaultAddImg, MenuCanvas.addImg1);
		assertEquals("http://www.ads.example/", MenuCanvas.addURL1);
	}

	@Test
	public void wrongSizeShowsTheNoticeAndIgnoresInputUntilRight() throws Exception {
		Image screen = Image.createImage(240, 320);
		int[] pixel = new int[1];
		// At 320x240 keys and taps are ignored and paint shows the notice, checked at its top-left
		// pixel; back at 240x320 input works again, on the game screen too.
		menu.sizeChanged(320, 240);
		menu.keyPressed(-2);
		menu.pointerPressed(120, 10);
		assertEquals(1, menu.selectedMenu);
		menu.paint(screen.getGraphics());
		screen.getRGB(pixel, 0, 1, 0, 0, 1, 1);
		assertEquals(0x191919, pixel[0] & 0xffffff);
		menu.sizeChanged(240, 320);
		menu.keyPressed(-2);
		assertEquals(2, menu.selectedMenu);

		Host.midlet.StartGameScreen();
		GameCanvas game = Host.midlet.gameCanvas;
		game.sizeChanged(320, 240);
		game.keyPressed(-5);
		assertFalse(GameCanvas.okPressed);
		game.sizeChanged(240, 320);
		game.keyPressed(-5);
		assertTrue(GameCanvas.okPressed);
	}
}
