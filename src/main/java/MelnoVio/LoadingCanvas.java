package MelnoVio;

import javax.microedition.lcdui.Image;

/**
 * Image helpers shared by the screens: resampling and the back button.
 */
public class LoadingCanvas {

	public static Image back;

	static {
		try {
			// A missing image leaves back null, because the error is swallowed.
			back = Image.createImage("/res/back.png");
		} catch (Exception e) {
		}
	}

	/**
	 * Nearest-neighbour resampling to exactly width x height; the alpha channel is kept.
	 */
	public static Image scaleImage(Image src, int width, int height) {
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		// Holds every source pixel as ARGB, so memory is srcW*srcH plus width*height ints.
		int[] srcRgb = new int[srcW * srcH];
		src.getRGB(srcRgb, 0, srcW, 0, 0, srcW, srcH);
		int[] rgb = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Scaling 100 columns to 50 reads every second one: x 3 takes source column
				// 3*100/50 = 6.
				rgb[y * width + x] = srcRgb[(y * srcH / height) * srcW + x * srcW / width];
			}
		}
		return Image.createRGBImage(rgb, width, height, true);
	}
}
