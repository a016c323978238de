/*
 * Child component that fills a PromoImageHolder's members and returns that same holder.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.recyclerview.holder.PromoImageHolder;

public interface PromoImageHolderComponent {
  PromoImageHolder inject(PromoImageHolder promoImageHolder);
}
