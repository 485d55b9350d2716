/*
 * Lets the user reorder, remove and add launcher overview actions, kept in launcher preferences
 * under key_overview_items as strings of the form action:position. onCreate loads and sorts the
 * saved list, or seeds it from defaultItems, then computes availableActions. onCreateView builds
 * the RecyclerView. Its ItemTouchHelper callback swaps entries on drag, and removes and renumbers
 * them on swipe, saving after each change. ItemAdapter draws each row with a title and icon chosen
 * by the action prefix, and ActionAdapter lists the not yet used actions for a picker, all reading
 * the shared overviewItems list.
 */
package projekt.launcher.fragments.layout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BaseFragment;
import com.android.launcher3.CreateClickListener;
import com.android.launcher3.DeleteClickListener;
import com.android.launcher3.HandleTouchListener;
import com.android.launcher3.OverviewItemComparator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;

public class OverviewCustomizationFragment extends BaseFragment {

  /**
   * Ordered list of action:position entries; the seeding, onMove and onSwiped each keep the
   * numeric suffix equal to the list index.
   */
  public final List<String> overviewItems = new ArrayList<>();
  public RecyclerView recyclerView;
  public ItemTouchHelper touchHelper;
  public String pendingAction;
  /**
   * Values from overview_actions_values that no entry in overviewItems uses; refreshed by
   * updateAvailableActions and read by ActionAdapter, so it must be set before an ActionAdapter is
   * built.
   */
  public String[] availableActions;

