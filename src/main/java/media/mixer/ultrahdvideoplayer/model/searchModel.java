/*
 * An immutable pair filled by AllVideoActivity from the media store's DATA and DISPLAY_NAME
 * columns; both fields are final and set only in the constructor.
 */
package media.mixer.ultrahdvideoplayer.model;

/**
 * One video's path and display name.
 */
public class searchModel {
    private final String imagePath;
    private final String imageName;

    public searchModel(String imagePath, String imageName) {
        this.imagePath = imagePath;
        this.imageName = imageName;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getImageName() {
        return this.imageName;
    }
}
