/*
 * Profile screen that only sets up its frame. It loads the profile layout, binds the toolbar,
 * removes the logo and colours the toolbar white. On Lollipop and later it also colours the status
 * bar. The toolbar gets a back arrow that finishes the activity and the profile title.
 */
package com.lorvatro.companion.ui.activities;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.BaseActivity;

public class ProfileActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        toolbar.setLogo(null);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // setStatusBarColor exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_grey_200));
        }


        // Top toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        toolbar.setTitle(R.string.label_profile);
    }

    /**
     * Empty because this screen takes no injected dependencies.
     */
    @Override
    protected void setupActivityComponent() {

    }
}
