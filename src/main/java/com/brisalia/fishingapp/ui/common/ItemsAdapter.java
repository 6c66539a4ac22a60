package com.brisalia.fishingapp.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisalia.fishingapp.R;

/**
 * Shows each item of a tab's list as a title, a subtitle and, where there is one, a picture.
 */
public abstract class ItemsAdapter<T> extends ArrayAdapter<T> {

    public ItemsAdapter(Context context) {
        super(context, R.layout.list_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        ImageView imageView = view.findViewById(R.id.list_item_image_view);
        imageView.setVisibility(View.GONE);
        bind(getItem(position), view.findViewById(R.id.list_item_title_text_view),
                view.findViewById(R.id.list_item_subtitle_text_view), imageView);
        return view;
    }

    protected abstract void bind(T item, TextView title, TextView subtitle, ImageView image);
}
