/*
 * Builds the drawer once its children are inflated. It finds the pager, the tabs and both lists,
 * fills the shared app list from the package manager, and installs the memoized app info provider.
 * It then gives each list a grid adapter and opens page 0. Layout keeps the tabs' scroll threshold
 * equal to the strip's height, and tab clicks come back through setCurrentPage, which switches the
 * pager, the selected tab and the tabs container's pages together.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AllAppsTabsContainer;
import com.android.launcher3.AppInfoProvider;
import com.android.launcher3.AppListHolder;
import com.android.launcher3.ProviderHolder;
import com.android.launcher3.SingletonSupplier;
import com.android.launcher3.SupplierUtils;
import com.android.launcher3.TabAnimationTarget;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * The all-apps drawer: a list of apps a tab in pagedView, under the tabs that slide with the
 * active list.
 */
public class AllAppsContainerView extends FrameLayout {
    /**
     * One page of the drawer.
     */
    public static class PagedEntry {
        public final AllAppsRecyclerView recyclerView;

        public PagedEntry(AllAppsRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    public AllAppsPagedView pagedView;
    public AllAppsTabsContainer tabsContainer;
    public PersonalWorkSlidingTabStrip tabStrip;
    /**
     * Indexed by page, in the same order as the pager's and the tab strip's children, because a
     * tab's child index is passed as its page.
     */
    public PagedEntry[] entries;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pagedView = findViewById(R.id.apps_pager);
        tabsContainer = findViewById(R.id.all_apps_tabs);
        tabStrip = findViewById(R.id.tabs);
        // Needs no entries yet, since the click lambdas call setCurrentPage only later.
        tabStrip.setOnTabClickListener(this);
        entries = new PagedEntry[]{
                new PagedEntry(findViewById(R.id.apps_list_personal)),
                new PagedEntry(findViewById(R.id.apps_list_work))};
        // Cleared first, so a second inflation replaces the shared list rather than appending to
        // it.
        AppListHolder.apps.clear();
        AppListHolder.apps.addAll(loadPersonalApps());
        ProviderHolder.provider = SupplierUtils.memoize(AppInfoProvider::new);
        // The personal list is read from SingletonSupplier.INSTANCE after the shared list and the
        // provider are set; the cast is unchecked.
        setApps(entries[0].recyclerView, (List<ActivityInfo>) SingletonSupplier.INSTANCE.get());
        setApps(entries[1].recyclerView, loadWorkApps());
        setCurrentPage(0);
        tabsContainer.animateTabs(false, true, new TabAnimationTarget(), new LinearInterpolator());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The tabs slide by at most their own height, known once they are laid out.
        int stripHeight = tabsContainer.tabsContainer.getHeight();
        // Comparing first means a layout pass with an unchanged height leaves the tabs' scroll
        // alone.
        if (tabsContainer.scrollThreshold != stripHeight) {
            tabsContainer.scrollThreshold = stripHeight;
            tabsContainer.resetScroll(false);
        }
    }

    public void setCurrentPage(int page) {
        // Gives 1 while the work tab is hidden, so the last argument below is true only then.
        int tabCount = PersonalWorkSlidingTabStrip.getTabCount();
        pagedView.setCurrentPage(page);
        tabStrip.setActiveTab(page);
        // Runs after the pager and the strip have switched, so the tabs container gets the entries
        // with the new page already showing.
        tabsContainer.setPagedViews(entries, tabCount == 1);
    }

    private List<ActivityInfo> loadPersonalApps() {
        // Asks for main launcher activities of the calling user with flags 0; the list comes back
        // empty when none match.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ActivityInfo> apps = new ArrayList<>();
        for (ResolveInfo info : getContext().getPackageManager().queryIntentActivities(intent, 0)) {
            apps.add(info.activityInfo);
        }
        return apps;
    }

    /**
     * The launchable apps of the work profiles; none where there is no such profile.
     */
    private List<ActivityInfo> loadWorkApps() {
        LauncherApps launcherApps = getContext().getSystemService(LauncherApps.class);
        List<ActivityInfo> apps = new ArrayList<>();
        for (UserHandle user : getContext().getSystemService(UserManager.class).getUserProfiles()) {
            // Skips the current user, so with no other profile the loop adds nothing and the list
            // stays empty.
            if (!user.equals(Process.myUserHandle())) {
                // A null package asks LauncherApps for every launchable activity in that profile.
                for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
                    apps.add(info.getActivityInfo());
                }
            }
        }
        return apps;
    }

    private void setApps(AllAppsRecyclerView list, List<ActivityInfo> apps) {
        // The column count is read from prefs on each call, so each list takes the value current
        // when it is set up.
        list.setLayoutManager(new GridLayoutManager(getContext(), App.getLauncherPrefs().getDrawerColumns()));
        // The adapter keeps the given list, not a copy.
        list.setAdapter(new AppsAdapter(apps));
    }

    /**
     * Shows each app with its label.
     */
    public static class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<ActivityInfo> apps;

        public AppsAdapter(List<ActivityInfo> apps) {
            this.apps = apps;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.all_apps_icon, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row's root is cast to TextView, so all_apps_icon must have a TextView root; the
            // label comes from the package manager.
            PackageManager packageManager = holder.itemView.getContext().getPackageManager();
            ((TextView) holder.itemView).setText(apps.get(position).loadLabel(packageManager));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