  /**
   * Each entry ends with a colon so onCreate can append the index, giving wallpaper:0 through
   * settings:4.
   */
  public static final String[] defaultItems = new String[]{
      "wallpaper:",
      "widgets:",
      "iconpack:",
      "edit_page:",
      "settings:"
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    var view = inflater.inflate(R.layout.overview_customize_fragment, null, false);
    var createButton = (FloatingActionButton) view.findViewById(R.id.create_button);
    createButton.setOnClickListener(new CreateClickListener(this));
    var itemAdapter = new ItemAdapter();
    recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(itemAdapter);
    var touchHelperCb = new ItemTouchHelper.Callback() {

      @Override
      public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        var dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Only type 1 rows may be swiped away; type 2 rows (wallpaper, widgets, settings, see
        // getItemViewType) can only be dragged.
        var swipeFlags = holder.getItemViewType() == 1 ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
      }

      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Items are stored as action:position
        var sourceData = overviewItems.get(from).split(":");
        var targetData = overviewItems.get(to).split(":");
        // Swaps only the action prefixes and gives each slot its own position as suffix, e.g. from
        // 0 holding wallpaper:0 and to 1 holding widgets:1 become widgets:0 and wallpaper:1.
        overviewItems.set(from, targetData[0] + ":" + from);
        overviewItems.set(to, sourceData[0] + ":" + to);
        itemAdapter.notifyItemMoved(from, to);
        // Saved on every move so the stored order follows each step of a drag.
        saveOverviewItems();
        return true;
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        int pos = holder.getAdapterPosition();
        overviewItems.remove(pos);
        itemAdapter.notifyItemRangeRemoved(pos, 1);
        // Renumbers the remaining entries by their new index so the suffixes stay contiguous;
        // removing index 1 from a:0, b:1, c:2 leaves a:0, c:1.
        var oldList = new ArrayList<>(overviewItems);
        int size = oldList.size();
        overviewItems.clear();
        for (int i = 0; i < size; i++) {
          var action = oldList.get(i);
          if (action == null) continue;
          var prefix = action.split(":")[0];
          overviewItems.add(prefix + ":" + i);
        }
        saveOverviewItems();
        // The removed action becomes available again for the picker.
        updateAvailableActions();
      }

      @Override
      public boolean isLongPressDragEnabled() {
        return true;
      }

      @Override
      public boolean isItemViewSwipeEnabled() {
        return true;
      }
    };
    touchHelper = new ItemTouchHelper(touchHelperCb);
    touchHelper.attachToRecyclerView(recyclerView);
    return view;
  }

  /**
   * Persists the list under key_overview_items, replacing the stored set.
   */
  public final void saveOverviewItems() {
    var editor = App.getLauncherPrefs().prefs.edit();
    // A string set keeps no order, so the position suffix is what lets onCreate restore it; commit
    // writes synchronously.
    editor.putStringSet("key_overview_items", new HashSet<>(overviewItems));
    editor.commit();
  }

  /**
   * Filters overview_actions_values down to those not already in the list; with only the five
   * defaults present, every other value stays.
   */
  public final void updateAvailableActions() {
    String[] actionValues = getResources().getStringArray(R.array.overview_actions_values);
    List<String> currentActions = new ArrayList<>();
    for (String item : overviewItems) {
      // Strips the position suffix so only action names are compared.
      currentActions.add(item.split(":")[0]);
    }
    List<String> available = new ArrayList<>();
    for (String value : actionValues) {
      if (!currentActions.contains(value)) {
        available.add(value);
      }
    }
    availableActions = available.toArray(new String[0]);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    var prefs = App.getLauncherPrefs();
    // Saved entries come back in no set order, so they are sorted below; an absent or empty set
    // falls through to the defaults.
    var savedItems = prefs.prefs.getStringSet("key_overview_items", new LinkedHashSet<>());
    overviewItems.addAll(savedItems);
    if (overviewItems.isEmpty()) {
      for (int i = 0; i < defaultItems.length; i++) {
        overviewItems.add(defaultItems[i] + i);
      }
      // Seeding saves at once so later launches read the same list.
      saveOverviewItems();
    } else {
      Collections.sort(overviewItems, OverviewItemComparator.COMPARATOR);
    }
    // Runs last so availableActions reflects whichever list was loaded or seeded.
    updateAvailableActions();
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OverviewCustomizationFragment getFragment() {
      return OverviewCustomizationFragment.this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      var layoutInflater = getLayoutInflater();
      var layout = layoutInflater.inflate(R.layout.overview_customize_item, parent, false);
      return new ItemViewHolder(layout);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      var viewHolder = (ItemViewHolder) holder;
      var action = overviewItems.get(position).split(":")[0];
      var title = (TextView) viewHolder.itemView.findViewById(R.id.title);
      var handle = (ImageView) viewHolder.itemView.findViewById(R.id.handle);
      var delete = (CheckBox) viewHolder.itemView.findViewById(R.id.delete);
      var icon = (ImageView) viewHolder.itemView.findViewById(R.id.overview_icon);
      // Any action not listed here gets the none string as its title.
      var titleStrId = switch (action) {
        case "default_page" -> R.string.gesture_action_default_page;
        case "edit_page" -> R.string.gesture_action_edit_page;
        case "google_search" -> R.string.gesture_action_google_search;
        case "google_page" -> R.string.gesture_action_google_page;
        case "assistant" -> R.string.gesture_action_open_assistant;
        case "qs_pulldown" -> R.string.gesture_action_qs_pulldown;
        case "lock_screen" -> R.string.gesture_action_lock_screen_admin;
        case "iconpack" -> R.string.icon_pack_button_text;
        case "wallpaper" -> R.string.wallpaper_button_text;
        case "widgets" -> R.string.widget_button_text;
        case "settings" -> R.string.settings_button_text;
        case "qs_expand" -> R.string.gesture_action_qs_expand;
        case "system_settings" -> R.string.system_settings_button_text;
        default -> R.string.none;
      };
      title.setText(getString(titleStrId));
      var iconDrawable = switch (action) {
        case "wallpaper" -> getContext().getDrawable(R.drawable.ic_wallpaper);
        case "widgets" -> getContext().getDrawable(R.drawable.ic_widget);
        case "settings" -> getContext().getDrawable(R.drawable.ic_setting);
        case "iconpack" -> getContext().getDrawable(R.drawable.ic_icon_pack);
        case "edit_page" -> getContext().getDrawable(R.drawable.ic_edit_page);
        case "assistant" -> getContext().getDrawable(R.drawable.ic_assistant);
        case "google_search" -> getContext().getDrawable(R.drawable.ic_search);
        case "google_page" -> getContext().getDrawable(R.drawable.ic_google);
        case "default_page" -> getContext().getDrawable(R.drawable.ic_default_page_overview);
        case "qs_expand" -> getContext().getDrawable(R.drawable.ic_quicksettings);
        case "qs_pulldown" -> getContext().getDrawable(R.drawable.ic_notifications);
        case "system_settings" -> getContext().getDrawable(R.drawable.ic_system_settings);
        case "lock_screen" -> getContext().getDrawable(R.drawable.ic_lock);
        default -> null;
      };
      // Unknown actions leave the current icon untouched
      if (iconDrawable != null) {
        icon.setImageDrawable(iconDrawable);
      }
      // Mirrors the swipe rule: the delete box is enabled only for removable type 1 rows.
      delete.setEnabled(getItemViewType(position) == 1);
      handle.setOnTouchListener(new HandleTouchListener(this, viewHolder));
      viewHolder.itemView.setOnClickListener(new DeleteClickListener(delete));
    }

    @Override
    public int getItemCount() {
      return overviewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
      // Returns 2 on the first default whose prefix matches, which only wallpaper, widgets and
      // settings can do since iconpack and edit_page are excluded; every other action, those two
      // included, is type 1.
      var itemAction = overviewItems.get(position).split(":")[0];
      for (String defaultItem : defaultItems) {
        if (!itemAction.equals("iconpack") &&
            !itemAction.equals("edit_page") &&
            defaultItem.split(":")[0].equals(itemAction)) return 2;
      }
      return 1;
    }
  }

  public class ActionAdapter extends BaseAdapter {

    public String[] labels;

    /**
     * Relies on overview_actions_entries being index-parallel with overview_actions_values: the
     * first entry is always kept, later ones only when their value is in availableActions.
     */
    public ActionAdapter() {
      List<String> labelList = new ArrayList<>();
      String[] entries = getResources().getStringArray(R.array.overview_actions_entries);
      String[] values = getResources().getStringArray(R.array.overview_actions_values);
      labelList.add(entries[0]);
      for (int i = 1; i < entries.length; i++) {
        if (Arrays.asList(availableActions).contains(values[i])) {
          labelList.add(entries[i]);
        }
      }
      labels = labelList.toArray(new String[0]);
    }

    @Override
    public int getCount() {
      return availableActions.length;
    }

    @Override
    public Object getItem(int pos) {
      // Rows are identified by position alone; the index is returned, not the label.
      return pos;
    }

    @Override
    public long getItemId(int pos) {
      return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
      DialogItemHolder holder;
      // A new row stores its holder as tag and a recycled row reads it back, so each row view is
      // inflated only once.
      if (view == null) {
        view = getLayoutInflater().inflate(R.layout.select_custom_action_dialog_item, parent, false);
        holder = new DialogItemHolder(view);
        view.setTag(holder);
      } else {
        holder = (DialogItemHolder) view.getTag();
      }
      // The row's root is cast to TextView, so the dialog item layout must have a TextView as its
      // root.
      var rootView = (TextView) holder.rootView;
      rootView.setText(labels[pos]);
      return view;
    }

    public class DialogItemHolder {

      public View rootView;

      public DialogItemHolder(View view) {
        this.rootView = view;
      }
    }
  }
}
