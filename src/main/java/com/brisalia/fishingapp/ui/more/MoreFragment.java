/*
 * Lists the entries of the more tab and opens each one. Row 0 always opens the units screen. An
 * upgrade row is added only while the user is not premium, and any other tap opens the upgrade
 * dialog. The rows are rebuilt when the view is created and whenever the tab is shown again, so
 * the premium check is repeated each time.
 */
package com.brisalia.fishingapp.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.UserSession;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.ui.upgrade.UpgradeDialog;

import javax.inject.Inject;

/**
 * The more tab: units, and the upgrade while the user is not premium.
 */
public class MoreFragment extends Fragment implements Injectable {

    @Inject
    UserSession userSession;

    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options, container, false);
        adapter = new ArrayAdapter<>(getContext(), R.layout.dialog_list_item_location);
        ListView listView = view.findViewById(R.id.options_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // Positions follow showEntries: 0 is units, and 1, present only for a non-premium
            // user, is upgrade.
            if (position == 0) {
                ((MainActivity) getActivity()).openScreen(new UnitsFragment(), "Units");
            } else {
                new UpgradeDialog().show(getFragmentManager(), "Upgrade");
            }
        });
        showEntries();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showEntries();
        }
    }

    void showEntries() {
        // Clearing first keeps a repeated call from adding the rows twice.
        adapter.clear();
        adapter.add(getString(R.string.units));
        if (!userSession.isPremiumUser()) {
            adapter.add(getString(R.string.upgrade));
        }
    }
}
