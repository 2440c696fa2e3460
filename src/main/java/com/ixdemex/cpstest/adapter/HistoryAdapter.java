/*
 * Shows a list of HistoryModel entries in a RecyclerView, one adapter_history row per entry. Each
 * row's four text fields are built from the model at that position. The list is held by reference,
 * so later changes to it appear only after the adapter is notified.
 */
package com.ixdemex.cpstest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.cpstest.R;
import com.ixdemex.cpstest.model.HistoryModel;

import java.util.List;

public class HistoryAdapter  extends RecyclerView.Adapter<HistoryAdapter.view>{

    private List<HistoryModel> historyModels;

    public HistoryAdapter(List<HistoryModel> historyModels) {

        this.historyModels = historyModels;

    }

    @NonNull
    @Override
    public view onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history, parent, false);
        return new view(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull view holder, int position) {

        HistoryModel model = historyModels.get(position);

        // The date gets a fixed "GMT +05:30" suffix, and the value from getDate() is not
        // converted.
        holder.txtDate.setText("Date/Time: "+ model.getDate()+" GMT +05:30");
        // txtScore shows getScore() after "CPS: ", and txtClick shows getClicks() after "Score: ".
        holder.txtScore.setText("CPS: "+ model.getScore());
        holder.txtClick.setText("Score: "+ model.getClicks());
        holder.txtTimer.setText("Timer: "+model.getTimer()+" Sec");
    }

    @Override
    public int getItemCount() {
        return historyModels.size();
    }

    /**
     * Caches the four TextViews so that binding a recycled row skips findViewById.
     */
    public class view extends RecyclerView.ViewHolder {


        TextView txtDate,txtClick,txtScore,txtTimer;

        public view(@NonNull View itemView) {
            super(itemView);

            txtDate=itemView.findViewById(R.id.txt_time);
            txtClick=itemView.findViewById(R.id.txt_score);
            txtScore=itemView.findViewById(R.id.txt_clicks);
            txtTimer=itemView.findViewById(R.id.txt_timer);



        }
    }
}
