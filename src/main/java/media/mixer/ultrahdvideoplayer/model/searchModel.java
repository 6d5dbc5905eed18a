package media.mixer.ultrahdvideoplayer.model;

/**
 * One video's path and display name.
 */
public class searchModel {
    private final String imagePath;
    private final String imageName;

    public searchModel(String str, String str2) {
        this.imagePath = str;
        this.imageName = str2;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getImageName() {
        return this.imageName;
    }
}
