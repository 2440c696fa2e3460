/*
 * Renders a ranked score list. Each row gets a "rank. first name" label, three score texts, a user
 * image loaded with Picasso and a badge for the top three positions. The Context captured in
 * onCreateViewHolder is reused when binding, which works because RecyclerView creates a holder
 * before it binds one.
 */
package com.ixdemex.cpstest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.cpstest.R;
import com.ixdemex.cpstest.model.ScoreModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.viewHolder> {

    private List<ScoreModel> scoreModelList;
    private Context context;
    private String click,score,timer,name;
    int count=1;

    public ScoreAdapter(List<ScoreModel> scoreModelList) {
        this.scoreModelList = scoreModelList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent so that Picasso and getDrawable have a context during
        // onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_score, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        ScoreModel model = scoreModelList.get(position);

        // The rank is the zero-based position plus one, so position 0 shows "1. " followed by the
        // name.
        holder.txtName.setText((position+1)+". "+model.getFirstName());
        holder.txtClick.setText(model.getScore());
        holder.txtScore.setText(model.getClicks());
        holder.txtTimer.setText(model.getTimer());
        // getImage() must not return null. An empty string skips the image load and clears what a
        // recycled holder still shows or loads.
        if(!model.getImage().isEmpty()){
            Picasso.with(context)
                    .load(model.getImage())
                    .into(holder.imageUser);
        } else {
            Picasso.with(context).cancelRequest(holder.imageUser);
            holder.imageUser.setImageDrawable(null);
        }

        // Positions 0, 1 and 2 get ic_badgeone, ic_badge and ic_badgethree, in that order.
        if (position == 0) {

            holder.imageIcon.setImageDrawable(context.getDrawable(R.drawable.ic_badgeone));
        } else if (position == 1) {
            holder.imageIcon.setImageDrawable(context.getDrawable(R.drawable.ic_badge));
        } else if (position == 2) {
            holder.imageIcon.setImageDrawable(context.getDrawable(R.drawable.ic_badgethree));

        } else {
            // Resource 0 clears the icon, so a recycled row that once held a badge shows none at
            // position 3 or later.
            holder.imageIcon.setImageResource(0);
        }


    }

    @Override
    public int getItemCount() {
        return scoreModelList.size();
    }

    /**
     * Holds the row's two images and four texts, looked up once for each inflated view.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        ImageView imageUser, imageIcon;
        TextView txtName, txtScore, txtClick, txtTimer;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            imageUser = itemView.findViewById(R.id.user_image);
            imageIcon = itemView.findViewById(R.id.user_badge);
            txtName = itemView.findViewById(R.id.user_name);
            txtScore = itemView.findViewById(R.id.user_score);
            txtClick = itemView.findViewById(R.id.user_click);
            txtTimer = itemView.findViewById(R.id.user_timer);
        }
    }
}
