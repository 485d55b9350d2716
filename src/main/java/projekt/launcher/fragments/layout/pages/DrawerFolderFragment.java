/*
 * Loads the stored folder titles into drawerFolders in onCreate, then shows them in a list whose
 * adapter reads that list live, with an empty text while there are none. The create button opens a
 * dialog with a text field, and its OK press goes to FolderCreateClickListener. onFolderCreated
 * then tells the adapter where the new folder sits. StoredFolders.save writes the current list
 * back as titles in list order, so loading, saving, the adapter and the empty check all share
 * drawerFolders.
 */
package projekt.launcher.fragments.layout.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BaseFragment;
import com.android.launcher3.FolderCreateClickListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.providers.DrawerFolderInfo;

/**
 * The settings page that lists the drawer folders, stored under "drawer_folders" as a JSON array
 * of their titles.
 */
public class DrawerFolderFragment extends BaseFragment {
    /**
     * load appends rather than replaces, so each call adds every stored title again.
     */
    public final List<DrawerFolderInfo> drawerFolders = new ArrayList<>();
    public final FolderState folderState = new FolderState();
    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * What the page holds of the folders: the stored items.
     */
    public class FolderState {
        /**
         * Created along with the fragment, so items is ready before onCreate calls load.
         */
        public final StoredFolders items = new StoredFolders();
    }

    /**
     * The folders as they are stored.
     */
    public class StoredFolders {
        public void save() {
            JSONArray titles = new JSONArray();
            for (DrawerFolderInfo info : drawerFolders) {
                titles.put(info.getTitle());
            }
            // Titles go in drawerFolders order, so folders A then B are stored as ["A","B"].
            App.getLauncherPrefs().setDrawerFolders(titles.toString());
        }

        public void load() {
            try {
                // With "[]" as the default, having no stored value loads no folders.
                JSONArray titles = new JSONArray(
                        App.getLauncherPrefs().prefs.getString("drawer_folders", "[]"));
                for (int i = 0; i < titles.length(); i++) {
                    DrawerFolderInfo info = new DrawerFolderInfo();
                    info.setTitle(titles.getString(i));
                    drawerFolders.add(info);
                }
            } catch (JSONException e) {
                // Malformed stored JSON ends the fragment's creation with an IllegalStateException
                // that wraps the parse error.
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, before onCreateView, so the adapter sees the loaded
        // folders on its first bind.
        folderState.items.load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_folder_fragment, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new FolderAdapter());
        emptyView = view.findViewById(R.id.empty_view);
        // Each click builds a fresh EditText and dialog; Cancel has no listener and only closes
        // the dialog.
        view.findViewById(R.id.create_button).setOnClickListener(button -> {
            EditText editText = new EditText(getContext());
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.drawer_folder_create)
                    .setView(editText)
                    .setPositiveButton(android.R.string.ok, new FolderCreateClickListener(this, editText))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        });
        // Must follow the emptyView lookup, since refreshLayout reads that field.
        refreshLayout();
        return view;
    }

    public void onFolderCreated(DrawerFolderInfo info) {
        // Expects info to be in drawerFolders already; indexOf matches by identity here because
        // DrawerFolderInfo has no equals of its own.
        recyclerView.getAdapter().notifyItemInserted(drawerFolders.indexOf(info));
    }

    /**
     * Shows the empty text only while there is no folder.
     */
    public void refreshLayout() {
        emptyView.setVisibility(drawerFolders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The root of simple_list_item_1 is a TextView, which the cast in onBindViewHolder
            // relies on.
            View row = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(drawerFolders.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            // Counts the shared list at call time, so the adapter and the list stay in step only
            // through notify calls.
            return drawerFolders.size();
        }
    }
}
