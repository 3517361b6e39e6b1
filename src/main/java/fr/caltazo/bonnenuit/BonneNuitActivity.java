/*
 * Plays a bundled audio track beside a web view that shows a local HTML page, with play/pause and
 * stop buttons and a seek bar. A runnable posted on the seek bar copies the playback position into
 * the bar once a second. It posts itself again only while the track is playing, so each start must
 * post it again. Dragging the bar moves playback to the new position.
 */
package fr.caltazo.bonnenuit;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

public class BonneNuitActivity extends Activity implements SeekBar.OnSeekBarChangeListener 
{
	private MediaPlayer theMediaPlayer;
	private SeekBar theSeekBar;
	private WebView theWebView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonne_nuit);

		theSeekBar = findViewById(R.id.position);
		theSeekBar.setOnSeekBarChangeListener(this);
		theSeekBar.postDelayed(onEverySecond, 1000);

		theMediaPlayer = MediaPlayer.create(this, R.raw.sommeil);
		// Progress uses the player's milliseconds, so the bar spans the whole track; a 90000 ms
		// track gives a maximum of 90000.
		theSeekBar.setMax(theMediaPlayer.getDuration());

		theWebView = findViewById(R.id.webview);
		theWebView.loadUrl("file:///android_asset/caltazo-actualites.htm");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.activity_bonne_nuit, menu);
		return true;
	}

	public void onClickButton(View aView)
	{
		switch (aView.getId())
		{
		case R.id.playpause:
			if (theMediaPlayer.isPlaying())
				theMediaPlayer.pause();
			else
			{
				theMediaPlayer.start();
				// The tick chain ends once playback stops, so resuming must start it again.
				theSeekBar.postDelayed(onEverySecond, 1000);
			}
			break;
		case R.id.stop:
			if (theMediaPlayer.isPlaying())
				theMediaPlayer.pause();
			theMediaPlayer.seekTo(0);
			break;
		}
	}
	
	@Override
	public void onProgressChanged(SeekBar aSeekBar, int progress, boolean fromUser) 
	{
		// Only user drags seek, because the progress set by onEverySecond also arrives here and
		// must not seek playback back.
		if (fromUser)
			theMediaPlayer.seekTo(aSeekBar.getProgress());
	}

	@Override
	public void onStartTrackingTouch(SeekBar aSeekBar) 
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar aSeekBar) 
	{
	}
	
	// Updates the seek bar with the playback position and reschedules itself while playing
	public final Runnable onEverySecond = new Runnable()
	{
		public void run() 
		{
			if (theSeekBar != null) 
			{
				theSeekBar.setProgress(theMediaPlayer.getCurrentPosition());
			}

			if (theMediaPlayer.isPlaying()) 
				theSeekBar.postDelayed(onEverySecond, 1000);
		}
	};
	
	@Override
	public void onDestroy() 
	{
		theMediaPlayer.stop();
		// Pending ticks are removed before release so none reads the released player.
		theSeekBar.removeCallbacks(onEverySecond);
		theMediaPlayer.release();
		super.onDestroy();
	}
	
    void MessageBox(String msg) 
    { 
    	new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("OK", null).show(); 
    }
}
