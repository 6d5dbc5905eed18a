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
    private final ArrayList<String> name;
    private final ArrayList<String> web;
    private ArrayList<searchModel> arraylist = null;
    ArrayList<searchModel> myList;
    View rowView;

    public searchvideoadapter(Activity activity, ArrayList<String> arrayList, ArrayList<String> arrayList2, ArrayList<searchModel> arrayList3) {
        super(activity, R.layout.searchvideoadapter, arrayList);

        this.context = activity;
        this.web = arrayList;
        this.name = arrayList2;
        this.myList = arrayList3;
        // Snapshot taken at construction. filter rebuilds myList from it, so entries added to
        // myList later are dropped on the next filter.
        ArrayList<searchModel> arrayList4 = new ArrayList<>();
        this.arraylist = arrayList4;
        arrayList4.addAll(this.myList);
    }

    public int getCount() {
        return this.myList.size();
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        try {
            // A new row is inflated on every call, and the recycled view passed in is ignored.
            this.rowView = this.context.getLayoutInflater().inflate(R.layout.searchvideoadapter, null, true);
            TextView textView = (TextView) this.rowView.findViewById(R.id.txt);
            TextView textView2 = (TextView) this.rowView.findViewById(R.id.tv_folder2);
            TextView textView3 = (TextView) this.rowView.findViewById(R.id.createddate);
            ImageView imageView = (ImageView) this.rowView.findViewById(R.id.iv_image);
            // Whole kilobytes, switching to whole megabytes at 1024 KB, as in the grid adapter.
            long length = new File(this.myList.get(i).getImagePath()).length() / 1024;
            if (length >= 1024) {
                textView2.setText((length / 1024) + " MB");
            } else {
                textView2.setText(length + " KB");
            }
            Date date = new Date(new File(this.myList.get(i).getImagePath()).lastModified());
            textView3.setText(new SimpleDateFormat("MMM dd").format(date));
            Glide.with(this.context).load(this.myList.get(i).getImagePath()).apply(new RequestOptions().skipMemoryCache(false).error(R.mipmap.ic_launcher)
                    .placeholder(R.mipmap.ic_launcher)).into(imageView);
            textView.setText(this.myList.get(i).getImageName());
            this.rowView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(searchvideoadapter.this.context, VideoPlayerActivity.class);
                    intent.putExtra("videoPath", searchvideoadapter.this.myList.get(i).getImagePath());
                    searchvideoadapter.this.context.startActivity(intent);
                    ((AllVideoActivity) searchvideoadapter.this.context).showAdmobIntrestitial();
                }
            });
        } catch (Exception unused) {
            // Any failure while binding yields an empty placeholder view instead of propagating.
            return new View(getContext());
        }
        return this.rowView;
    }

    // Empty query restores the full list, otherwise keeps names containing it
    public void filter(String str) {
        // Both the query and the names are lowercased with the default locale, so matching ignores
        // case.
        String lowerCase = str.toLowerCase(Locale.getDefault());
        this.myList.clear();
        if (lowerCase.length() == 0) {
            this.myList.addAll(this.arraylist);
        } else {
            for (searchModel searchmodel : this.arraylist) {
                if (searchmodel.getImageName().toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                    this.myList.add(searchmodel);
                }
            }
        }
        notifyDataSetChanged();
    }
}
