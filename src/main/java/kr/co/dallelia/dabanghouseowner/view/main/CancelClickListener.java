/*
 * Shared dialog button listener whose click does nothing, so the dialog simply closes.
 */
package kr.co.dallelia.dabanghouseowner.view.main;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

  public static final CancelClickListener instance = new CancelClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
