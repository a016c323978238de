/*
 * Makes a FrameLayout keep a width-to-height ratio read from layout attributes, 4:3 by default. A
 * forced temporary ratio takes precedence until it is reset, and onMeasure passes the resulting
 * size to FrameLayout as exact specs.
 */
package com.lorvatro.companion.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvatro.companion.R;

public class FixedAspectRatioFrameLayout extends FrameLayout {

    private int mAspectRatioWidth;
    private int mAspectRatioHeight;
    /**
     * Temporary ratio parts, where zero means unset.
     */
    private int tmpAspectRatioWidth, tmpAspectRatioHeight;

    public FixedAspectRatioFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
        // Attributes absent from the set fall back to 4 wide and 3 high.
        mAspectRatioWidth = array.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioWidth, 4);
        mAspectRatioHeight = array.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioHeight, 3);
        array.recycle();
    }

    /**
     * No layout is requested here, so the forced ratio applies at the next measure pass.
     */
    public void forceTemporaryAspectRatio(int width, int height) {
        tmpAspectRatioWidth = width;
        tmpAspectRatioHeight = height;
        System.out.println("FORCE TEMPORARY ASPECT "+width+" : "+height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width, height;
        // Each part falls back on its own, so a single positive forced part is combined with the
        // other base part.
        int arWidth = tmpAspectRatioWidth <= 0 ? mAspectRatioWidth : tmpAspectRatioWidth;
        int arHeight = tmpAspectRatioHeight <= 0 ? mAspectRatioHeight : tmpAspectRatioHeight;
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        width = w;
        // Width is filled first. At 4:3, width 800 gives height 600; if only 500 is offered, the
        // cap below sets height 500 and width 4*500/3 = 666. An offered height size of 0 means no
        // cap.
        height = arHeight * width / arWidth;
        if (h != 0 && height > h)
        {
            height = h;
            width = (arWidth * height) / arHeight;
        }

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );

    }

    public void resetTemporaryAspectRation() {
        this.tmpAspectRatioWidth = 0;
        this.tmpAspectRatioHeight = 0;
    }

}
