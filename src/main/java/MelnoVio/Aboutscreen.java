/*
 * Shows the About screen: centered text rows under a top ad image, a privacy policy link just
 * above the bottom ad, and a back image in the bottom-right corner. SelectedItem picks one of
 * three targets: 0 for the top ad, 1 for the link and MaxItem+1 for the bottom ad. Up and down
 * keys cycle it and a pointer press picks it by vertical band. The OK key or a pointer release
 * opens the chosen target with platformRequest. HandleRight and a release on the back image return
 * the MenuCanvas to MScreen.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
	public   MenuCanvas MC;
		
		int screenH = Constants.CANVAS_HEIGHT;
		int screenW = Constants.CANVAS_WIDTH;
		
		Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		
		int SelectedItem = 1;
		int MaxItem = 1;
		
		int selectedMenuMinValue;
		int selectedMenuMaxValue;
		
		/**
		 * The first entry allows the top ad index 0 and the second the bottom ad index MaxItem+1;
		 * with both true the range is 0 to 2.
		 */
		boolean[] isAdsOn = {true,true};
		
  public Aboutscreen(MenuCanvas MC)
     {
        this.MC = MC;
        selectedMenuMinMaxValue();
     }
  
  void selectedMenuMinMaxValue()
  {
	  if (isAdsOn[0])
		selectedMenuMinValue = 0;
	else
		selectedMenuMinValue = 1;

	if (isAdsOn[1])
		selectedMenuMaxValue = MaxItem+1;
	else
		selectedMenuMaxValue = MaxItem;

  }
  
  void draw(Graphics g)
  {  	
	  	g.setColor(255, 255, 255);
		g.setFont(Aboutfont);
		// Rows start 5 px below the top ad and step by font height plus 5, all lifted by
		// AdsHeightDisplacement; with ad height 50, font height 15 and no displacement they sit at
		// 55, 75, 95, 115 and 135.
		g.drawString("Night",screenW/2, MenuCanvas.addImg.getHeight()+5-MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);	
		g.drawString("Watch",screenW/2, MenuCanvas.addImg.getHeight()+5+Aboutfont.getHeight()+5-MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);	
		g.drawString("Version: 1.0.0",screenW/2, MenuCanvas.addImg.getHeight()+5+2 *(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);	
		g.drawString("Developed By:",screenW/2, MenuCanvas.addImg.getHeight()+5+3*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);	
		g.drawString("Sample Studio", screenW/2, MenuCanvas.addImg.getHeight()+5+4*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		drawHyperLink(g);
		drawBack(g);
		drawAdd(g);
		drawBack(g);
  }
  
  private void drawHyperLink(Graphics g)
	{
		g.setColor(0, 0, 255);
		// The link row is one row height tall and ends exactly where the bottom ad begins.
		g.drawString("Read Privacy policy", screenW / 2,  
				screenH - MenuCanvas.addImg.getHeight() -(Aboutfont.getHeight()+5) +MC.AdsHeightDisplacement,
				Graphics.HCENTER | Graphics.TOP);
	}
  
  private void drawAdd(Graphics g) {
	  try
	  {
		// A yellow 2 px bar under the top ad or just above the bottom ad marks those selections;
		// otherwise the link is underlined in the blue left set by drawHyperLink.
		if(MenuCanvas.addImg != null && SelectedItem == 0)
			{
				g.setColor(246,234,46);
				g.fillRect(0, MenuCanvas.addImg.getHeight()-MC.AdsHeightDisplacement, screenW, 2);	
			}
		else if(MenuCanvas.addImg1 != null && SelectedItem == MaxItem+1)
			{
				g.setColor(246,234,46);
				g.fillRect(0, screenH -MenuCanvas.addImg.getHeight()-2+MC.AdsHeightDisplacement, screenW, 2);
			}
			else
			{
				g.fillRect(screenW/2-Aboutfont.stringWidth("Read Privacy policy")/2, screenH -MenuCanvas.addImg.getHeight()-5+MC.AdsHeightDisplacement,Aboutfont.stringWidth("Read Privacy policy"), 2);
			}
	  }
	  catch(Exception e)
	  {
		  
	  }
	}
  
  void drawBack(Graphics g)
  	{
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
    	}
  
  void loadImage()
  {
	
  }
  
  protected void keyPressed(int keyCode) {

	  switch (keyCode) {
		case -7:
			HandleRight();
			break;

		case -6:
			HandleLeft();
			break;

		case -5:
			HandleOKKey();
			break;
			
		case -2:
			HandleDown();
			break;
			
		case -1:
			HandleUp();
			break;
		default:
			break;
		}
	}
  private void HandleUp() {
		// Wraps at both ends: going up from 0 gives -1, which is below the minimum, so the
		// selection jumps to 2.
		SelectedItem--;
		if(SelectedItem < selectedMenuMinValue)
			SelectedItem = selectedMenuMaxValue;
	}
  private void HandleDown() {
		SelectedItem++;
		if(SelectedItem > selectedMenuMaxValue)
			SelectedItem = selectedMenuMinValue;
	}
  private void HandleOKKey() {
		// A failed platformRequest is only printed and the selection stays as it was.
		if(SelectedItem == 0)
			{
			   try
			    {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL);
	  		}catch(Exception ee)
	  		{
	  			System.out.println("Add");
	  		}
			}
		else if(SelectedItem == 1)
		{
		   try
		    {
			MC.AppMidlet.platformRequest("http://www.studio.example/privacy-policy.html");
		   	} catch(Exception ee)
		   	{
		   		System.out.println("Add");
		   	}
		}
		else if(SelectedItem == MaxItem+1)
			{
			try {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL1);
			} catch(Exception ee)
	  		{
	  			System.out.println("Add");
	  		}
			}
	}
	private void HandleLeft() {
	}
	private void HandleRight() {
		MC.Currentscreen = MC.MScreen;
		}
	void calculateSelectionitem(int x, int y)
	{
		// Bands are tested from the top down; a press in the text area between the top ad and the
		// link band leaves SelectedItem unchanged.
		if(y<MenuCanvas.addImg.getHeight())
			{
			System.out.println("Top ADS");
			SelectedItem = 0;				 
			}
		else if(y>=screenH -MenuCanvas.addImg.getHeight())
			{
			System.out.println("Bottum ADS");
			// The bottom ad index is set as 2 here, which equals MaxItem+1 while MaxItem is 1.
			SelectedItem = 2;				 
			}
		else if(y>=screenH -MenuCanvas.addImg.getHeight()-(Aboutfont.getHeight()+5) && y<screenH -MenuCanvas.addImg.getHeight())
		{
		System.out.println("HyperLink");
		SelectedItem = 1;				 
		}
	}
	protected void pointerPressed(int x, int y)
	{
		calculateSelectionitem(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y)
	{
		// A release acts on the item chosen at press time, not on where the pointer lifts. It
		// triggers OK anywhere in the bottom ad outside the back image corner, in the link band or
		// in the top ad. Only a release inside the back image corner returns to the main screen.
		if(x>0 && x<screenW && y>screenH -MenuCanvas.addImg.getHeight() && y<screenH -LoadingCanvas.back.getHeight())
			keyPressed(-5);
		else if(x>0 && x<screenW - LoadingCanvas.back.getWidth() && y>screenH -MenuCanvas.addImg.getHeight() && y<screenH)
			keyPressed(-5);
		else if(y>=screenH - MenuCanvas.addImg.getHeight()- (Aboutfont.getHeight()+5) &&  y<screenH - MenuCanvas.addImg.getHeight())
			keyPressed(-5);
		else if( x>0 &&  x<screenW &&  y>0 && y<MenuCanvas.addImg.getHeight() )
			keyPressed(-5);
		else if(x>screenW - LoadingCanvas.back.getWidth() && y>screenH - LoadingCanvas.back.getHeight())
			MC.Currentscreen = MC.MScreen;
	}
	
}
