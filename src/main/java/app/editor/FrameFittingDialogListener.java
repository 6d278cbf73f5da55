/*
 * Dialog button handler for FrameFitting: mode 0 dismisses the dialog and closes the activity, and
 * any other mode dismisses it and asks for the camera permission.
 */
package app.editor;

import android.Manifest;
import android.content.DialogInterface;

import com.zenvetor.girlsnightdresseditor.FrameFitting;

import compat.PermissionHelper;

public final class FrameFittingDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final FrameFitting activity;

    public FrameFittingDialogListener(final FrameFitting activity, final int mode) {

        this.mode = mode;

        this.activity = activity;

    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {

        switch (mode) {

            case 0: {

                // Both branches dismiss before acting, so the dialog is gone whether the activity
                // closes or the permission prompt appears.
                dialogInterface.dismiss();

                activity.finish();

                break;

            }

            default: {

                dialogInterface.dismiss();

                PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100);

                break;

            }

        }

    }

}
