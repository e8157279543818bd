package MelnoVio;

/**
 * Disclaimer screen: the help screen with the disclaimer's text.
 */
public class DisclamerScreen extends HelpScreen {

	public DisclamerScreen(MenuCanvas MC) {
		super(MC);
		// Each '!' starts a new row; the first row comes out as "Disclaimer:".
		HelpText = "Disclaimer : !1. This game is for entertainment  only. ! "
				+ "2. The ads are served by others, who answer for their  content. ! "
				+ "3. Opening an ad link may use your data connection ! ";
	}
}
