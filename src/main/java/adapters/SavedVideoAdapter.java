/*
 * Binds a list of VideoVO to RecyclerView rows, putting each video's title in the row's Txt view
 * and making a tap on the row start an ACTION_VIEW intent for the YouTube watch URL built from the
 * video id. The adapter keeps the caller's list object rather than a copy, so changes to that list
 * show after a notify call, which the fragment's VideoAdapter subclass relies on.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradalia.learnanatomy.R;

import java.util.ArrayList;

import models.VideoVO;

/**
 * Rows of videos that show the title; a tap opens the video on YouTube.
 */
public class SavedVideoAdapter extends RecyclerView.Adapter<SavedVideoAdapter.ViewHolder> {

    /**
     * Protected so that a subclass can read the video bound at a position.
     */
    protected ArrayList<VideoVO> list;
    Context context;

    public SavedVideoAdapter(Context c, ArrayList<VideoVO> videos) {
        this.context = c;
        this.list = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.details_inner_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures this row's video; the listener is set again on each
        // bind, so a recycled row opens its new video and not the old one.
        final VideoVO vo = list.get(position);
        holder.txt.setText(vo.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + vo.getVideoId())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt;

        public ViewHolder(View v) {
            super(v);
            txt = v.findViewById(R.id.Txt);
        }
    }
}
