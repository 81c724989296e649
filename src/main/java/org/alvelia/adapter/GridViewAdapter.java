/*
 * Backs a grid of images chosen for upload, in which an entry flagged isPick is the add-picture
 * cell rather than a real file. getView sizes each cell as a square a quarter of the window wide,
 * shows either the add icon or a small bitmap of the file, and turns taps into messages on the
 * Handler supplied by the host. removeData edits the shared list and re-adds the add cell when a
 * six-entry list shrinks and its last entry is not already the add cell.
 */
package org.alvelia.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import java.util.List;

import org.alvelia.R;
import org.alvelia.util.BitmapCompress;
import org.alvelia.util.MyViewUntil;

public class GridViewAdapter extends MyBaseAdapter  {

    private Context mContext;
    /**
     * Static, so every instance shares one list, and each constructor call replaces it with the
     * list it was given.
     */
    private static List<UploadImageEntry> uploadImageList;
    private int imageCount;
    Handler mHandler;

    public GridViewAdapter(Context mContext, List list,  Handler mHandler) {
        super(list);
        this.mHandler = mHandler;
        this.mContext=mContext;
        uploadImageList=list;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // The entry is read up front so the listeners below capture this position's entry, not
        // whatever the reused view showed before.
        final UploadImageEntry uploadImageEntry = uploadImageList.get(position);
        if (convertView == null) {
            convertView= LayoutInflater.from(mContext).inflate(R.layout.upload_image_item, null);
            viewHolder=new ViewHolder(convertView);
        } else {
            viewHolder=(ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
        // Both sides are set to a quarter of the window width, e.g. 270 px on a 1080 px wide
        // window, giving square cells.
        layoutParams.height= new MyViewUntil().get_windows_width(mContext)/4;
        layoutParams.width= new MyViewUntil().get_windows_width(mContext)/4;
        viewHolder.imageView.setLayoutParams(layoutParams);

        // Listeners are reattached on every call because convertView may have been bound to
        // another position; the add cell sends what=101 with no payload, while a real image sends
        // what=201 with its position in obj.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uploadImageEntry.isPick()) {
                    mHandler.sendEmptyMessage(101);
                }else {
                    Message message = new Message();
                    message.obj = position;
                    message.what = 201;
                    mHandler.sendMessage(message);
                }
            }
        });
        // Delete only sends what=102 with the position in obj; nothing is removed from the list
        // here.
        viewHolder.delImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = new Message();
                message.obj = position;
                message.what = 102;
                mHandler.sendMessage(message);
            }
        });
        if (uploadImageEntry.isPick()) {
            // The add cell hides its delete badge, and real images set it visible again because
            // the view may be recycled from the add cell.
            viewHolder.delImage.setVisibility(View.GONE);
            viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.add_pic2));
        } else {
            viewHolder.imageView.setImageBitmap(BitmapCompress.getSmallBitmap(uploadImageEntry.getFilePath()));
            viewHolder.delImage.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void removeData(int position) {
        // Resolves the index to its entry and delegates, so an out-of-range position throws from
        // get before the other overload's checks run.
        removeData(uploadImageList.get(position));

    }

    public void removeData(UploadImageEntry uploadmessage) {
        if (uploadImageList == null) {
            return;
        }
        if (!uploadImageList.contains(uploadmessage)) {
            return;
        }
        // Lists of one to five entries just lose the entry. At six entries, removing an image from
        // six real images leaves five, and because the last is then not the add cell one is
        // appended, giving five images and the add cell again. Any other size matches no case and
        // the list is left as it is.
        switch (uploadImageList.size()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                uploadImageList.remove(uploadmessage);
                break;
            case 6:
                uploadImageList.remove(uploadmessage);
                // keep the "add picture" entry at the end once the list is no longer full
                if (!uploadImageList.get(uploadImageList.size() - 1).isPick()) {
                    uploadImageList.add(new UploadImageEntry("", true));
                }
                break;
        }
        // Makes the GridView rebuild all its cells, since positions after the removed entry have
        // shifted.
        notifyDataSetInvalidated();
    }


    public List<UploadImageEntry> getData() {
        return uploadImageList;
    }

    /**
     * Stores itself as the view's tag so getView can recover it from a recycled convertView.
     */
    private static class ViewHolder {
        ImageView imageView;
        ImageView delImage;
        public ViewHolder(View view) {
            imageView = ButterKnife.findById(view, R.id.image);
            delImage = ButterKnife.findById(view, R.id.del_image);
            view.setTag(this);
        }
    }
}
