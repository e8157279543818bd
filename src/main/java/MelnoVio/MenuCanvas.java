/*
 * Draws the full-screen main menu with an ad banner at the top and bottom, and routes keys and
 * taps either to the menu or to the help, about or disclaimer screen named by Currentscreen.
 * Selection is one index, selectedMenu, where 0 and MaxMenuItem + 1 are the banners and the values
 * between are the menu rows. Arrow keys move it with wraparound inside the bounds that isAdsOn
 * sets, taps set it from the tap position, and select acts on it. Both banners start as a local
 * placeholder, are replaced when the ad library calls adsReceived, and are reset to the
 * placeholder on error. Painting and input are replaced by a notice whenever the canvas size
 * differs from the Constants size.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

	/**
	 * Screen ids compared against Currentscreen; MOScreen is not matched by paint or input, so
	 * nothing is drawn or handled for it.
	 */
	int MScreen = 1;
	int HScreen = 2;
	int AScreen = 3;
	int DScreen = 4;
	int MOScreen = 5;
	
	int AdsHeight = 50;

	Timer AnimationTimer;

	int Currentscreen = MScreen;

	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	
	int OneMenuHeight = 30;
	int MenuGap = 10;
	int MaxMenuItem = 5;
	int StartPosXMenuItem = screenW / 2;
	int StartPosYMenuItem =screenH / 2  - (OneMenuHeight*MaxMenuItem + MenuGap*(MaxMenuItem -1))/2;
	int selectedMenu = 1;// 0 = top ad, 1..MaxMenuItem = menu items,
							// MaxMenuItem + 1 = bottom ad
	
	boolean[] isAdsOn = {true, true};
	
	/**
	 * Static, so the banner images and links are shared by every MenuCanvas instance.
	 */
	static String addURL = "";
	static String addURL1 ="";
	
	static Image addImg = null;
	static Image addImg1 = null;
	Image defaultAddImg;
	int AdsHeightDisplacement = 0;
	private GetAddsData getAds = null;
	int selectedMenuMinValue;
	int selectedMenuMaxValue;

	Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	String[][] MenuData = { { "Start", "Disclaimer", "Help", "About", "Exit" } };

	Image[] MenuImage = new Image[MaxMenuItem];
	Image[] MenuImageSelected = new Image[MaxMenuItem];

	Image helpBackGround;

	Image background;

	ApplicationMidlet AppMidlet;

	private final HelpScreen HPage;
	private final Aboutscreen APage;
	private final DisclamerScreen DPage;


	public final TextWriter textWrite;
	
	
	public static Image topAdd;
	public static Image bottomAdd;
	public static Image messageBox;
	
	public static String topAddURL = "";
	public static String bottomAddURL = "";
	

	private int count;

	Image ad;
	
	WrapperAd wrapperAd;
	
	/**
	 * Screens up to 240 px high get the small font, no row gap and banners shifted 15 px past the
	 * screen edge. The sub-screens are built before LoadImage because it calls their loadImage,
	 * and the row height is read back from the loaded image.
	 */
	public MenuCanvas(ApplicationMidlet appMidlet) {
		setFullScreenMode(true);
		if(screenH <= 240){
			AdsHeightDisplacement = 15;
			MenuGap =0;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		}else{
			AdsHeightDisplacement = 0;
			MenuGap =5;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
		}
		// Field initializers run before this body, so this overrides the false from the field
		// declaration; paint and input work until sizeChanged reports another size.
		screen_size = true;
		textWrite = new TextWriter();

		wrapperAd = new WrapperAd(appMidlet);
		
		AppMidlet = appMidlet;
		HPage = new HelpScreen(this);
		APage = new Aboutscreen(this);
		DPage = new DisclamerScreen(this);
		getAds = new GetAddsData(AppMidlet,Constants.MLID,getWidth(),getHeight(),this,"other","false");
		LoadImage();
		// Both banners start as the local placeholder until the ad library calls back; the ad is
		// asked for after this, so an early answer is not overwritten.
		addImg = addImg1 = defaultAddImg;
		addURL1 = addURL = "http://www.gamestudio.example/";
		getAdd();
		
		OneMenuHeight = MenuImage[0].getHeight();
		StartPosXMenuItem = screenW / 2;
		// Centres the block of rows vertically. For example, with screenH 320, rows 40 high and a
		// gap of 5, the block is 5*40 + 4*5 = 220 px, so the first row starts at 160 - 110 = 50.
		StartPosYMenuItem =screenH / 2 - (OneMenuHeight*MaxMenuItem + MenuGap*(MaxMenuItem -1))/2;
		startTimer();
		// Sets the selection bounds that HandleUp and HandleDown wrap between; before this call
		// both bounds are 0.
		selectedMenuMinMaxValue();
	}
	
	public void getAdd() {
		// The fetch is started through the library; its result arrives through adsReceived or
		// adsReceivedError.
		getAds.getAdsBannerInThread();
	}
	
	
	/**
	 * Any exception skips the rest of the banner drawing without a message.
	 */
	private void drawAdd(Graphics g){
		try {
			// Draw Add Menu Item.
			if (selectedMenu == 0) {			
				g.setColor(0xf6ea2e);
				// The yellow rect is 2 px taller than the top banner drawn over it, so a 2 px band
				// shows just below the banner when it is selected.
				g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight()+2);
				
			}
			if (selectedMenu == MaxMenuItem + 1) {
				g.setColor(0xf6ea2e);
				// Starts 2 px above the bottom banner's top, so after the banner is drawn a 2 px
				// band shows just above it.
				g.fillRect(0,(screenH - addImg1.getHeight()-2)+AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
			}
			g.drawImage(addImg1, 0,screenH - addImg1.getHeight() + AdsHeightDisplacement, 0);
			g.drawImage(addImg, 0,-AdsHeightDisplacement, 0);
			
		} catch (Exception e) {

		}
	}
	/**
	 * Element 0 is the banner image and element 1 its link; the same banner fills both slots, and
	 * a null image falls back to the placeholder and its link.
	 */
	public void adsReceived(Vector vector) {
		// here Image is banner ads Image and string will be link of the page
		addImg = (Image) vector.elementAt(0);
		addURL = (String) vector.elementAt(1);
		addImg1 = (Image)vector.elementAt(0);
		addURL1 = (String) vector.elementAt(1);
		
		if (addImg == null) {
			addImg = defaultAddImg;
			addURL = "http://www.gamestudio.example/";
		}
		if (addImg1 == null) {
			addImg1 = defaultAddImg;
			addURL1 = "http://www.gamestudio.example/";
		}

	}
	/**
	 * On any fetch error both slots go back to the placeholder banner and link.
	 */
	public void adsReceivedError(int i) {
		try{
			addImg1 = addImg = defaultAddImg;
			addURL = "http://www.gamestudio.example/";
			addURL1 = "http://www.gamestudio.example/";		
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	protected void sizeChanged(int w, int h) {
		// Any size other than the exact Constants size switches paint to the orientation notice
		// and makes all input be ignored.
		if (w != Constants.CANVAS_WIDTH || h != Constants.CANVAS_HEIGHT) {
			screen_size = false;
		} else {
			screen_size = true;
		}
	}
	boolean screen_size = false;
	
	
	/**
	 * With both banners on, the selection runs from 0 to MaxMenuItem + 1, which is 0 to 6. With
	 * the top banner off it runs from 1 to 6.
	 */
	void selectedMenuMinMaxValue(){
		if (isAdsOn[0]) {
			selectedMenuMinValue = 0;
		}else{
			selectedMenuMinValue = 1;
		}
		if (isAdsOn[1]) {
			selectedMenuMaxValue = MaxMenuItem + 1;
		}
		else{
			selectedMenuMaxValue = MaxMenuItem;
		}
	}


	/**
	 * Every row shares one normal and one selected image, scaled to fixed fractions of the screen.
	 * The placeholder banner is AdsHeight high, which matches the tap zones in
	 * calculateSelectionitem. An exception is printed and stops the loading at that point.
	 */
	void LoadImage() {
		try {

			// Placeholder banner at full width and AdsHeight high, the height used for hit-testing.
			defaultAddImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, AdsHeight);
			
			Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int)(screenW * (0.5833333333333334)),(int)(screenH * 0.125));
			Image tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int)(screenW * (0.5833333333333334)),(int)(screenH * 0.125));
			for (int i = 0; i < MaxMenuItem; i++) {
				System.out.println("Loading " + i);
				MenuImage[i] = temp;
				MenuImageSelected[i] = tempSelected;
			}

			menuBackground = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
			
			HPage.loadImage();
			APage.loadImage();
			DPage.loadImage();
			
			

		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	

	/**
	 * Created once; the Animation task first runs after 5 s and then every 500 ms.
	 */
	void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new Animation(this), 5000, 500);
		}

	}

	void endTimer() {

	}
	Image menuBackground;
	

	
	
	
	public void paint(Graphics g) {
		
		// Only the notice is drawn until the size matches again.
		if (!screen_size) {
			showOrientationChange(g);
			return;
		}
		
		
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenW, screenH );
		
		drawBackground(g);
		drawAdd(g);
		// Resets the clip to the whole screen for the menu or sub-screen drawn next.
		g.setClip(0, 0, screenW, screenH);

		g.setColor(255, 255, 255);
		// if main screen is there then it will draw main menu
		// so current screen value is set to MScreen
		// for Help screen = HScreen
		// for about screen = AScreen
		// for disc. screen = DScreen
		if (Currentscreen == MScreen) {
			drawMenuItem(g);
		} else if (Currentscreen == HScreen) {
			HPage.draw(g);
		} else if (Currentscreen == AScreen) {
			APage.draw(g);
		} else if (Currentscreen == DScreen) {
			DPage.draw(g);
		}
	}

	private void drawBackground(Graphics g) {
		g.drawImage(menuBackground, screenW/2, screenH/2, Graphics.HCENTER | Graphics.VCENTER);
		
	}
	
	/**
	 * Rows are centred on the screen and stepped down by one pitch each. The label is vertically
	 * centred in the row image: with rows 40 px high and a 16 px font, it is drawn 20 - 8 = 12 px
	 * below the row top.
	 */
	private void drawMenuItem(Graphics g) {
		int menuYPosition = StartPosYMenuItem;
		
		for (int i = 0; i < MaxMenuItem; i++) {
			if (selectedMenu == i + 1) {
				g.drawImage(MenuImageSelected[i], screenW / 2,
						menuYPosition, Graphics.TOP | Graphics.HCENTER);
			}else{
				g.drawImage(MenuImage[i], screenW / 2, menuYPosition, Graphics.TOP
						| Graphics.HCENTER);
			}
			
			g.setFont(MenuFont);
			g.setColor(255, 255, 255);
			
			g.drawString(MenuData[0][i], screenW / 2, menuYPosition + (MenuImage[0].getHeight()/2) - (MenuFont.getHeight()/2),
					Graphics.TOP| Graphics.HCENTER);
			
			// Uses the same pitch that calculateSelectionitem divides by, so taps map onto the
			// drawn rows.
			menuYPosition = menuYPosition +MenuGap+ OneMenuHeight;
			
			
		}
		
		

	}
	/**
	 * Drawn at fixed y positions 20 px apart, whatever the screen height.
	 */
	private void showOrientationChange(Graphics g) {
		int W = getWidth();
		int H = getHeight();
		
		g.setColor( 25, 25, 25);
		g.fillRect(0, 0, W, H);
		
		g.setColor( 255, 255, 255);
		g.drawString("screen orientation change", W/2, 55, Graphics.TOP| Graphics.HCENTER);
		g.drawString("is not supported", W/2, 75, Graphics.TOP| Graphics.HCENTER);
		g.drawString("Please switch back to", W/2, 95, Graphics.TOP| Graphics.HCENTER);
		g.drawString("previous screen orientation", W/2, 115, Graphics.TOP| Graphics.HCENTER);
	
		
	}

	/**
	 * Asks for a repaint and waits until it has run, so the new state is visible before the method
	 * returns.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	/**
	 * Here -5 is treated as select, -1 and -3 as up, -2 and -4 as down. Every other code is
	 * ignored.
	 */
	public void keyPressedMenu(int keyCode) {
		System.out.println("selectedMenu =" + selectedMenu);
		switch (keyCode) {
		case -5:
			HandleOKKey();
			break;

		case -2:
			HandleDown();
			break;

		case -1:
			HandleUp();
			break;

		case -3:
			HandleLeft();
			break;

		case -4:
			HandleRight();
			break;

		default:
			break;
			 
		}

	}

	/**
	 * Routes the key to the active screen and then repaints at once; keys are dropped while the
	 * size does not match.
	 */
	protected void keyPressed(int keyCode) {
		if (screen_size) {
			if (Currentscreen == MScreen) {
				keyPressedMenu(keyCode);
			} else if (Currentscreen == HScreen) {
				HPage.keyPressed(keyCode);
			} else if (Currentscreen == AScreen) {
				APage.keyPressed(keyCode);
			} else if (Currentscreen == DScreen) {
				DPage.keyPressed(keyCode);
			}
			mypaint();
		}
	}

	/**
	 * Wraps from the lowest bound to the highest: with both banners on, up from 0 goes to 6.
	 */
	private void HandleUp() {
		selectedMenu--;
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
		
	}

	private void HandleDown() {
		selectedMenu++;	
		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}
	}

	private void HandleLeft() {
		selectedMenu--;
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
	}

	private void HandleRight() {
		selectedMenu++;
		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}

	}

	void ShowHelp() {
		Currentscreen = HScreen;
	}

	void ShowAbout() {
		Currentscreen = AScreen;
	}

	void ShowDisclaimer() {
		Currentscreen = DScreen;
	}

	/**
	 * Hands the display to the ad screen in exit mode, so its outcome either shows Click and Exit
	 * commands or stops the midlet.
	 */
	void ExitApp() {
		wrapperAd.AdsForm(false);
		Display.getDisplay(AppMidlet).setCurrent(wrapperAd);	
	}

	/**
	 * Values 1 to 5 follow MenuData order (Start, Disclaimer, Help, About, Exit). Selection 0, the
	 * top banner, opens addURL1 and selection 6 opens addURL. A value of -1 from a missed tap
	 * matches no branch, so nothing happens.
	 */
	private void HandleOKKey() {
		if (selectedMenu == 0) {
			openBottomURL();
		}else if (selectedMenu == 1) {
			ShowGame();
		} else if (selectedMenu == 2) {
			ShowDisclaimer();
		} else if (selectedMenu == 3) {
			ShowHelp();
		} else if (selectedMenu == 4) {
			ShowAbout();
		} 
		else if (selectedMenu == 5) {
			ExitApp();
		} else if (selectedMenu == 6) {
			openTopURL();
		}
	}

	/**
	 * A failing platform request is only printed, and the menu stays as it is.
	 */
	void openBottomURL() {
		try {
			AppMidlet.platformRequest(addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}
	}

	void openTopURL() {
		try {
			AppMidlet.platformRequest(addURL);
		} catch (Exception ee) {
			System.out.println("Add");
		}

	}

	/**
	 * Control passes to the midlet, which starts the game screen.
	 */
	void ShowGame() {

		AppMidlet.StartGameScreen();

	}

	/**
	 * Only y is used. The banner zones are the first and last AdsHeight (50) px, whatever the
	 * height of the banner actually drawn.
	 */
	void calculateSelectionitem(int x, int y) {

		if (y < AdsHeight){
			System.out.println("Top ADS");
			selectedMenu = 0;
		}
		else if (y >= screenH - AdsHeight){
			System.out.println("Bottum ADS");
			selectedMenu = MaxMenuItem + 1;
		}
		else {
			// Maps a tap to a 1-based row by dividing by one row pitch (image height plus gap). A
			// tap above the first row or below the last lands on no item, so select does nothing.
			selectedMenu = (y - StartPosYMenuItem)/(OneMenuHeight + MenuGap) + 1;
			// Java integer division truncates toward zero, so a tap less than one pitch above the
			// first row still gives 0 + 1 = 1; the y check turns that into -1. Example: first row
			// at 100, pitch 65. A tap at y 170 gives 70/65 + 1 = 2 (Disclaimer), and a tap at y 90
			// gives 0 + 1 = 1, which is then reset to -1.
			if (y < StartPosYMenuItem || selectedMenu > MaxMenuItem) {
				selectedMenu = -1;
			}
			
			System.out.println("selectedMenu = "+selectedMenu);
		}

	}

	/**
	 * On the menu a tap selects and activates in one step: it sets selectedMenu from the position
	 * and then sends the select key code -5.
	 */
	protected void pointerPressed(int x, int y) {
		if (screen_size) {
			System.out.println("menu X = " + x + " y = " + y);
			if (Currentscreen == MScreen) {
				calculateSelectionitem(x, y);
				keyPressed(-5);
			} else if (Currentscreen == HScreen) {
				HPage.pointerPressed(x, y);
			} else if (Currentscreen == AScreen) {
				APage.pointerPressed(x, y);
			} else if (Currentscreen == DScreen) {
				DPage.pointerPressed(x, y);
			}
			mypaint();
		}
	}

	/**
	 * Releases and drags on the menu itself are ignored; only the sub-screens get them.
	 */
	protected void pointerReleased(int x, int y) {
		if (screen_size) {
			if (Currentscreen == MScreen) {

			} else if (Currentscreen == HScreen) {
				HPage.pointerReleased(x, y);
			} else if (Currentscreen == AScreen) {
				APage.pointerReleased(x, y);
			} else if (Currentscreen == DScreen) {
				DPage.pointerReleased(x, y);
			}
			mypaint();
		}
	}

	protected void pointerDragged(int x, int y) {
		if (screen_size) {
			if (Currentscreen == MScreen) {

			} else if (Currentscreen == HScreen) {
				HPage.pointerDragged(x, y);
			} else if (Currentscreen == AScreen) {
				APage.pointerDragged(x, y);
			} else if (Currentscreen == DScreen) {
				DPage.pointerDragged(x, y);
			}
			mypaint();
		}
	}

}
