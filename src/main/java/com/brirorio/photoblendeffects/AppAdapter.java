/*
 * Feeds a RecyclerView with one row per entry of Helper.appicon. Each row is inflated from
 * app_item and shows the icon and the name at the same index of Helper.appnames. Holders look up
 * their views once, so binding only swaps the image and the text.
 */
package com.brirorio.photoblendeffects;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.MyHolder>
{
    private Context context;

    public AppAdapter(Context context)
    {
        this.context=context;
    }
    @Override
    public int getItemCount() {
        // Rows are counted from the icon array, so Helper.appnames must hold at least as many
        // entries or binding throws.
        return Helper.appicon.length;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView= LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item, parent, false);
        return new MyHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position)
    {
        holder.imageView.setImageResource(Helper.appicon[position]);
        holder.textView.setText(Helper.appnames[position]);
    }


    public class MyHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;
        TextView textView;

        public MyHolder(View itemView)
        {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.image);
            textView=(TextView)itemView.findViewById(R.id.text);
            // FIT_XY stretches each icon to fill the view and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        }
    }
}
