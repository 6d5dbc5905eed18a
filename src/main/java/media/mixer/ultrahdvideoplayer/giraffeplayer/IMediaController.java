/*
 * Declares the show, hide, anchor, enable and player-binding operations that a playback control
 * overlay must provide, mirroring MediaController's methods.
 */
package media.mixer.ultrahdvideoplayer.giraffeplayer;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayerControl);

    void show();

    void show(int timeout);

    void showOnce(View view);
}
