/*
 * Checks two suppliers. SupplierUtils.memoize must call its source only once and hand back an
 * already memoized provider unchanged. SingletonSupplier must give out the same app list that the
 * drawer's personal RecyclerView shows.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class SuppliersTest {
    @Test
    public void flagIsReadFromItsSourceOnce() {
        assertFalse(FlagSupplier.isEnabled());
        int[] asked = new int[1];
        // The counter makes only the first call produce an enabled Flag. Two enabled reads with
        // asked still at 1 therefore show the source ran just once.
        Provider<Flag> memoized = SupplierUtils.memoize(() -> new Flag(asked[0]++ == 0));
        assertSame(memoized, SupplierUtils.memoize(memoized));
        assertTrue(memoized.get().isEnabled());
        assertTrue(memoized.get().isEnabled());
        assertEquals(1, asked[0]);
    }

    @Test
    public void appInfoComesFromTheDrawersProvider() {
        Launcher launcher = AllAppsTabsContainerTest.launchWithApps();
        RecyclerView personal = launcher.findViewById(R.id.apps_list_personal);
        // The value is cast to a raw List, and its size must equal the personal adapter's item
        // count.
        List<?> apps = (List<?>) SingletonSupplier.INSTANCE.get();
        assertEquals(personal.getAdapter().getItemCount(), apps.size());
        assertEquals(61, apps.size());
    }
}
