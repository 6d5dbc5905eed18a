/*
 * Builds its only view, a VideoView, in code rather than from a layout, which is why the test
 * reaches it as the first child of android.R.id.content. The controller is attached and the path
 * set before start(), so playback begins as soon as the activity is created.
 */
package media.mixer.ultrahdvideoplayer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import media.mixer.ultrahdvideoplayer.giraffeplayer.AndroidMediaController;

/**
 * Plays the file under the "videoPath" extra full screen, with playback controls.
 */
public class VideoPlayerActivity extends Activity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new AndroidMediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();
    }
}
