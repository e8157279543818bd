/*
 * Full-screen interstitial that fetches one banner through the ad library and shows it with
 * commands. AdsForm starts the fetch and a loading animation. A banner that arrives is shown with
 * Click plus either Skip or Exit. No banner, or an error, continues to the main app in start mode
 * or stops the midlet in exit mode. Commands open the banner link, continue, or stop.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce , CommandListener
{
	Image addImg = null;
	
	Command Click;
	Command exit;
	Command Skip;

	String addURL;
	
	String[] loadingdata = {"Loading Data." , "Loading Data.." , "Loading Data..." };
	
	boolean isOnStart = true;

	public static GetAddsData getAds;
	ApplicationMidlet aMidlet;
	/**
	 * Read when the canvas is built; AdsForm and sizeChanged refresh them before later painting.
	 */
	int ScreenW = getWidth();
	int ScreenH = getHeight();

	Timer Wrappertimer;
	Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	public void sizeChanged(int w, int h) {
		ScreenH = h;
		ScreenW = w;
	}
	public WrapperAd(ApplicationMidlet appMidlet)
	{
		aMidlet = appMidlet;
		getAds = new GetAddsData(aMidlet,Constants.MLID, ScreenW, ScreenH, this, "other",
				"true");
	}

	/**
	 * True means the start-of-app mode, with Skip leading into the main app; false means exit
	 * mode, with Exit stopping the midlet. The count is reset so the loading text starts from its
	 * first message.
	 */
	public void AdsForm(boolean AdPosition)
	{
		count = 0;
		ScreenW = getWidth();
		ScreenH = getHeight();
		
		isOnStart = AdPosition;
		getAds.getAdsBannerInThread();
		startTimer();
	}

	int count = 0;
	protected void paint(Graphics g)
	{
		// Both string tests compare fixed literals and are false, so the else branches run and
		// paint white text on black.
		if("other".equals("ovi")) {
			g.setColor(255,255, 255);
		}else {
			g.setColor(0,0, 0);
		}
		g.fillRect(0, 0, ScreenW, ScreenH);
		g.setFont(WrapperFont);
		
		if("other".equals("ovi")) {
			g.setColor(0,0, 0);
		}else {
			g.setColor(255,255, 255);
		}
		if(addImg!=null)
		{
			g.drawImage(addImg, ScreenW/2, ScreenH/2,Graphics.HCENTER| Graphics.VCENTER);
		}
		else
			g.drawString(loadingdata[count%3], ScreenW/2, ScreenH/2,Graphics.TOP| Graphics.HCENTER);
	}

	/**
	 * Frames after 500 ms and then every 500 ms; it is only created if no timer is running.
	 */
	public void startTimer()
	{
		if(Wrappertimer == null)
		{
			Wrappertimer = new Timer();
			Wrappertimer.schedule(new WrapperAnimation(this),500, 500);
		}
	}

	/**
	 * Cancels the timer and clears it, since a cancelled java.util.Timer cannot schedule again;
	 * this lets the next AdsForm start a fresh one.
	 */
	void endTimer()
	{
		if(Wrappertimer != null)
		{
			Wrappertimer.cancel();
			Wrappertimer = null;
		}
	}

	/**
	 * Removes the earlier commands before creating new ones, so repeated calls do not stack extra
	 * commands; exceptions from the removal are ignored.
	 */
	void ShowAd(){
		
		repaint();
		serviceRepaints();
		
		try{
			removeCommand(Click);
			removeCommand(Skip);
			removeCommand(exit); 		
		}catch (Exception E) {
		}
	
		Click = new Command("Click", Command.OK, 1);
		Skip = new Command("Skip", Command.CANCEL, 2);
		exit = new Command("Exit", Command.EXIT, 3);
		if(isOnStart)
		{

			addCommand(Click);
			addCommand(Skip); 	
		}
		else
		{
			addCommand(Click);
			addCommand(exit);
		}
		setCommandListener(this);
	}

	/**
	 * A null image is handled like a fetch error. In both outcomes the loading timer is stopped.
	 */
	public void adsReceived(Vector vector) {
		addImg = (Image) vector.elementAt(0);
		addURL = (String) vector.elementAt(1);
		if(addImg!=null) {
			ShowAd();
			endTimer();
		}else{
			if(isOnStart)
			{
				aMidlet.startMainApp();
			}
			else
			{
				aMidlet.midpStop();

			}
			endTimer();
		}
		
	}

	/**
	 * With no ad to show, the flow goes on at once in the current mode.
	 */
	public void adsReceivedError(int i) {
		if(isOnStart)
		{
			aMidlet.startMainApp();
		}
		else
		{
			aMidlet.midpStop();
			
		}
		endTimer();
	}

	/**
	 * Click opens the banner link, and a platform failure is only printed; Skip goes to the main
	 * app and Exit stops the midlet.
	 */
	public void commandAction(Command c, Displayable d)
	{
		if(c == Click)
		{
			try {
				aMidlet.platformRequest(addURL);
			} catch (ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
		}
		if(c== Skip)
		{
			aMidlet.startMainApp();
		}

		if(c == exit)
		{
			aMidlet.midpStop();
		}
		
	}

}
