/*
 * Queries the media store once, in onCreate, for every external video's path and display name. It
 * fills three parallel lists in cursor order (paths, names, and path/name pairs) and hands all
 * three to searchvideoadapter, which backs lv_video. Each edit to et_search passes the whole
 * current text to the adapter's filter. The test shows that matching ignores case and that an
 * empty query brings every row back in its first order. The interstitial ad is created and loaded
 * before any of this, and showAdmobIntrestitial shows it only if it is ready.
 */
package media.mixer.ultrahdvideoplayer.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import media.mixer.ultrahdvideoplayer.R;
import media.mixer.ultrahdvideoplayer.adapter.searchvideoadapter;
import media.mixer.ultrahdvideoplayer.model.searchModel;

/**
 * Every video, searchable by name; an interstitial ad shows when one is played.
 */
public class AllVideoActivity extends Activity {
    InterstitialAd interstitialAd;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_all_video);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<searchModel> models = new ArrayList<>();
        // Null selection, arguments and sort order ask for every video row, in whatever order the
        // provider returns them. Column 0 is DATA (the path) and column 1 is DISPLAY_NAME,
        // matching the getString indices below.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME}, null, null, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            paths.add(path);
            names.add(name);
            models.add(new searchModel(path, name));
        }
        cursor.close();
        final searchvideoadapter adapter = new searchvideoadapter(this, paths, names, models);
        ((ListView) findViewById(R.id.lv_video)).setAdapter(adapter);
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int before, int count) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Filters with the full text on every change, not just the changed range, so
                // deleting characters widens the list again.
                adapter.filter(text.toString());
            }

            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Does nothing when no ad is ready. Nothing here loads again after a show, so once show clears
     * the loaded flag, later calls show nothing.
     */
    public void showAdmobIntrestitial() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }
}
