package MelnoVio;

/**
 * The canvas size every screen is laid out for, and the ad library's id for this game.
 */
public class Constants {

	public static final int CANVAS_WIDTH = 240;
	public static final int CANVAS_HEIGHT = 320;

	/**
	 * Passed to the ad library as this game's id whenever banners are requested.
	 */
	public static final String MLID = "game-ads-id";
}
