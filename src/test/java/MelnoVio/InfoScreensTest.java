/*
 * Checks the help, disclaimer and about screens opened from the menu, with their keys, taps and ad
 * links, and HelpScreen's row splitting and scrolling. Before each test the main menu is current
 * again and both banner links are localhost markers.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class InfoScreensTest {

	static MenuCanvas menu;

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		menu = Host.menu();
		// Waiting for the library's banner first keeps its arrival from overwriting the marker
		// links set before each test.
		Host.await("menu's banner received", () -> MenuCanvas.addURL.startsWith("http://localhost/ads"));
	}

	@Before
	public void onTheMenu() {
		menu.Currentscreen = menu.MScreen;
		MenuCanvas.addURL = "http://localhost/top";
		MenuCanvas.addURL1 = "http://localhost/bottom";
		Host.urls.clear();
	}

	/** Opens the menu entry in row item (1-based) with a tap, as the host does, and draws it. */
	void open(int item) throws Exception {
		// The tap lands 5 pixels into the row; row item starts item - 1 steps of OneMenuHeight +
		// MenuGap below StartPosYMenuItem, so row 3 is two steps down.
		int y = menu.StartPosYMenuItem + (item - 1) * (menu.OneMenuHeight + menu.MenuGap) + 5;
		menu.pointerPressed(120, y);
		menu.pointerReleased(120, y);
		menu.paint(Image.createImage(240, 320).getGraphics());
	}

	@Test
	public void helpShowsWrappedTextLinksTheBottomAdAndGoesBack() throws Exception {
		open(3);
		assertEquals(menu.HScreen, menu.Currentscreen);
		HelpScreen help = (HelpScreen) Host.field(menu, "HPage");
		// Helparray holds the split rows; the title keeps no space before its colon.
		assertEquals("How to use application:", help.Helparray[0]);
		assertEquals("2. Select Start Game to begin.", help.Helparray[3]);
		// Select on the help screen opens addURL1 and the right soft key goes back to the menu.
		menu.keyPressed(-5);
		assertEquals(MenuCanvas.addURL1, Host.requested());
		menu.keyPressed(-7);
		assertEquals(menu.MScreen, menu.Currentscreen);

		// addImg is restored before the assertion so a failure does not leave the shared banner
		// null.
		MenuCanvas.addImg = null;
		open(3);
		menu.pointerPressed(230, 310);
		menu.pointerReleased(230, 310);
		MenuCanvas.addImg = MenuCanvas.addImg1;
		assertEquals("without an ad image the back button still answers", menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void textTallerThanTheBandScrollsUpUntilItsLastLinePassesTheTopThenStartsAgain() {
		HelpScreen help = new HelpScreen(menu);
		for (int i = 0; i < 30; i++) {
			// Each added " row ! " ends a row at its bang, making the text taller than the band it
			// scrolls in.
			help.HelpText += " row ! ";
		}
		Graphics g = Image.createImage(240, 320).getGraphics();
		int most = 0;
		// ReduceHeightBy grows with each draw until the text has passed and then drops back to 0;
		// its peak must be Helpy - 55 within 5, and the 2000 cap stops a scroll that never resets.
		do {
			help.draw(g);
			most = Math.max(most, help.ReduceHeightBy);
		} while (help.ReduceHeightBy > 0 && most < 2000);
		assertEquals(0, help.ReduceHeightBy);
		assertEquals("scrolled by the text's height", help.Helpy - 55, most, 5);
	}

	@Test
	public void disclaimerShowsItsOwnTextLinksTheBottomAdAndGoesBack() throws Exception {
		open(2);
		assertEquals(menu.DScreen, menu.Currentscreen);
		// The first row comes from the text's "Disclaimer : !", with the space before the colon
		// dropped.
		assertEquals("Disclaimer:", ((HelpScreen) Host.field(menu, "DPage")).Helparray[0]);
		menu.pointerPressed(100, 300);
		menu.pointerReleased(100, 300);
		assertEquals(MenuCanvas.addURL1, Host.requested());
		menu.pointerPressed(230, 310);
		menu.pointerReleased(230, 310);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void aboutSelectsTopAdPrivacyLinkAndBottomAdWithWrapAround() throws Exception {
		open(4);
		assertEquals(menu.AScreen, menu.Currentscreen);
		Aboutscreen about = (Aboutscreen) Host.field(menu, "APage");
		// About has three items: 0 opens addURL, 1 the privacy link and 2 addURL1; -1 and -2 move
		// between them and wrap at both ends.
		about.SelectedItem = 1;
		menu.keyPressed(-5);
		assertEquals("http://www.studio.example/privacy-policy.html", Host.requested());
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals(0, about.SelectedItem);
		assertEquals(MenuCanvas.addURL, Host.requested());
		menu.keyPressed(-1);
		assertEquals(2, about.SelectedItem);
		menu.keyPressed(-2);
		assertEquals(0, about.SelectedItem);
		menu.keyPressed(-7);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void aboutTapsMapToAdsLinkAndBackButton() throws Exception {
		open(4);
		Aboutscreen about = (Aboutscreen) Host.field(menu, "APage");
		int linkY = 320 - 50 - 5;
		int[][] taps = {{100, 10}, {100, linkY}, {100, 300}};
		String[] links = {MenuCanvas.addURL, "http://www.studio.example/privacy-policy.html", MenuCanvas.addURL1};
		for (int i = 0; i < taps.length; i++) {
			menu.pointerPressed(taps[i][0], taps[i][1]);
			menu.pointerReleased(taps[i][0], taps[i][1]);
			// The top tap selects item 0 and opens addURL, the link tap item 1, and the tap at y
			// 300 item 2 with addURL1.
			assertEquals(i == 2 ? 2 : i, about.SelectedItem);
			assertEquals(links[i], Host.requested());
		}
		menu.pointerPressed(230, 310);
		menu.pointerReleased(230, 310);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void textRowsBreakAtBangsAndWrapAtTheWidth() {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// A bang ends a row, spaces before a colon are dropped and doubled spaces collapse; words
		// wrap once the next would pass the width, and a word wider than the width gets a row to
		// itself.
		assertArrayEquals(new String[] {"Title:", "1. first line.", "2. end"},
				HelpScreen.getTextRows("Title : !1. first  line. ! 2. end", font, 1000));
		assertArrayEquals(new String[] {"one two", "three", "four"},
				HelpScreen.getTextRows("one two three four", font, font.stringWidth("one two")));
		assertArrayEquals(new String[] {"a", "verylongword", "b"},
				HelpScreen.getTextRows("a verylongword b", font, font.stringWidth("a b")));
	}
}
