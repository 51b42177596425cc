/*
 * Lists family contacts in swipeable rows, showing relation, name and phone for each Family in the
 * given list. onCreateViewHolder inflates the row layout and MyViewHolder looks up its views once.
 * onBindViewHolder then fills them by position and sets up the row's swipe layout and its edit and
 * delete controls. The adapter works straight on the list reference it is given, so the item count
 * follows that list's current size.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.selvovik.co.R;
import com.selvovik.co.bean.Family;

import java.util.ArrayList;
import java.util.List;

public class FamilyRecyclerAdapter extends RecyclerView.Adapter<FamilyRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The empty ArrayList is replaced by the constructor argument, so the list passed in must not
     * be null or getItemCount will throw.
     */
    private List<Family> mFamilyList = new ArrayList<Family>();

    public FamilyRecyclerAdapter(Context mContext, List<Family> mFamilyList) {
        this.mContext = mContext;
        this.mFamilyList = mFamilyList;
    }

    @Override
    public int getItemCount() {
        return mFamilyList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Family family = mFamilyList.get(position);
        holder.tvRelation.setText(family.getRelation());
        holder.tvName.setText(family.getName());
        holder.tvPhone.setText(family.getPhone());

        // With click-to-close on, a tap on a swiped-open row's surface closes it again.
        holder.swipeLayout.setClickToClose(true);

        // Fresh listeners are set on every bind, replacing those from the row's earlier position.
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from mContext against the parent without attaching, since RecyclerView adds the
        // row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_family_relation_item, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Caches the row's text views and its SwipeLayout (id swipe) so binding does not search the
     * view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRelation;
        public TextView tvName;
        public TextView tvPhone;
        public TextView btnEdit;
        public TextView btnDelete;

        public SwipeLayout swipeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvRelation = itemView.findViewById(R.id.tv_family_relations);
            tvName = itemView.findViewById(R.id.tv_family_name);
            tvPhone = itemView.findViewById(R.id.tv_family_phone);
            btnEdit = itemView.findViewById(R.id.btn_family_edit);
            btnDelete = itemView.findViewById(R.id.btn_family_delete);
            swipeLayout = itemView.findViewById(R.id.swipe);

        }
    }
}
