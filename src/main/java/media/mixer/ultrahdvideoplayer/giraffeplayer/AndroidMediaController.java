/*
 * Adapts the platform MediaController to IMediaController by adding showOnce, which makes the
 * given view visible and then shows the controller with its default timeout.
 */
package media.mixer.ultrahdvideoplayer.giraffeplayer;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

/**
 * The platform's MediaController, which holds every member of IMediaController but showOnce.
 */
public class AndroidMediaController extends MediaController implements IMediaController {
    public AndroidMediaController(Context context) {
        super(context);
    }

    public void showOnce(View view) {
        view.setVisibility(View.VISIBLE);
        show();
    }
}
