/*
 * Looks up the holder's views by id in the source view and assigns them to its fields, then loads
 * the border drawable from the source's context. unbind clears the view fields and can succeed
 * only once per binding.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;

public class CollectionItemHolder_ViewBinding implements Unbinder {
  private CollectionItemHolder target;

  public CollectionItemHolder_ViewBinding(CollectionItemHolder target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_collection_title, "field 'textViewTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_collection, "field 'imageView'", ImageView.class);
    target.viewBorder = Utils.findRequiredView(source, R.id.imageview_collection_border, "field 'viewBorder'");
    target.imageViewLinkIcon = Utils.findRequiredViewAsType(source, R.id.imageview_collection_link_icon, "field 'imageViewLinkIcon'", ImageView.class);
    // The letter view is optional and becomes null when the layout lacks it, which is why bind
    // checks it before use.
    target.textViewLetter = Utils.findOptionalViewAsType(source, R.id.textview_collection_letter, "field 'textViewLetter'", TextView.class);

    Context context = source.getContext();
    // The drawable comes from the source view's context, and unbind does not clear it.
    target.borderDrawable = ContextCompat.getDrawable(context, R.drawable.circle_background);
  }

  @Override
  public void unbind() {
    CollectionItemHolder target = this.target;
    // A second unbind fails with IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imageView = null;
    target.viewBorder = null;
    target.imageViewLinkIcon = null;
    target.textViewLetter = null;
  }
}
