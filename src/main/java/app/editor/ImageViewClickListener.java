/*
 * Click handler for the imageView screen, which holds one saved image at imagePath: mode 0 shares
 * that file through a system chooser, mode 1 closes the screen, and any other mode drops the path
 * from the gallery list, deletes the file and closes.
 */
package app.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvetor.girlsnightdresseditor.DisplayGalleryActivity;
import com.zenvetor.girlsnightdresseditor.R;
import com.zenvetor.girlsnightdresseditor.imageView;

import java.io.File;

public final class ImageViewClickListener implements View.OnClickListener {

    public final int mode;

    public final imageView view;

    public ImageViewClickListener(final imageView view, final int mode) {

        this.mode = mode;

        this.view = view;

    }

    @Override
    public final void onClick(final View viewO) {

        switch (mode) {

            case 0: {

                Intent share = new Intent();

                share.setAction(Intent.ACTION_SEND);

                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(view.imagePath)));

                share.setType("image/*");

                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                view.startActivity(Intent.createChooser(share, view.getString(R.string.shareto)));

                break;

            }

            case 1: {

                view.finish();

                break;

            }

            default: {

                File file = new File(view.imagePath);

                int i = 0;

                // The first entry equal to the file's absolute path is removed by its index i, and
                // the break that follows ends the loop so iteration does not continue over the
                // changed list.
                for (Object imagePath : GalleryAdapter.adapterPaths) {

                    if (file.getAbsolutePath().equals(imagePath)) {

                        try {

                            GalleryAdapter.adapterPaths.remove(i);

                            DisplayGalleryActivity.galleryAdapter.notifyDataSetChanged();

                        } catch (Exception e) {}

                        break;

                    }

                    i++;

                }

                // The file is deleted whether or not a list entry matched.
                file.delete();

                view.finish();

                break;

            }

        }

    }

}
