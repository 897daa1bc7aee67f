package landing

import android.media.MediaPlayer
import com.braintreepayments.api.b0_2

/**
 * Starts the landing video once its player is prepared, and takes away the background image that
 * covers the video view until then.
 */
class VideoPreparedListener(val fragment: LandingFragment) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        fragment.binding?.let { b0_2.l(it.ivBackground, false) }
    }
}
