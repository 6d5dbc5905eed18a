/*
 * Shows the files of one folder as grid cells with file name, size, modification date and a Glide
 * thumbnail, and opens VideoPlayerActivity with the file's path when a cell is tapped. The folder
 * is picked once by int_position from the folder list. getCount, getViewTypeCount and getView all
 * read that folder's path list. getView reuses the holder stored in the view's tag when the view
 * is recycled.
 */
package media.mixer.ultrahdvideoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import media.mixer.ultrahdvideoplayer.R;
import media.mixer.ultrahdvideoplayer.activity.VideoPlayerActivity;
import media.mixer.ultrahdvideoplayer.model.Model_images;

public class GridViewAdapter extends ArrayAdapter<Model_images> {
    ArrayList<Model_images> al_menu = new ArrayList<>();
    Context context;
    /**
     * Index into al_menu of the folder whose paths are shown; every count and lookup goes through
     * it, so it must stay a valid index for the list's lifetime.
     */
    int int_position;
    /**
     * Overwritten on every getView call, so it only holds the holder of the view being bound at
     * that moment.
     */
    ViewHolder viewHolder;

    private static class ViewHolder {
        TextView createddate;
        ImageView iv_image;
        TextView tv_foldern;
        TextView tv_foldersize;
    }

    public GridViewAdapter(Context context, ArrayList<Model_images> folders, int position) {
        super(context, R.layout.adapter_sub_photosfolder, folders);
        this.al_menu = folders;
        this.context = context;
        this.int_position = position;
    }

    public int getCount() {
        // Counts the paths in the selected folder, not the folders handed to the superclass.
        return this.al_menu.get(this.int_position).getAl_imagepath().size();
    }

    // One view type per item, so views are never recycled between positions
    public int getViewTypeCount() {
        // Falls back to 1 for an empty folder, because Android list widgets reject a view type
        // count below one.
        return this.al_menu.get(this.int_position).getAl_imagepath().size() > 0 ? this.al_menu.get(this.int_position).getAl_imagepath().size() : 1;
    }

    public int getItemViewType(int i) {
        // Returning the position is only valid because getViewTypeCount equals the item count,
        // keeping every type below it.
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            this.viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_sub_photosfolder, viewGroup, false);
            this.viewHolder.tv_foldern = view.findViewById(R.id.tv_folder);
            this.viewHolder.tv_foldersize = view.findViewById(R.id.tv_folder2);
            this.viewHolder.createddate = view.findViewById(R.id.createddate);
            this.viewHolder.iv_image = view.findViewById(R.id.iv_image);
            view.setTag(this.viewHolder);
        } else {
            this.viewHolder = (ViewHolder) view.getTag();
        }
        String path = this.al_menu.get(this.int_position).getAl_imagepath().get(i);
        // Keeps the text after the last slash, so "/sdcard/Movies/a.mp4" gives "a.mp4"; a path
        // with no slash gives index 0 and the whole string.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        // Integer division truncates to whole kilobytes; a missing file reports length 0 and shows
        // "0 KB".
        long length = new File(path).length() / 1024;
        Date date = new Date(new File(path).lastModified());
        // Month abbreviation and day in the default locale, with no year.
        String format = new SimpleDateFormat("MMM dd").format(date);
        StringBuilder sb = new StringBuilder();
        sb.append("File last modified @ : ");
        sb.append(format.toString());
        Log.e("dsadasd", sb.toString());
        TextView dateView = this.viewHolder.createddate;
        dateView.setText(format);
        TextView nameView = this.viewHolder.tv_foldern;
        nameView.setText(fileName);
        // 5,242,880 bytes is 5120 KB and shows "5 MB"; 1,572,864 bytes is 1536 KB and also
        // truncates to "1 MB".
        if (length >= 1024) {
            this.viewHolder.tv_foldersize.setText((length / 1024) + " MB");
        } else {
            this.viewHolder.tv_foldersize.setText(length + " KB");
        }
        // Skips Glide's disk cache but allows its memory cache, and shows the launcher icon while
        // loading and on error.
        Glide.with(this.context).load(this.al_menu.get(this.int_position).getAl_imagepath().get(i)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)).into(this.viewHolder.iv_image);
        // The listener captures the final position and looks the path up again when tapped, so it
        // uses the list's contents at click time.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(GridViewAdapter.this.context, VideoPlayerActivity.class);
                intent.putExtra("videoPath", GridViewAdapter.this.al_menu.get(GridViewAdapter.this.int_position).getAl_imagepath().get(i));
                GridViewAdapter.this.context.startActivity(intent);
            }
        });
        return view;
    }

    public long getItemId(int i) {
        return i;
    }
}
