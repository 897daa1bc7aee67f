/*
 * Starts the looping sign-up video once the TextureView's surface exists. The listener replaces
 * the fragment's MediaPlayer with one built from a raw resource, binds it to that surface and
 * registers a prepared listener; all other surface events are ignored.
 */
package landing

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import com.app.tgtg.R

class SignUpVideoSurfaceListener(val fragment: LandingFragment) :
    TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) = Unit

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        try {
            // Releasing first keeps an older player from running alongside the new one when the
            // surface becomes available again.
            fragment.releaseMediaPlayer()
            fragment.mediaPlayer = MediaPlayer.create(
                fragment.requireActivity(),
                R.raw.signup_video
            )
            // MediaPlayer.create returns null on failure; apply is then skipped and no video
            // plays.
            fragment.mediaPlayer?.apply {
                this.setSurface(Surface(surface))
                this.isLooping = true
                this.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                this.setOnPreparedListener(VideoPreparedListener(fragment))
            }
        } catch (e: Exception) {
            // Any exception, including requireActivity failing on a detached fragment, is only
            // logged, so the screen stays usable without the video.
            System.err.println("Error playing intro video: ${e.message}")
        }
    }
}
