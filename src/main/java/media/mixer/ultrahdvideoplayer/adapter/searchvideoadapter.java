/*
 * Lists searchModel entries with name, size, modification date and thumbnail, and filters them by
 * name against a copy taken at construction. Tapping a row starts VideoPlayerActivity with its
 * path and then asks the hosting AllVideoActivity to show an interstitial. myList is the same list
 * object the caller passed in, and filter clears and refills it in place.
 */
package media.mixer.ultrahdvideoplayer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import media.mixer.ultrahdvideoplayer.R;
import media.mixer.ultrahdvideoplayer.activity.AllVideoActivity;
import media.mixer.ultrahdvideoplayer.activity.VideoPlayerActivity;
import media.mixer.ultrahdvideoplayer.model.searchModel;

/**
 * Rows are drawn and counted from myList, not from the string list passed to the superclass.
 */
public class searchvideoadapter extends ArrayAdapter<String> {
    private final Activity context;
    private final ArrayList<String> names;
    private final ArrayList<String> paths;
    /**
     * Snapshot of the models at construction; filter always rebuilds from it, so entries added to
     * the caller's list later are never shown after a filter call.
     */
    private ArrayList<searchModel> fullList = null;
    ArrayList<searchModel> myList;
    View rowView;

    public searchvideoadapter(Activity activity, ArrayList<String> paths, ArrayList<String> names, ArrayList<searchModel> models) {
        super(activity, R.layout.searchvideoadapter, paths);

        this.context = activity;
        this.paths = paths;
        this.names = names;
        this.myList = models;
        ArrayList<searchModel> snapshot = new ArrayList<>();
        this.fullList = snapshot;
        snapshot.addAll(this.myList);
    }

    public int getCount() {
        return this.myList.size();
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        try {
            // A fresh row is inflated on every call because the recycled view argument is ignored.
            this.rowView = this.context.getLayoutInflater().inflate(R.layout.searchvideoadapter, null, true);
            TextView nameView = (TextView) this.rowView.findViewById(R.id.txt);
            TextView sizeView = (TextView) this.rowView.findViewById(R.id.tv_folder2);
            TextView dateView = (TextView) this.rowView.findViewById(R.id.createddate);
            ImageView imageView = (ImageView) this.rowView.findViewById(R.id.iv_image);
            // Size in whole kilobytes; at 1024 KB or more it is shown as truncated megabytes, e.g.
            // 3000 KB shows "2 MB".
            long length = new File(this.myList.get(i).getImagePath()).length() / 1024;
            if (length >= 1024) {
                sizeView.setText((length / 1024) + " MB");
            } else {
                sizeView.setText(length + " KB");
            }
            Date date = new Date(new File(this.myList.get(i).getImagePath()).lastModified());
            dateView.setText(new SimpleDateFormat("MMM dd").format(date));
            Glide.with(this.context).load(this.myList.get(i).getImagePath()).apply(new RequestOptions().skipMemoryCache(false).error(R.mipmap.ic_launcher)
                    .placeholder(R.mipmap.ic_launcher)).into(imageView);
            nameView.setText(this.myList.get(i).getImageName());
            // The handler runs outside the try block. The cast requires the adapter's Activity to
            // be an AllVideoActivity, or the tap throws ClassCastException after the player is
            // started.
            this.rowView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(searchvideoadapter.this.context, VideoPlayerActivity.class);
                    intent.putExtra("videoPath", searchvideoadapter.this.myList.get(i).getImagePath());
                    searchvideoadapter.this.context.startActivity(intent);
                    ((AllVideoActivity) searchvideoadapter.this.context).showAdmobIntrestitial();
                }
            });
        } catch (Exception unused) {
            // Any failure while binding, such as a bad index or a missing view, yields a blank
            // View instead of the row.
            return new View(getContext());
        }
        return this.rowView;
    }

    // Empty query restores the full list, otherwise keeps names containing it
    public void filter(String query) {
        // Both the query and the names are lower-cased with the default locale, so the match
        // ignores case.
        String lowerCase = query.toLowerCase(Locale.getDefault());
        this.myList.clear();
        if (lowerCase.length() == 0) {
            this.myList.addAll(this.fullList);
        } else {
            for (searchModel searchmodel : this.fullList) {
                if (searchmodel.getImageName().toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                    this.myList.add(searchmodel);
                }
            }
        }
        // Redraws the list, and getCount now reports the filtered size.
        notifyDataSetChanged();
    }
}
