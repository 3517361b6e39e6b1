/*
 * Prepares and launches the activity for tests, and saves a picture of its screen. start makes
 * every media source report the duration of the raw sommeil.wav track, then runs the activity
 * through setup. saveScreen draws the started activity's window into a bitmap and writes it as a
 * PNG under target.
 */
package fr.caltazo.bonnenuit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.File;
import java.io.FileOutputStream;
import javax.sound.sampled.AudioSystem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

// Starts the app in Robolectric and saves its screen
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BonneNuitStart
{
	static ActivityController<BonneNuitActivity> start() throws Exception
	{
		// The track's length, as a decoder finds it
		var track = AudioSystem.getAudioFileFormat(new File("src/main/res/raw/sommeil.wav"));
		// Duration in ms is frames × 1000 / frame rate, e.g. 441000 frames at 44100 Hz gives
		// 10000. The provider ignores the source, and 0 is the preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) (track.getFrameLength() * 1000 / track.getFormat().getFrameRate()), 0));
		return Robolectric.buildActivity(BonneNuitActivity.class).setup();
	}

	@Test
	public void saveScreen() throws Exception
	{
		var screen = start().get().getWindow().getDecorView();
		// NATIVE graphics mode lets draw put real pixels into this bitmap.
		var picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
	}
}
