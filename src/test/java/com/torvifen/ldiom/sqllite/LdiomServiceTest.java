/*
 * Checks the store's rules on a fresh database: rows are numbered from 1 in save order, delete
 * removes by id, update writes only the state and time, and findall returns rows in a fixed order.
 */
package com.torvifen.ldiom.sqllite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LdiomServiceTest {

	@Test
	public void storeRules() {
		LdiomService service = new LdiomService(RuntimeEnvironment.getApplication());
		service.save(new Ldiom("画蛇添足", "42.html", "未试听", "42.MP3", "1970-10-10"));
		service.save(new Ldiom("守株待兔", "75.html", "已试听", "75.MP3", "26-12-15 08:00:00"));
		service.save(new Ldiom("对牛弹琴", "23.html", "未试听", "23.MP3", "1970-10-09"));
		// Saved fourth, so delete(4) reaches this row whether or not save keeps the id given here.
		service.save(new Ldiom(4, "刻舟求剑", "51.html", null, "未试听"));
		assertEquals("51.html", service.find("刻舟求剑").getTitleContent());
		service.delete(4);
		assertEquals(3, service.getCount());
		assertNull(service.find("刻舟求剑"));
		assertNull(service.find(4));

		// Only state and time change.
		Ldiom heard = new Ldiom("改名", "0.html", "已试听", "0.MP3", "26-12-15 09:00:00");
		// Only the id ties this object to row 1; its name, content and url must be left alone by
		// update.
		heard.set_id(1);
		service.update(heard);
		Ldiom after = service.find(1);
		assertEquals("画蛇添足", after.getTitleName());
		assertEquals("42.html", after.getTitleContent());
		assertEquals("42.MP3", after.getTitleUrl());
		assertEquals("已试听", after.getTitleState());
		assertEquals("26-12-15 09:00:00", after.getTitletime());

		Cursor all = service.findall();
		StringBuilder order = new StringBuilder();
		while (all.moveToNext()) {
			order.append(all.getInt(0)).append(all.getString(1));
		}
		// The expected order matches rising titletime text, "1970-10-09" < "26-12-15 08:00:00" <
		// "26-12-15 09:00:00", and the ids happen to fall 3, 2, 1 at the same time.
		assertEquals("3对牛弹琴2守株待兔1画蛇添足", order.toString());

		// After this delete, only rows 1 and 3 remain.
		service.delete(2);
		assertEquals(2, service.getCount());
		assertNull(service.find("守株待兔"));
	}
}
