/*
 * Robolectric tests that drive the three activities against a fake media store. MediaStoreProvider
 * is registered under the "media" authority on first use and answers every query from the rows
 * that video() appends. Each video() call also creates a real file of the wanted length in a
 * temporary folder. Tests read rows through the adapters' getView and follow clicks through the
 * shadow's record of started activities.
 */
package media.mixer.ultrahdvideoplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import media.mixer.ultrahdvideoplayer.activity.AllVideoActivity;
import media.mixer.ultrahdvideoplayer.activity.MainActivity;
import media.mixer.ultrahdvideoplayer.activity.VideoPlayerActivity;
import media.mixer.ultrahdvideoplayer.giraffeplayer.IMediaController;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A fresh folder for each test, deleted afterwards, so file names such as a.mp4 never clash
     * between tests.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** The media store: a row a video file, answering the asked columns. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * One String[] per video, as {path, bucket name, display name}; video() fills this before
         * the activity under test runs its query.
         */
        final List<String[]> rows = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                // MatrixCursor's add(column, value) ignores columns that are not in the
                // projection. So these same three adds serve both MainActivity's query (DATA,
                // BUCKET_DISPLAY_NAME) and AllVideoActivity's (DATA, DISPLAY_NAME), each in
                // projection order. The uri, selection and sort order are ignored, so rows come
                // back in insertion order.
                cursor.newRow().add(Media.DATA, row[0]).add(Media.BUCKET_DISPLAY_NAME, row[1]).add(Media.DISPLAY_NAME, row[2]);
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Null until the first video() call; JUnit builds a new AppTest for each test, so rows never
     * carry over between tests.
     */
    MediaStoreProvider store;

    String video(String folder, String name, long length) throws Exception {
        if (store == null) {
            // "media" is the MediaStore authority, so queries on EXTERNAL_CONTENT_URI reach this
            // provider. A test that never calls video(), such as the player test, registers none.
            store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        }
        File file = new File(dir.getRoot(), name);
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly length bytes, which the grid shows as its size.
            data.setLength(length);
        }
        store.rows.add(new String[]{file.getPath(), folder, name});
        return file.getPath();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent started(Activity activity, Class<?> started) {
        // Takes the next recorded startActivity intent and checks which class it targets. If
        // nothing was started, the intent is null and getComponent throws a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mainListsFoldersAndShowsOneInTheGrid() throws Exception {
        video("Camera", "b.mp4", 1);
        // The two sizes sit either side of one megabyte: 1023*1024 = 1047552 bytes must show as
        // "1023 KB" and 1024*1024 = 1048576 as "1 MB".
        String small = video("Movies", "a.mp4", 1023 * 1024);
        video("Movies", "c.mp4", 1024 * 1024);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView folders = activity.findViewById(R.id.lv_folder);
        assertEquals(2, folders.getCount());
        // Camera was added first, so Movies is at position 1, and its two paths keep insertion
        // order: a.mp4, then c.mp4.
        assertEquals("Movies", folders.getItemAtPosition(1));
        // A null view is enough, since MainActivity's listener uses only the position.
        folders.performItemClick(null, 1, 1);
        AdapterView<?> grid = activity.findViewById(R.id.gv_video);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("a.mp4 1023 KB", text(cell, R.id.tv_folder) + " " + text(cell, R.id.tv_folder2));
        View next = grid.getAdapter().getView(1, null, grid);
        assertEquals("c.mp4 1 MB", text(next, R.id.tv_folder) + " " + text(next, R.id.tv_folder2));
        // The click must start the player with the cell's full file path, not its display name.
        cell.performClick();
        assertEquals(small, started(activity, VideoPlayerActivity.class).getStringExtra("videoPath"));
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(text(list.getAdapter().getView(i, null, list), R.id.txt));
        }
        return names;
    }

    @Test
    public void allVideosSearchesByNameAndPlays() throws Exception {
        // The names differ in case, so the query "HOLI" shows that matching ignores case.
        // party.mp4 in the middle checks that filtering keeps the store's order.
        video("Camera", "Holiday.mp4", 1);
        String party = video("Movies", "party.mp4", 1);
        video("Camera", "holiday2.mp4", 1);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.bt_all).performClick();
        // Builds AllVideoActivity from the intent MainActivity really started, which also checks
        // that bt_all opens it.
        Activity activity = Robolectric.buildActivity(AllVideoActivity.class, started(main, AllVideoActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.lv_video);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("HOLI");
        assertEquals(asList("Holiday.mp4", "holiday2.mp4"), names(list));
        search.setText("");
        assertEquals(asList("Holiday.mp4", "party.mp4", "holiday2.mp4"), names(list));
        // After the reset, position 1 is party.mp4 again, so the started path shows that rows and
        // clicks stay in step after filtering.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals(party, started(activity, VideoPlayerActivity.class).getStringExtra("videoPath"));
    }

    @Test
    public void playerPlaysThePathWithItsControls() {
        // No real file is needed, because ShadowVideoView only records the path and the playback
        // state.
        Intent intent = new Intent().putExtra("videoPath", "/videos/a.mp4");
        Activity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView video = (VideoView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("/videos/a.mp4", shadowOf(video).getVideoPath());
        // START is the last state the shadow recorded, so start() was called.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // Reads VideoView's private mMediaController field by reflection, since VideoView offers
        // no getter for it.
        assertTrue(ReflectionHelpers.getField(video, "mMediaController") instanceof IMediaController);
    }
}
