/*
 * Builds an AppAdapter on a RecyclerView that serves only as the rows' parent. It checks that
 * there is one row per Helper.appicon entry and that each position binds its own icon and name.
 */
package com.brirorio.photoblendeffects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppAdapterTest {

	@Test
	public void rowsCarryEachAppsIconAndName() {
		RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
		list.setLayoutManager(new LinearLayoutManager(list.getContext()));
		AppAdapter adapter = new AppAdapter(list.getContext());
		assertEquals(Helper.appicon.length, adapter.getItemCount());
		for (int position = 0; position < adapter.getItemCount(); position++) {
			AppAdapter.MyHolder holder = adapter.onCreateViewHolder(list, 0);
			adapter.onBindViewHolder(holder, position);
			// Robolectric's shadow records which resource the drawable was loaded from, so the
			// icon is compared by resource id rather than by pixels.
			assertEquals(Helper.appicon[position], shadowOf(holder.imageView.getDrawable()).getCreatedFromResId());
			assertEquals(Helper.appnames[position], holder.textView.getText().toString());
		}
	}
}
