/*
 * Runs the work of a list item click as a Task. Kind 0 starts imageView with the tapped gallery
 * path. Any other kind resolves the tapped frame's path and starts FrameFitting. Both branches
 * clear the shared current image and reset AppState with the host activity before navigating. The
 * listener must be an ItemClickListener whose activity is a DisplayGalleryActivity for kind 0 and
 * a SelectFrame otherwise; otherwise the casts throw ClassCastException.
 */
package app.editor;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Toast;

import listeners.ItemClickListener;

import com.zenvetor.girlsnightdresseditor.DisplayGalleryActivity;
import com.zenvetor.girlsnightdresseditor.FrameFitting;
import com.zenvetor.girlsnightdresseditor.R;
import com.zenvetor.girlsnightdresseditor.SelectFrame;
import com.zenvetor.girlsnightdresseditor.imageView;

import state.AppState;
import tasks.Task;

import java.io.File;

public final class ItemClickTask extends Task {
    public final int kind;
    public final AdapterView.OnItemClickListener listener;
    public final int position;

    /**
     * kind selects the branch in execute(), and position is the index of the clicked item in the
     * adapter.
     */
    public ItemClickTask(AdapterView.OnItemClickListener listener, int position,int kind) {
        super(3);
        this.kind = kind;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void execute() {
        String framepath;
        switch (kind){
            case 0:
                AppState.currentImage = null;
                ItemClickListener galleryListener = (ItemClickListener) this.listener;
                AppState.resetState((DisplayGalleryActivity)galleryListener.activity);
                Intent intent = new Intent(((DisplayGalleryActivity)galleryListener.activity),imageView.class);
                // position must be a valid index into GalleryAdapter.adapterPaths.
                intent.putExtra("prev_image", (String)GalleryAdapter.adapterPaths.get(this.position));
                ((DisplayGalleryActivity)galleryListener.activity).startActivity(intent);
                break;
            default:
                AppState.currentImage = null;
                ItemClickListener frameListener = (ItemClickListener) this.listener;
                AppState.resetState((SelectFrame)frameListener.activity);
                // user frame files come first, bundled asset frames follow them
                if(((SelectFrame)frameListener.activity).userFrameFiles == null){
                    // With no user frames, position indexes frameAssetNames directly under the
                    // frame/ asset prefix.
                    framepath = "frame/" + (((SelectFrame)frameListener.activity).frameAssetNames)[this.position];
                }else if (this.position<((SelectFrame)frameListener.activity).userFrameFiles.size()){
                    framepath = ((File) ((SelectFrame)frameListener.activity).userFrameFiles.get(this.position)).getPath();
                }else {
                    // Asset positions are shifted past the user files: with 3 user files, position
                    // 5 maps to frameAssetNames[2].
                    framepath = "frame/" + (((SelectFrame)frameListener.activity).frameAssetNames)[this.position-((SelectFrame)frameListener.activity).userFrameFiles.size()];
                }

                if (framepath != "") {
                    Intent i = new Intent(((SelectFrame)frameListener.activity), FrameFitting.class);
                    i.putExtra("framepath", framepath);
                    ((SelectFrame)frameListener.activity).startActivity(i);
                    System.gc();
                    ((SelectFrame)frameListener.activity).finish();
                } else {
                    Toast.makeText(((SelectFrame)frameListener.activity), ((SelectFrame)frameListener.activity).getString(R.string.tryagain), Toast.LENGTH_LONG).show();
                }
                break;



        }



    }
}
