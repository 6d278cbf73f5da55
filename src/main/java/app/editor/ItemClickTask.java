package app.editor;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.k3_2;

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

    public ItemClickTask(AdapterView.OnItemClickListener listener, int position,int kind) {
        super(3);
        this.kind = kind;
        this.listener = listener;
        this.position = position;
    }

    /**
     * A kind of 0 opens the gallery viewer; any other value takes the frame branch.
     */
    @Override
    public final void execute() {
        String framepath;
        switch (kind){
            case 0:
                // Drop any previously loaded image before opening the viewer.
                AppState.currentImage = null;
                k3_2 galleryListener = (k3_2) this.listener;
                AppState.resetState((DisplayGalleryActivity)galleryListener.j);
                Intent intent = new Intent(((DisplayGalleryActivity)galleryListener.j),imageView.class);
                // position must be a valid index into GalleryAdapter.adapterPaths.
                intent.putExtra("prev_image", (String)GalleryAdapter.adapterPaths.get(this.position));
                ((DisplayGalleryActivity)galleryListener.j).startActivity(intent);
                break;
            default:
                AppState.currentImage = null;
                k3_2 frameListener = (k3_2) this.listener;
                AppState.resetState((SelectFrame)frameListener.j);
                // user frame files come first, bundled asset frames follow them
                if(((SelectFrame)frameListener.j).userFrameFiles == null){
                    // Without user files, position indexes the bundled names directly.
                    framepath = "frame/" + (((SelectFrame)frameListener.j).frameAssetNames)[this.position];
                }else if (this.position<((SelectFrame)frameListener.j).userFrameFiles.size()){
                    framepath = ((File) ((SelectFrame)frameListener.j).userFrameFiles.get(this.position)).getPath();
                }else {
                    // Asset indexes are offset by the user file count. With 3 user files, position
                    // 5 selects frameAssetNames[2].
                    framepath = "frame/" + (((SelectFrame)frameListener.j).frameAssetNames)[this.position-((SelectFrame)frameListener.j).userFrameFiles.size()];
                }

                if (framepath != "") {
                    Intent i = new Intent(((SelectFrame)frameListener.j), FrameFitting.class);
                    i.putExtra("framepath", framepath);
                    ((SelectFrame)frameListener.j).startActivity(i);
                    System.gc();
                    ((SelectFrame)frameListener.j).finish();
                } else {
                    Toast.makeText(((SelectFrame)frameListener.j), ((SelectFrame)frameListener.j).getString(R.string.tryagain), Toast.LENGTH_LONG).show();
                }
                break;



        }



    }
}
