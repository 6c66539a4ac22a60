package com.brisalia.fishingapp.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 * A tab that lists stored items, each as a title, a subtitle and, where there is one, a picture.
 * Tapping an item opens it, a long press asks to delete it, and the add button opens a new one.
 */
public abstract class ListTabFragment<T> extends Fragment {

    protected ArrayAdapter<T> adapter;

    /** Fills one row; the picture stays hidden unless this shows it. */
    protected abstract void bind(T item, TextView title, TextView subtitle, ImageView image);

    /** Opens the item's form, or an empty one for null. */
    protected abstract void open(T item);

    protected abstract String nameOf(T item);

    protected abstract void delete(T item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        adapter = new ArrayAdapter<T>(getContext(), R.layout.list_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : inflater.inflate(R.layout.list_item, parent, false);
                ImageView image = row.findViewById(R.id.list_item_image_view);
                image.setVisibility(View.GONE);
                bind(getItem(position), row.findViewById(R.id.list_item_title_text_view),
                        row.findViewById(R.id.list_item_subtitle_text_view), image);
                return row;
            }
        };
        ListView listView = view.findViewById(R.id.list_view);
        listView.setEmptyView(view.findViewById(R.id.list_empty_text_view));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> open(adapter.getItem(position)));
        listView.setOnItemLongClickListener((parent, v, position, id) -> {
            confirmDelete(adapter.getItem(position));
            return true;
        });
        view.findViewById(R.id.list_add_button).setOnClickListener(v -> open(null));
        return view;
    }

    protected void showItems(List<T> items) {
        adapter.clear();
        adapter.addAll(items);
    }

    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void confirmDelete(T item) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.delete)
                .setMessage(getString(R.string.confirm_delete, nameOf(item)))
                .setPositiveButton(R.string.delete, (dialog, which) -> delete(item))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
