/*
 * Robolectric tests that drive the activity through its buttons, seek bar, lifecycle and options
 * menu. Each test starts the activity through BonneNuitStart.start, keeps its seek bar and the
 * media player it holds, and sets the player's shadow to throw on calls made in a wrong state.
 * Most tests go through press, which clicks a button, runs the main looper's clock forward and
 * reads the bar. While the track plays, the bar gains 1000 for each second idled.
 */
package fr.caltazo.bonnenuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.SeekBar;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BonneNuitActivityTest
{
	private ActivityController<BonneNuitActivity> controller;
	private BonneNuitActivity activity;
	private SeekBar bar;
	private MediaPlayer player;

	@Before
	public void start() throws Exception
	{
		controller = BonneNuitStart.start();
		activity = controller.get();
		bar = activity.findViewById(R.id.position);
		// The player is read by reflection from the private field "theMediaPlayer", so renaming
		// that field breaks every test.
		player = ReflectionHelpers.getField(activity, "theMediaPlayer");
		// Forbidden calls throw, as on a device
		shadowOf(player).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
	}

	/**
	 * Clicks the button, idles the main looper for the given seconds so posted updates run, then
	 * returns the bar's progress.
	 */
	private int press(int button, int seconds)
	{
		activity.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		return bar.getProgress();
	}

	@Test
	public void opens() throws Exception
	{
		assertEquals("Bonne Nuit", activity.getTitle());
		assertEquals(10000, bar.getMax());
		WebView news = activity.findViewById(R.id.webview);
		// Strips the asset URL prefix to get an asset path; open throws, failing the test, if the
		// page shown is not a packaged asset.
		activity.getAssets().open(shadowOf(news).getLastLoadedUrl().replace("file:///android_asset/", ""));
	}

	@Test
	public void playPause()
	{
		// Play for 3 s gives 3000, pausing keeps 3000 over 2 s, and playing again for 1 s gives
		// 4000.
		assertEquals(3000, press(R.id.playpause, 3));
		assertEquals(3000, press(R.id.playpause, 2));
		assertEquals(4000, press(R.id.playpause, 1));
	}

	@Test
	public void stop()
	{
		// Stop before any playback must not throw under the asserting shadow.
		press(R.id.stop, 0);
		press(R.id.playpause, 3);
		assertEquals(0, press(R.id.stop, 1));
		assertEquals(1000, press(R.id.playpause, 1));
	}

	@Test
	public void onlyTheUserSeeks()
	{
		// Setting progress from code must not seek: 1 s of play then reads 1000, not 3000.
		bar.setProgress(2000);
		assertEquals(1000, press(R.id.playpause, 1));
		press(R.id.playpause, 0);
		// A touch at the bar's middle is a user seek to about half of 10000, checked within 500.
		float x = bar.getWidth() / 2f;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0, 0));
		assertEquals(5000, bar.getProgress(), 500);
		assertEquals(bar.getProgress() + 1000, press(R.id.playpause, 1));
	}

	@Test
	public void leaving()
	{
		press(R.id.playpause, 0);
		controller.destroy();
		assertEquals(State.END, shadowOf(player).getState());
		// Idling after release would throw if a posted update still called the ended player.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void menu()
	{
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Options", menu.findItem(R.id.menu_settings).getTitle());
	}
}
