/*
 * Fragment subclass that adds only an explicit public no-argument constructor.
 */
package com.lorvatro.companion.ui;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

  public BaseFragment() {
  }
}
