/*
 * Binds the week menu adapters directly with JSON parsed by Gson instead of going through the
 * screen. FoodMenuAdapter's item count (1 or 0) shows whether the menu card appears for a given
 * birthday, phase and calendar list. FoodMenuItemAdapter binds one slot: expanded cards only on
 * today's menu for the slot within the hour, tag rows otherwise. One holder is reused across every
 * bind, so each bind must reset what the previous one set.
 */
package com.ralvavan.fushi.home.food.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.FoodMenuBean;
import com.ralvavan.fushi.bean.res.solidfood.SolidFoodsHomeRes;
import com.ralvavan.fushi.home.food.viewholder.FoodMenuItemHolder;
import com.ralvavan.fushi.host.AppTest;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The week menu's rules: when the card shows, and the expanded cards of the current hour's slot. */
public class FoodMenuAdapterTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int cards(String calendar, LocalDateTime birthday, int phase) {
        FoodMenuAdapter adapter = new FoodMenuAdapter(app);
        // The birthday goes in as epoch milliseconds in the system zone; calendar is raw JSON and
        // may be the literal null.
        adapter.setData(new Gson().fromJson("{\"userInfo\":{\"birthDay\":" + birthday.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                + ",\"phase\":" + phase + "},\"calendarList\":" + calendar + "}", SolidFoodsHomeRes.class));
        return adapter.getItemCount();
    }

    @Test
    public void menuCardShowsWithDaysForABornBabyOfSixMonthsOrMore() {
        LocalDateTime now = LocalDateTime.now();
        // Six months and one minute old with two days gives a card, and a two-year-old with one
        // day and phase 2 gives one too.
        assertEquals(1, cards("[{},{}]", now.minusMonths(6).minusMinutes(1), 1));
        assertEquals(1, cards("[{}]", now.minusYears(2), 2));
        // One day short of six months, phase 0, an empty list or a null list each give no card.
        assertEquals(0, cards("[{},{}]", now.minusMonths(6).plusDays(1), 1));
        assertEquals(0, cards("[{},{}]", now.minusMonths(8), 0));
        assertEquals(0, cards("[]", now.minusMonths(8), 1));
        assertEquals(0, cards("null", now.minusMonths(8), 1));
    }

    @Test
    public void todaysSlotWithinTheHourShowsExpandedCards() {
        LocalDateTime now = LocalDateTime.now();
        // Three hours from now but on the same day: before noon it adds (at most 14:59), after
        // noon it subtracts (at least 09:00), so that slot is never within the hour.
        String far = (now.getHour() < 12 ? now.plusHours(3) : now.minusHours(3)).toLocalTime().withNano(0).toString();
        // Slot 0 is at the current time with a dish that has an id and tags plus a plain item;
        // slot 1 is far away and empty.
        FoodMenuBean day = new Gson().fromJson("{\"detailList\":[{\"time\":\"" + now.toLocalTime().withNano(0) + "\",\"calendarDetailList\":["
                + "{\"id\":1001,\"title\":\"南瓜泥\",\"tagList\":[\"补铁\",\"泥糊\"]},{\"title\":\"母乳\"}]},"
                + "{\"time\":\"" + far + "\",\"calendarDetailList\":[]}]}", FoodMenuBean.class);
        FoodMenuItemAdapter adapter = new FoodMenuItemAdapter(app);
        FoodMenuItemHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        for (int pos : new int[] {0, 1}) {
            for (boolean today : new boolean[] {true, false}) {
                adapter.setData(day, today);
                adapter.onBindViewHolder(holder, pos);
                // Of the four position and day combinations, only today's slot 0 expands; the rest
                // show the tag row.
                boolean expanded = today && pos == 0;
                assertEquals(expanded ? View.VISIBLE : View.GONE, holder.itemView.findViewById(R.id.flowNow).getVisibility());
                assertEquals(expanded ? View.GONE : View.VISIBLE, holder.itemView.findViewById(R.id.rootTag).getVisibility());
            }
        }
        adapter.setData(day, true);
        adapter.onBindViewHolder(holder, 0);
        ViewGroup cards = holder.itemView.findViewById(R.id.flowNow);
        // A dish card joins its tags with "、".
        assertEquals("补铁、泥糊", ((TextView) cards.getChildAt(0).findViewById(R.id.desc)).getText().toString());
        // An item without an id becomes a bare TextView holding its title.
        assertEquals("母乳", ((TextView) cards.getChildAt(1)).getText().toString());
        cards.getChildAt(0).findViewById(R.id.rootView).performClick();
        idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        // A missing extra would read as 0 instead of 1001.
        assertEquals(List.of(1001L, "南瓜泥"), List.of(detail.getLongExtra("recipeId", 0), detail.getStringExtra("recipeName")));

        // A slot without tags, and a null tag among others, which is skipped.
        String time = now.toLocalTime().withNano(0).toString();
        day = new Gson().fromJson("{\"detailList\":[{\"time\":\"" + time + "\",\"calendarDetailList\":null},{\"time\":\"" + time
                + "\",\"calendarDetailList\":[{\"title\":\"母乳\"},null,{\"title\":\"梨泥\"}]}]}", FoodMenuBean.class);
        adapter.setData(day, true);
        adapter.onBindViewHolder(holder, 0);
        // cards is still the same holder's flowNow, so rebinding a slot with a null list must
        // empty it to 0.
        assertEquals(0, cards.getChildCount());
        adapter.setData(day, false);
        adapter.onBindViewHolder(holder, 1);
        // The null entry is skipped, leaving two tags for the two titled items.
        assertEquals(2, ((ViewGroup) holder.itemView.findViewById(R.id.flowLayout)).getChildCount());
    }
}
