// Stand-in for Material Dialogs 0.9's com.afollestad.materialdialogs.DialogAction (0.9.x needs the old support library,
// which no registry here serves): the button a SingleButtonCallback reports.
package com.afollestad.materialdialogs;

public enum DialogAction {
  POSITIVE
}
