/*
 * Runs the in-game screen: it draws the playfield, score, top and bottom ad banners and a back
 * button, and turns keys and touches into game, banner or menu actions. A selection index chooses
 * among the top banner (0), the game (MaxMenuItem) and the bottom banner (MaxMenuItem+1), and the
 * static flags beginGame and okPressed decide whether play is running. A timer set up in
 * SetInitialValue drives frames. gameOver stores a new best score and switches painting to the
 * result page, which then receives the key and touch input.
 */
package MelnoVio;

import Background.BackgroundClass;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce {

    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);


    Timer AnimationTimer;
    MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Element 0 enables the top-banner slot (selection 0) and element 1 the bottom-banner slot
     * (MaxMenuItem+1); they are read only once, in the constructor, through
     * selectedMenuMinMaxValue.
     */
    boolean[] isAdsOn = {true, true};
    int GScreen = 1;
    int RScreen = 2;
    int CurrentScreen = GScreen;
    int MaxMenuItem = 1;
    Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    ApplicationMidlet AppMidlet;
    /**
     * 0 is the top banner, MaxMenuItem (1) the game and MaxMenuItem+1 the bottom banner; paint,
     * drawAdd and HandleOKKey all branch on this value.
     */
    int selectedMenu = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Static, so every screen reading it shifts its banners by the same amount: the top banner up
     * and the bottom banner down.
     */
    public static int AdsHeightDisplacement = 0;
    DrawResultPage drawResult;

    BackgroundClass backgroundObject;
    ConceptClass con;
    public int Shoot = 0;

    public Image lifeRed;
    public Image lifeGreen;
    public Image imgGameOver;

    public static Image defaultAddImg; // placeholder banner
    public static Image imgBackground;
    public static boolean beginGame = false;
    public static boolean okPressed = false;
    /**
     * Counts painted frames while play runs; static, so other classes can read it without a canvas
     * reference.
     */
    public  static double score = 0;
    public static double MAXscore = 0;
    String str_score = "";
    // false while the display size differs from the expected canvas size
    boolean screen_size = true;

    /**
     * Only an exact match with the constant canvas size counts, so a rotated display makes paint
     * show the orientation notice and makes key and touch input be ignored.
     */
    protected void sizeChanged(int w, int h) {
        if(w==Constants.CANVAS_WIDTH&&h==Constants.CANVAS_HEIGHT){
            screen_size=true;
        }else {
            screen_size=false;
        }
    }

    /**
     * The helper objects must exist before LoadImage and createSprite, because both delegate to
     * them, and images are loaded before sprites are built from them.
     */
    public GameCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        // On screens 240 pixels high or less, banners are pushed 15 pixels partly off screen to
        // leave more room for the game.
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        selectedMenuMinMaxValue();
        AppMidlet = appMidlet;
        backgroundObject = new BackgroundClass(this);
        con = new ConceptClass(this);
        drawResult = new DrawResultPage(this, appMidlet);
        LoadImage();
        createSprite();
        screen_size=true;
    }

    /**
     * Resets one round: it clears the run flags, repositions the background and items, reloads the
     * saved best score, zeroes the score and makes sure the frame timer exists.
     */
    void SetInitialValue() {
        beginGame = false;
        okPressed = false;
        readyItems();
        selectedMenu = 1;
        Shoot = 0;
        CurrentScreen = GScreen;
        str_score = RecordStoreValue.Get("MAXscore");
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            // If the stored text cannot be parsed, MAXscore keeps whatever value it already had.
            try {
                // The best score is saved with "" + double, which gives text like "120.0".
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception e) {
            }
        }
        score = 0;
        startTimer();
    }

    void readyItems() {
        backgroundObject.setCoordinates();
        con.resetItems();
    }

    /**
     * Clearing beginGame pauses scoring and shows the pause text whenever the canvas is hidden,
     * for example by a call or by platformRequest.
     */
    protected void hideNotify() {
        super.hideNotify();
        beginGame = false;

    }

    /**
     * Each image is loaded in its own try, so a missing file leaves only that field null. The
     * sizes are fractions of the canvas: on a 240-by-320 canvas the life images come out 5 by 10
     * pixels (a forty-eighth of the width, a thirty-second of the height).
     */
    void LoadImage() {
        backgroundObject.LoadImages();
        con.loadConceptImages();
        try {
            imgBackground = LoadingCanvas.scaleImage(Image.createImage("/res/item/background.png"), screenW, screenH);
        } catch (Exception e) {
        }

        try {
            imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/7.png"), screenW, screenH);
        } catch (Exception e) {
        }

        try {
            defaultAddImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (Exception e) {
        }
        try {
            lifeRed = LoadingCanvas.scaleImage(Image.createImage("/res/item/9.png"), (int) (0.02083333333333333 * screenW), (int) (0.03125 * screenH));
        } catch (Exception e) {
        }
        try {
            lifeGreen = LoadingCanvas.scaleImage(Image.createImage("/res/item/8.png"), (int) (0.02083333333333333 * screenW), (int) (0.03125 * screenH));
        } catch (Exception e) {
        }
    }

    public void createSprite() {
        backgroundObject.createSprite();
        con.createSprite();
    }

    /**
     * With both ads on and MaxMenuItem 1, the range is 0 to 2; with both off it shrinks to 1 to 1,
     * so only the game can be selected.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Draw order matters: white fill, background, then the active screen, then banners and the
     * back button last so they overlay everything.
     */
    public void paint(Graphics g) {
        if(!screen_size){
            beginGame=false;
            showOrientationChange(g);
            return;
        }
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
            drawResult.drawResultPage(g);
        }

        // Banners and the back button are drawn on the result page too.
        drawAdd(g);
        drawBack(g);

    }
    private void showOrientationChange(Graphics g){
        int W=getWidth();
        int H=getHeight();
        g.setColor(25,25,25);
        g.fillRect(0,0,W,H);
        g.setColor(255,255,255);
        g.drawString("screen orientation change",W/2,55,Graphics.TOP|Graphics.HCENTER);
        g.drawString("is not supported",W/2,75,Graphics.TOP|Graphics.HCENTER);
        g.drawString("Please switch back to",W/2,95,Graphics.TOP|Graphics.HCENTER);
        g.drawString("previous screen orientation",W/2,115,Graphics.TOP|Graphics.HCENTER);
    }
    /**
     * When play is not running, the text says whether pressing OK starts the game (game selected)
     * or the game is paused (a banner selected).
     */
    void drawGamesection(Graphics g) {
        drawBackground(g);
        con.draw(g);
        drawScore(g);
        // This prompt shows only while the game itself is selected and not running.
        if (!beginGame && selectedMenu == MaxMenuItem) {
            g.setColor(255, 255, 255);
            g.drawString("Ok/touch to play...", screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);
        }
        if (!beginGame && selectedMenu != MaxMenuItem) {
            g.setColor(255, 255, 255);
            g.drawString("Game Pause", screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * The score rises by one on each paint while okPressed and beginGame are both set, so it
     * follows the repaint rate. The text sits below the top banner, one life-image height below
     * the row where Life places its sprites.
     */
    public void drawScore(Graphics g) {
        if (okPressed && beginGame) {
            score = score + 1;
        }

        g.setFont(GameScreenFont);
        g.setColor(0, 0, 0);
        g.drawString("Score: " + (int) score, 2, MenuCanvas.addImg.getHeight() - AdsHeightDisplacement + 2 * lifeRed.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    private void drawBackground(Graphics g) {
        backgroundObject.drawRoad(g);
        backgroundObject.drawBackGround(g);
    }

    /**
     * Only a strictly higher score is saved, as the text form of a double that SetInitialValue
     * parses back.
     */
    public void gameOver() {
        System.out.println("game oer----------------------------");
        beginGame = false;
        okPressed = false;
        if (score > MAXscore) {
            MAXscore = score;
            RecordStoreValue.Set("MAXscore", "" + MAXscore); // save the record
        }
        changeScreen(); // to show how much score we got
    }

    void changeScreen() {
        CurrentScreen = RScreen;
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * serviceRepaints blocks until the pending paint has finished, so state changed right after
     * this call cannot show up half-drawn.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Uses the common handset codes: -1..-4 are arrows, -5 is select, -6 and -7 are the soft keys,
     * and KEY_NUM1..KEY_NUM9 are keys '1'..'9'.
     */
    public void keyPressedMenu(int keyCode) {
        switch (keyCode) {
            case -7:
                HandleRightSoft();
                break;

            case -6:
                HandleLeftSoft();
                break;

            case -5:
                HandleOKKey();
                break;
            case -4:
                HandleRight();
                break;

            case -3:
                HandleLeft();
                break;

            case -2:
                HandleDown();
                break;

            case -1:
                HandleUp();
                break;
            case KEY_NUM1:
                HandleOne();
                break;
            case KEY_NUM2:
                HandleTwo();
                break;
            case KEY_NUM3:
                HandleThree();
                break;
            case KEY_NUM4:
                HandleFour();
                break;
            case KEY_NUM5:
                HandleFive();
                break;
            case KEY_NUM6:
                HandleSix();
                break;
            case KEY_NUM7:
                HandleSeven();
                break;
            case KEY_NUM8:
                HandleEight();
                break;
            case KEY_NUM9:
                HandleNine();
                break;

            default:
                break;
        }
    }

    /**
     * Each number key sets the bullet's move code to its digit; keyReleased puts it back to 0.
     */
    public void HandleOne() {
        con.BulletClassObject.move = 1;
    }

    public void HandleTwo() {
        con.BulletClassObject.move = 2;
    }

    public void HandleThree() {
        con.BulletClassObject.move = 3;
    }

    public void HandleFour() {
        con.BulletClassObject.move = 4;
    }

    /**
     * Key 5 also starts showBullet, which clears the move code shortly afterwards.
     */
    public void HandleFive() {
        con.BulletClassObject.move = 5;
        showBullet();
    }

    public void HandleSix() {
        con.BulletClassObject.move = 6;
    }

    public void HandleSeven() {
        con.BulletClassObject.move = 7;
    }

    public void HandleEight() {
        con.BulletClassObject.move = 8;
    }

    public void HandleNine() {
        con.BulletClassObject.move = 9;
    }

    /**
     * Input is ignored entirely while the display size is wrong; otherwise the active screen
     * handles the key and the canvas repaints at once.
     */
    protected void keyPressed(int keyCode
    ) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPressedMenu(keyCode);
            } else {
                drawResult.keyPressed(keyCode);
            }

            mypaint();
        }
    }

    /**
     * Releasing any key stops the bullet's movement and hides it, whatever screen is active.
     */
    protected void keyReleased(int keyCode
    ) {
        con.BulletClassObject.move = 0;
        con.BulletClassObject.visible = 0;

    }

    /**
     * beginGame is set from the value before wrapping. With range 0..2, Up from 0 gives -1, which
     * clears beginGame and then wraps to 2; Up from 2 gives 1 and starts play.
     */
    private void HandleUp() {
        selectedMenu -= 1;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Mirror of HandleUp. Down from 2 gives 3, which clears beginGame and then wraps to 0.
     */
    private void HandleDown() {

        selectedMenu += 1;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
    }

    /**
     * Choosing a banner pauses play before opening its link; choosing the game starts play and
     * enables scoring.
     */
    private void HandleOKKey() {

        if (selectedMenu == 0) {
            beginGame = false;
            openBottomURL();
        }
        if (selectedMenu == MaxMenuItem + 1) {
            beginGame = false;
            openTopURL();
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
            okPressed = true;
        }
    }

    void HandleLeftSoft() {
    }

    /**
     * A background thread sleeps about 50 ms once and then resets the move code to 0, so key 5 or
     * a centre touch gives a short pulse of movement.
     */
    public void showBullet() {
        new Thread(new Runnable() {
            public void run() {
                int counter = 0;
                boolean flag = true;
                while (flag) {
                    try {

                        counter++;
                        Thread.sleep(50);
                        if (counter == 1) {
                            flag = false;
                            con.BulletClassObject.move = 0;
                        }

                    } catch (Exception ee) {
                    }

                }
            }
        }).start();
    }

    /**
     * Stops play before handing control back to the menu screen.
     */
    void HandleRightSoft() {
        beginGame = false;
        okPressed = false;
        AppMidlet.StartMenuScreen();
    }

    /**
     * The timer is created only once; later calls find it set and do nothing, so the same 100 ms
     * delayed, 50 ms periodic AnimationGame task carries on across rounds.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 100, 50);
        }
    }

    void endTimer() {
    }

    /**
     * The touch is matched against bands tested in order: bottom banner, top banner, then the
     * centre area between them. Touches on a band edge, or at y 0, match nothing and only cause a
     * repaint.
     */
    void calculateSelectionitem(int x, int y) {
        // The bottom banner counts unless the touch is inside the back button's corner, which
        // pointerReleased handles. Each area is shifted by AdsHeightDisplacement, as drawAdd
        // shifts the banners.
        if ((y > screenH - MenuCanvas.addImg.getHeight() + AdsHeightDisplacement) && (y < screenH - LoadingCanvas.back.getHeight()) || (x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - MenuCanvas.addImg.getHeight() + AdsHeightDisplacement)) { // bottom url
            beginGame = false;
            selectedMenu = MaxMenuItem + 1;
            // Sending the select key through keyPressed gives the same OK handling and repaint as
            // a real key press.
            keyPressed(-5);
        } else if ((y > 0) && (y < MenuCanvas.addImg.getHeight() - AdsHeightDisplacement)) { // top url
            beginGame = false;
            selectedMenu = 0;
            keyPressed(-5);
        } else if (y > MenuCanvas.addImg.getHeight() - AdsHeightDisplacement && y < (screenH - (MenuCanvas.addImg1.getHeight() - AdsHeightDisplacement))) { //center area
            selectedMenu = MaxMenuItem;
            HandleOKKey(); // to start the game
            // Centres the bullet sprite on the touch point before HandleFive starts the short
            // movement pulse.
            con.BulletClassObject.BulletStartX = x - con.BulletClassObject.spriteBullet.getWidth() / 2;
            con.BulletClassObject.BulletStartY = y - con.BulletClassObject.spriteBullet.getHeight() / 2;
            HandleFive();
        }

        mypaint();
    }

    /**
     * On the result page, presses are passed to DrawResultPage's release handler.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                calculateSelectionitem(x, y);
            } else {
                drawResult.pointerReleased(x, y);
            }
        }
    }

    /**
     * The back-button check does not look at CurrentScreen, so it works from the result page too;
     * each release also hides the bullet.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size && x > (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - LoadingCanvas.back.getHeight())) { // back button
            beginGame = false;
            okPressed = false;
            AppMidlet.StartMenuScreen();
        }
        con.BulletClassObject.visible = 0;
    }

    protected void pointerDragged(int x, int y) {
    }




    /**
     * Element 0 is the ad image and element 1 its link; both banner slots get the same ad, and a
     * null image falls back to defaultAddImg.
     */
    public void adsReceived(Vector vector) {

        // Both banner slots receive the same image and link. Casting fails if the vector holds
        // other types, and elementAt throws if it has fewer than two entries.
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = defaultAddImg;
            MenuCanvas.addURL = "http://www.ads.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = defaultAddImg;
            MenuCanvas.addURL1 = "http://www.ads.example/";
        }

        mypaint();
    }

    /**
     * On an ad error, both slots fall back to the placeholder banner.
     */
    public void adsReceivedError(int i) {
        try {
            MenuCanvas.addImg1 = MenuCanvas.addImg = defaultAddImg;
            MenuCanvas.addURL = "http://www.ads.example/";
            MenuCanvas.addURL1 = "http://www.ads.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A yellow rectangle behind the selected banner marks the selection; it is drawn first so the
     * banner image lies over it. Any exception, such as a null banner image, skips the rest of the
     * banner drawing.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                //top
                g.fillRect(0, 0 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);

                g.fillRect(0, (screenH - (MenuCanvas.addImg1.getHeight() + 2) + AdsHeightDisplacement), MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());


            }
            g.drawImage(MenuCanvas.addImg1, 0, screenH - MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement, 0);
            g.drawImage(MenuCanvas.addImg, 0, 0 - AdsHeightDisplacement, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Any exception from platformRequest is ignored, so a link that cannot open leaves the game
     * paused on the same screen.
     */
    void openBottomURL() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURL() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }
}
