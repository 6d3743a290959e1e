/*
 * Base holder that listens for clicks on its whole row and records the position it was last bound
 * to in mPosition for subclasses.
 */
package com.raldanor.mvp.module.mine.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class LeruViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected int mPosition;

    public LeruViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void onBindView(int position){
        this.mPosition = position;
    }

    @Override
    public void onClick(View v) {

    }

    public <T extends View> T findViewById(int id) {
        // The caller's target type picks T; a mismatch throws ClassCastException where the result
        // is assigned.
        return (T) itemView.findViewById(id);
    }
}
