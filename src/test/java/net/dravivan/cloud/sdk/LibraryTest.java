/*
 * Robolectric tests of the cloud SDK's helpers: decoding embedded images by index, choosing texts
 * by the default locale, and the JSON readers and writers of item categories, data-store entries,
 * dated values, leaderboard entries and rewards, plus ExtraStore and AdvertisingInfo. The JSON
 * tests pin down what each reader does when a key is missing or has the wrong type: a null object,
 * a null list element, a null list or a default field value. Native graphics mode lets the image
 * test decode real bitmaps.
 */
package net.dravivan.cloud.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import net.dravivan.cloud.sdk.data.AdvertisingInfo;
import net.dravivan.cloud.sdk.data.DataStoreEntry;
import net.dravivan.cloud.sdk.data.DatedValue;
import net.dravivan.cloud.sdk.data.ExtraItem;
import net.dravivan.cloud.sdk.data.ExtraStore;
import net.dravivan.cloud.sdk.data.ItemCategory;
import net.dravivan.cloud.sdk.data.ItemPurchase;
import net.dravivan.cloud.sdk.data.LeaderBoardEntry;
import net.dravivan.cloud.sdk.data.RewardInfo;
import net.dravivan.cloud.sdk.image.BitmapLoader;
import net.dravivan.cloud.sdk.image.LocaleTextSelector;
import net.dravivan.cloud.sdk.image.TextProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    /**
     * One complete purchase; category() places items in a category with fixed keys and appends
     * tail as extra top-level keys, so a non-empty tail must start with a comma.
     */
    private static final String ITEM = "{\"id\":\"7\",\"product_id\":\"coins_100\",\"product_type\":\"inapp\","
            + "\"item_count\":100,\"item_name\":\"100 coins\",\"image_path\":\"c.png\",\"unit_type\":\"coin\"}";

    private static JSONObject category(String items, String tail) throws Exception {
        return new JSONObject("{\"id\":\"1\",\"category_key\":\"coins\",\"category_name\":\"Coins\","
                + "\"current_count\":3,\"store_time\":\"2026-01-01\",\"items\":[" + items + "]" + tail + "}");
    }

    @Test
    public void loadImageDecodesEachEmbeddedImageAndNullOutside() {
        // Valid indices run from 0 to 38; 39 is the first one outside and returns null.
        for (int i = 0; i <= 38; i++) {
            assertNotNull("image " + i, BitmapLoader.loadImage(i));
        }
        assertEquals(6, BitmapLoader.loadImage(26).getWidth());
        assertNull(BitmapLoader.loadImage(39));
    }

    @Test
    public void localeTextSelectorGivesItsMessages() {
        TextProvider texts = new LocaleTextSelector().textSource;
        for (String text : Arrays.asList(texts.getTitle(), texts.getSubtitle(), texts.getMessage(),
                texts.getButtonText(), texts.getHint())) {
            assertFalse(text.isEmpty());
        }
        Locale.setDefault(Locale.JAPAN);
        // A selector built after the locale change gives a different title from one built before,
        // so the texts follow the default locale at construction.
        assertFalse(texts.getTitle().equals(new LocaleTextSelector().textSource.getTitle()));
    }

    @Test
    public void itemCategoryWithPurchasesReadsWritesAndReadsBack() throws Exception {
        ItemCategory read = ItemCategory.fromJson(category(ITEM,
                ",\"image_path\":\"i.png\",\"product_type\":\"inapp\",\"description\":\"d\""));
        ItemPurchase item = (ItemPurchase) read.items.get(0);
        // The item takes its category key from the enclosing category, and its currency reads JPY
        // before any price details are applied.
        assertEquals("coins", item.categoryKey);
        assertEquals(100, item.itemCount);
        assertEquals("JPY", item.currency);

        // Writing with toJson and reading back keeps the store time, the item's product id and the
        // description given in tail.
        ItemCategory again = ItemCategory.fromJson(ItemCategory.toJson(read));
        assertEquals("2026-01-01", again.storeTime);
        assertEquals("coins_100", ((ItemPurchase) again.items.get(0)).productId);
        assertEquals("d", again.description);

        // price_amount_micros is divided by one million: 1200000000 gives 1200, written with six
        // decimals as 1200.000000, and the currency code is taken as given.
        item.applyPriceDetails(new JSONObject(
                "{\"price\":\"$12\",\"price_amount_micros\":\"1200000000\",\"price_currency_code\":\"USD\"}"));
        assertEquals("1200.000000", item.realPrice);
        assertEquals("USD", item.currency);
        // Micros that do not parse blank both realPrice and currency.
        item.applyPriceDetails(new JSONObject("{\"price\":\"$1\",\"price_amount_micros\":\"x\"}"));
        assertEquals("", item.realPrice);
        assertEquals("", item.currency);
        // With no price key, the price set by the previous call, $1, stays.
        item.applyPriceDetails(new JSONObject("{\"price_currency_code\":\"EUR\"}"));
        assertEquals("$1", item.price);
    }

    @Test
    public void itemCategoryMissingKeysStopReadingWhereTheyAre() throws Exception {
        // The second item has only an id, so its slot holds null while the list keeps both
        // entries; with an empty tail, productType stays null.
        ItemCategory noImage = ItemCategory.fromJson(category(ITEM + ",{\"id\":\"8\"}", ""));
        assertEquals(2, noImage.items.size());
        assertNull("an incomplete purchase", noImage.items.get(1));
        assertNull(noImage.productType);
        // A non-object element makes the whole array read as null rather than a list.
        assertNull(ItemCategory.fromJsonArray(new JSONArray("[1]")));
        assertTrue(ItemCategory.fromJson(category("", "")).items.isEmpty());
    }

    @Test
    public void dataStoreEntryReadsAndWritesItsJson() throws Exception {
        String json = "{\"data_id\":\"d\",\"val_type\":\"i\",\"store_type\":\"s\",\"text_val\":\"t\","
                + "\"store_time\":\"now\",\"send_status\":\"1\"}";
        // int_val is absent, so intVal stays null, and send_status 1 in the input reads back as 0.
        DataStoreEntry entry = DataStoreEntry.fromJson(new JSONObject(json));
        assertNull(entry.intVal);
        assertNull(entry.id);
        assertEquals("0", entry.sendStatus);
        assertEquals("t", entry.textVal);
        entry.intVal = 5;
        JSONObject written = DataStoreEntry.toJson(entry);
        // A null id is left out of the written JSON, while the intVal of 5 goes out and reads
        // back.
        assertFalse(written.has("id"));
        assertEquals(5, DataStoreEntry.fromJson(written).intVal.intValue());

        // As with categories, an incomplete object gives a null element and a non-object element
        // gives a null list.
        ArrayList<?> list = DataStoreEntry.fromJsonArray(new JSONArray("[" + json + ",{\"data_id\":\"x\"}]"));
        assertEquals(2, list.size());
        assertNull(list.get(1));
        assertNull(DataStoreEntry.fromJsonArray(new JSONArray("[\"x\"]")));
    }

    @Test
    public void datedValueLeaderBoardAndRewardReadTheirJson() throws Exception {
        // Three elements, one a string and one without p, give two values, the second with a null
        // date; toJsonArray writes p before date.
        ArrayList<DatedValue> values = DatedValue.fromJsonArray(
                new JSONArray("[{\"p\":\"a\",\"date\":\"2026\"},\"x\",{\"date\":\"2027\"}]"));
        assertEquals(2, values.size());
        assertNull(values.get(1).date);
        assertEquals("[{\"p\":\"a\",\"date\":\"2026\"}]",
                DatedValue.toJsonArray(values.subList(0, 1)).toString());

        LeaderBoardEntry entry = LeaderBoardEntry.fromJson(new JSONObject(
                "{\"lb_id\":4,\"lb_type\":\"t\",\"lb_name\":\"n\",\"score\":90,\"score_sort\":\"d\",\"upd_flag\":\"1\"}"));
        assertEquals(90, entry.score);
        // upd_flag 1 in the input reads as 0, and a score that is not a number makes fromJson
        // return null.
        assertEquals("0", entry.updFlag);
        assertNull(LeaderBoardEntry.fromJson(new JSONObject("{\"lb_id\":4,\"score\":\"many\"}")));

        RewardInfo reward = RewardInfo.fromJson(new JSONObject("{\"reward_id\":\"r\",\"redirect_url\":\"u\"}"));
        assertEquals("u", reward.redirectUrl);
        // Without reward_id, the redirect_url in the input is not taken and state reads 0.
        RewardInfo missing = RewardInfo.fromJson(new JSONObject("{\"redirect_url\":\"u\"}"));
        assertNull(missing.redirectUrl);
        assertEquals("0", missing.state);
    }

    @Test
    public void extraStoreKeepsValuesAndItems() {
        ExtraStore store = new ExtraStore();
        store.put("a", "1");
        store.put("b", null);
        assertEquals("1", store.get("a"));
        // A null value and an absent key both read back as an empty string, and items come back in
        // the order they were added.
        assertEquals("", store.get("b"));
        assertEquals("", store.get("c"));
        store.add(new ExtraItem("x"));
        store.add(new ExtraItem("y"));
        assertEquals(Arrays.asList("x", "y"), store.getItemList());
    }

    @Test
    public void advertisingInfoFromAnInfoAndFromNull() {
        AdvertisingInfo info = new AdvertisingInfo(new AdvertisingIdClient.Info("ad-id", true));
        assertEquals("ad-id", info.advertisingId);
        assertFalse(info.limitAdTracking);
        AdvertisingInfo none = new AdvertisingInfo(null);
        assertEquals("", none.advertisingId);
        assertFalse(none.limitAdTracking);
    }
}
