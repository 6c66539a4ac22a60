/*
 * Connects an AddCatchFragment to its layout. The constructor finds fifteen views by id in the
 * given root view and stores each one in a field of the fragment, and unbind sets all fifteen
 * fields back to null. unbind may be called only once per binding, because a second call finds
 * target already cleared and throws.
 */
package com.brisalia.fishingapp.ui.catches;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisalia.fishingapp.R;

public class AddCatchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null afterwards marks the binding as cleared.
   */
  private AddCatchFragment target;

  public AddCatchFragment_ViewBinding(AddCatchFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout, the call fails, and the quoted
    // field name identifies the field in the error message.
    target.lengthEditText = Utils.findRequiredViewAsType(source, R.id.ac_length_edit_text, "field 'lengthEditText'", EditText.class);
    target.lengthUnitEditText = Utils.findRequiredViewAsType(source, R.id.ac_length_unit_edit_text, "field 'lengthUnitEditText'", EditText.class);
    target.weightEditText = Utils.findRequiredViewAsType(source, R.id.ac_weight_edit_text, "field 'weightEditText'", EditText.class);
    target.weightUnitEditText = Utils.findRequiredViewAsType(source, R.id.ac_weight_unit_edit_text, "field 'weightUnitEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.ac_name_edit_text, "field 'nameEditText'", EditText.class);
    target.noteEditText = Utils.findRequiredViewAsType(source, R.id.ac_note_edit_text, "field 'noteEditText'", EditText.class);
    target.dateEditText = Utils.findRequiredViewAsType(source, R.id.ac_date_edit_text, "field 'dateEditText'", EditText.class);
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.ac_location_edit_text, "field 'locationEditText'", EditText.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.ac_photo_img_view, "field 'photoImageView'", ImageView.class);
    target.photoPlaceholderImageView = Utils.findRequiredViewAsType(source, R.id.ac_photo_placeholder, "field 'photoPlaceholderImageView'", ImageView.class);
    target.addPhotoTextView = Utils.findRequiredViewAsType(source, R.id.ac_add_photo_text_view, "field 'addPhotoTextView'", TextView.class);
    // The four clickable areas are bound as plain View because only the view itself is needed,
    // with no cast to a widget type.
    target.dateClickableView = Utils.findRequiredView(source, R.id.ac_date_clickable_view, "field 'dateClickableView'");
    target.locationClickableView = Utils.findRequiredView(source, R.id.ac_location_clickable_view, "field 'locationClickableView'");
    target.lengthClickableView = Utils.findRequiredView(source, R.id.ac_length_clickable_view, "field 'lengthClickableView'");
    target.weightClickableView = Utils.findRequiredView(source, R.id.ac_weight_clickable_view, "field 'weightClickableView'");
  }

  @Override
  public void unbind() {
    AddCatchFragment target = this.target;
    // Calling unbind a second time lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second call is caught by the check
    // above.
    this.target = null;

    // Dropping every view reference stops the fragment from keeping the old view hierarchy after
    // unbinding.
    target.lengthEditText = null;
    target.lengthUnitEditText = null;
    target.weightEditText = null;
    target.weightUnitEditText = null;
    target.nameEditText = null;
    target.noteEditText = null;
    target.dateEditText = null;
    target.locationEditText = null;
    target.photoImageView = null;
    target.photoPlaceholderImageView = null;
    target.addPhotoTextView = null;
    target.dateClickableView = null;
    target.locationClickableView = null;
    target.lengthClickableView = null;
    target.weightClickableView = null;
  }
}
