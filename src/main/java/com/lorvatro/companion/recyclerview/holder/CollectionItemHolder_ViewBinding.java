package com.lorvatro.companion.recyclerview.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.a.a_2;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.lorvatro.companion.R;

public class CollectionItemHolder_ViewBinding implements Unbinder {
  private CollectionItemHolder target;

  public CollectionItemHolder_ViewBinding(CollectionItemHolder target, View source) {
    this.target = target;

    target.textViewTitle = b_2.b(source, R.id.textview_collection_title, "field 'textViewTitle'", TextView.class);
    target.imageView = b_2.b(source, R.id.imageview_collection, "field 'imageView'", ImageView.class);
    target.viewBorder = b_2.a(source, R.id.imageview_collection_border, "field 'viewBorder'");
    target.imageViewLinkIcon = b_2.b(source, R.id.imageview_collection_link_icon, "field 'imageViewLinkIcon'", ImageView.class);
    target.textViewLetter = b_2.a(source, R.id.textview_collection_letter, "field 'textViewLetter'", TextView.class);

    Context context = source.getContext();
    target.borderDrawable = a_2.a(context, R.drawable.circle_background);
  }

  @Override
  public void unbind() {
    CollectionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imageView = null;
    target.viewBorder = null;
    target.imageViewLinkIcon = null;
    target.textViewLetter = null;
  }
}
