/*
 * A mutable list of paths for one folder; MainActivity appends straight to the list the getter
 * returns, since the getter hands out the field itself.
 */
package media.mixer.ultrahdvideoplayer.model;

import java.util.ArrayList;

/**
 * The file paths of the videos in one folder.
 */
public class Model_images {
    ArrayList<String> al_imagepath = new ArrayList<>();

    public ArrayList<String> getAl_imagepath() {
        return this.al_imagepath;
    }
}
