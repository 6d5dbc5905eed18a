/*
 * Groups every external video by its media-store bucket (folder) name. Distinct folders go into
 * the folder list in first-seen order, and al_images keeps, at the same index, a Model_images
 * holding that folder's file paths. Tapping a folder gives GridViewAdapter the whole al_images
 * list along with the tapped position, and bt_all opens AllVideoActivity.
 */
package media.mixer.ultrahdvideoplayer.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;

import media.mixer.ultrahdvideoplayer.R;
import media.mixer.ultrahdvideoplayer.adapter.GridViewAdapter;
import media.mixer.ultrahdvideoplayer.model.Model_images;

/**
 * Lists the folders that hold videos; picking one shows its videos in the grid.
 */
public class MainActivity extends Activity {
    ArrayList<Model_images> al_images = new ArrayList<>();

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ArrayList<String> folders = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        while (cursor.moveToNext()) {
            String folder = cursor.getString(1);
            // The linear search keeps folders and al_images aligned, because a new name takes the
            // next index in both lists. For example, rows Camera, Movies, Movies give folders
            // [Camera, Movies], with 1 path under Camera and 2 under Movies.
            int i = folders.indexOf(folder);
            if (i < 0) {
                i = folders.size();
                folders.add(folder);
                this.al_images.add(new Model_images());
            }
            this.al_images.get(i).getAl_imagepath().add(cursor.getString(0));
        }
        cursor.close();
        ListView listView = findViewById(R.id.lv_folder);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, folders));
        // The list position doubles as the index into al_images, which holds only because both
        // lists were filled together in the loop above.
        listView.setOnItemClickListener((parent, view, i, id) -> ((GridView) findViewById(R.id.gv_video)).setAdapter(new GridViewAdapter(this, this.al_images, i)));
        findViewById(R.id.bt_all).setOnClickListener(view -> startActivity(new Intent(this, AllVideoActivity.class)));
    }
}
