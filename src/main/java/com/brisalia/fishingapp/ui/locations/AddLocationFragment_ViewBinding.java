/*
 * Connects the location form's fields to the views of its layout and releases them again. The
 * constructor finds each of sixteen views by ID in the given root view, checks its type and
 * assigns it to the fragment's matching field. unbind sets all the same fields to null. After
 * unbind the binding holds no reference to the fragment, and a second call throws.
 */
package com.brisalia.fishingapp.ui.locations;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisalia.fishingapp.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class AddLocationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks a binding that is already
   * released.
   */
  private AddLocationFragment target;

  public AddLocationFragment_ViewBinding(AddLocationFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is missing from the layout or
    // the view has another type. A broken layout therefore shows at bind time instead of as a
    // later null.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.al_name_edit_text, "field 'nameEditText'", EditText.class);
    target.descEditText = Utils.findRequiredViewAsType(source, R.id.al_desc_edit_text, "field 'descEditText'", EditText.class);
    target.latDegEditText = Utils.findRequiredViewAsType(source, R.id.al_lat_deg_edit_text, "field 'latDegEditText'", EditText.class);
    target.latDegTextView = Utils.findRequiredViewAsType(source, R.id.al_lat_deg_text_view, "field 'latDegTextView'", TextView.class);
    target.latMinEditText = Utils.findRequiredViewAsType(source, R.id.al_lat_min_edit_text, "field 'latMinEditText'", EditText.class);
    target.latMinTextView = Utils.findRequiredViewAsType(source, R.id.al_lat_min_text_view, "field 'latMinTextView'", TextView.class);
    target.latSecEditText = Utils.findRequiredViewAsType(source, R.id.al_lat_sec_edit_text, "field 'latSecEditText'", EditText.class);
    target.latSecTextView = Utils.findRequiredViewAsType(source, R.id.al_lat_sec_text_view, "field 'latSecTextView'", TextView.class);
    target.lonDegEditText = Utils.findRequiredViewAsType(source, R.id.al_long_deg_edit_text, "field 'lonDegEditText'", EditText.class);
    target.lonDegTextView = Utils.findRequiredViewAsType(source, R.id.al_lon_deg_text_view, "field 'lonDegTextView'", TextView.class);
    target.lonMinEditText = Utils.findRequiredViewAsType(source, R.id.al_long_min_edit_text, "field 'lonMinEditText'", EditText.class);
    target.lonMinTextView = Utils.findRequiredViewAsType(source, R.id.al_lon_min_text_view, "field 'lonMinTextView'", TextView.class);
    target.lonSecEditText = Utils.findRequiredViewAsType(source, R.id.al_long_sec_edit_text, "field 'lonSecEditText'", EditText.class);
    target.lonSecTextView = Utils.findRequiredViewAsType(source, R.id.al_lon_sec_text_view, "field 'lonSecTextView'", TextView.class);
    // The toggle group and the search image are bound like the text views; a missing one fails the
    // same way.
    target.reservoirToggleGroup = Utils.findRequiredViewAsType(source, R.id.al_toggle, "field 'reservoirToggleGroup'", MaterialButtonToggleGroup.class);
    target.searchImgView = Utils.findRequiredViewAsType(source, R.id.al_search_img_view, "field 'searchImgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    // Nulling every field drops the fragment's references to the released views.
    target.nameEditText = null;
    target.descEditText = null;
    target.latDegEditText = null;
    target.latDegTextView = null;
    target.latMinEditText = null;
    target.latMinTextView = null;
    target.latSecEditText = null;
    target.latSecTextView = null;
    target.lonDegEditText = null;
    target.lonDegTextView = null;
    target.lonMinEditText = null;
    target.lonMinTextView = null;
    target.lonSecEditText = null;
    target.lonSecTextView = null;
    target.reservoirToggleGroup = null;
    target.searchImgView = null;
  }
}
