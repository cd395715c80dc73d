package velbevex.Prj17Menu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.media.MediaPlayer;

/**
 * The test host's media player, as a phone's: start() on a player that plays already does
 * nothing. Robolectric's own queues one more event for each such call, and the menu loop, which
 * under the host draws nothing and so never sleeps, calls it without end.
 */
@Implements(MediaPlayer.class)
public class QuietMediaPlayer extends ShadowMediaPlayer {
	@Implementation
	@Override
	protected void start() {
		if (!isReallyPlaying()) super.start();
	}
}
