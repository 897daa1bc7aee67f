package landing

import android.media.MediaPlayer
import app.util.Helpers

/**
 * Starts the landing video once its player is prepared, and takes away the background image that
 * covers the video view until then.
 */
class VideoPreparedListener(val fragment: LandingFragment) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        fragment.binding?.let { Helpers.setVisible(it.ivBackground, false) }
    }
}
