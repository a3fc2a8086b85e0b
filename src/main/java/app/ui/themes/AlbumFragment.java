/*
 * Shows a three-column grid of albums built from a list of photos. onCreate captures the
 * activity's base context, and onCreateView derives album names, groups photos by name, picks one
 * cover per album and passes the covers and the click listener to an adapter. photos and
 * albumClickListener are read only inside onCreateView, so they must be set before the view is
 * created.
 */
package app.ui.themes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BaseFragment;

import app.gallery.PhotoItem;
import app.model.AlbumCover;
import app.model.AlbumGroup;
import app.picker.AlbumAdapter;
import app.picker.AlbumAdapter.AlbumListener;

import com.apps.brandad365.R;

import java.util.ArrayList;

public class AlbumFragment extends BaseFragment {
    public Context context;
    public AlbumListener albumClickListener;
    public RecyclerView recyclerView;
    public ArrayList<AlbumGroup>
            albumGroups = new ArrayList<>();
    /**
     * Not cleared in onCreateView, so names persist across view recreations; the duplicate check
     * keeps each name listed once.
     */
    public ArrayList<String> albumNames = new ArrayList<>();
    public ArrayList<PhotoItem> photos = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album, container, false);
        albumGroups.clear();
        ArrayList<AlbumCover> covers = new ArrayList<>();
        // Collect the distinct album names of all photos.
        Integer position = 0;
        while(position < photos.size()){
            // Photos without an album name are skipped and join no album.
            if(photos.get(position).albumName != null){
                String albumName = photos.get(position).albumName;
                Integer nameAvailable = null;
                for(Integer i = 0; i < albumNames.size(); i++){
                    if (albumName.equals(albumNames.get(i))) {
                        nameAvailable = 1;
                    }
                }
                // A name is appended only when no equal entry exists, so names keep the order of
                // each album's first photo.
                if(nameAvailable == null){
                    this.albumNames.add(albumName);
                }
            }
            position++;
        }
        // Group the photos per album; the first photo of each album becomes its cover.
        Integer loopCover = 0;
        Integer loopImage;
        // For photos in albums A, B, A this yields names [A, B], groups [p0, p2] and [p1], and
        // covers A with p0's path and B with p1's path.
        while(loopCover < albumNames.size()){
            ArrayList<PhotoItem> albumPhotos = new ArrayList<>();
            AlbumGroup albumGroup = new AlbumGroup(albumPhotos);
            Integer isCover = 1;
            loopImage = 0;
            while(loopImage < photos.size()){
                if(albumNames.get(loopCover).equals(photos.get(loopImage).albumName)){
                    // isCover is cleared after the first match, so each album gets a single cover
                    // taken from its earliest photo.
                    if(isCover != null){
                        covers.add(new AlbumCover(albumNames.get(loopCover), photos.get(loopImage).imagePath));
                        isCover = null;
                    }
                    albumGroup.photos.add(photos.get(loopImage));
                }
                loopImage++;
            }
            albumGroups.add(albumGroup);
            loopCover++;
        }
        recyclerView = view.findViewById(R.id.rv_fr_album);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        AlbumAdapter adapter = new AlbumAdapter(context, covers, albumClickListener);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the context is ready for the layout manager and adapter;
        // getActivity() must not be null at this point.
        context = getActivity().getBaseContext();
    }
}
