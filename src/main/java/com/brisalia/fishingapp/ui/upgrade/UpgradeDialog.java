/*
 * Shows a two-button alert that offers the premium upgrade. The positive button hands the purchase
 * to the injected UpgradePresenter, and the negative button only closes the dialog.
 */
package com.brisalia.fishingapp.ui.upgrade;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.di.Injectable;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import javax.inject.Inject;

/**
 * Offers the premium upgrade; buying goes through the presenter.
 */
public class UpgradeDialog extends DialogFragment implements Injectable {

    /**
     * Must be injected before the buy button is tapped; the click lambda reads it only at that
     * moment.
     */
    @Inject
    UpgradePresenter presenter;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener on the negative button leaves the dialog's default dismissal.
        return new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.upgrade)
                .setMessage(R.string.upgrade_msg)
                .setPositiveButton(R.string.buy, (dialog, which) -> presenter.purchaseUpgrade())
                .setNegativeButton(R.string.not_now, null)
                .create();
    }
}
