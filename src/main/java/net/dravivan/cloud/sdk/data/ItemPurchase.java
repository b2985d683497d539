/*
 * Holds one purchasable item and converts it to and from JSON. fromJson fills the catalogue fields
 * with realPrice "" and currency "JPY", and applyPriceDetails later overwrites price, realPrice
 * and currency from a separate price object.
 */
package net.dravivan.cloud.sdk.data;

import android.text.TextUtils;

import org.json.JSONObject;

public class ItemPurchase {
	public String id;
	public String categoryKey;
	public String productId;
	public String productType;
	public int itemCount;
	public String itemName;
	public String price;
	public String realPrice;	// マイクロカーネンシーをfloat化させたもの。to java補正上は文字列
	public String currency;		// JPY:日本円 USD:米ドル ...
	public boolean exchangeable;
	public String imagePath;
	public String unitType;

	public ItemPurchase() {
	}

	public ItemPurchase(String _id, 
			String _categoryKey , String _productId, String _productType,
			int _itemCount, String _itemName, String _price, String _realPrice, String _currency) {
		id = _id;
		categoryKey = _categoryKey;
		productId = _productId;
		productType = _productType;
		itemCount = _itemCount;
		itemName = _itemName;
		price = _price;
		realPrice = _realPrice;
		currency = _currency;
		exchangeable = false;
		imagePath = "";
		unitType = "";
	}
	
	public static ItemPurchase fromJson(JSONObject _item){
		// Returns null if any of id, product_id, product_type, item_count, item_name, image_path
		// or unit_type is missing. category_key, price and exchangeable fall back to "", "" and
		// false.
		ItemPurchase entityItem = new ItemPurchase();
		try {
			entityItem.id = _item.getString("id");
			entityItem.categoryKey = (_item.has("category_key")) ? _item.getString("category_key") : "";
			entityItem.productId = _item.getString("product_id");
			entityItem.productType = _item.getString("product_type");
			entityItem.itemCount = _item.getInt("item_count");
			entityItem.itemName = _item.getString("item_name");
			entityItem.price = (_item.has("price")) ? _item.getString("price") : "";
			// These stay as placeholders until applyPriceDetails supplies real pricing.
			entityItem.realPrice = "";
			entityItem.currency = "JPY";
			entityItem.exchangeable = (_item.has("exchangeable")) ? _item.getBoolean("exchangeable") : false;
			entityItem.imagePath = _item.getString("image_path");
			entityItem.unitType = _item.getString("unit_type");
		} catch (Exception e) {
			entityItem = null;
		}
		return entityItem;
	}
	
	public static JSONObject toJson(ItemPurchase _item){
		JSONObject jsonItem = null;
		// Returns null if _item is null. realPrice and currency are written as they stand, so they
		// show whatever applyPriceDetails last set.
		try {
			jsonItem = new JSONObject();
			jsonItem.put("id", _item.id);
			jsonItem.put("category_key", _item.categoryKey);
			jsonItem.put("product_id", _item.productId);
			jsonItem.put("product_type", _item.productType);
			jsonItem.put("item_count", _item.itemCount);
			jsonItem.put("item_name", _item.itemName);
			jsonItem.put("price", _item.price);
			jsonItem.put("real_price", _item.realPrice);
			jsonItem.put("currency", _item.currency);
			jsonItem.put("exchangeable", _item.exchangeable);
			jsonItem.put("image_path", _item.imagePath);
			jsonItem.put("unit_type", _item.unitType);
			
		} catch (Exception e) {
			jsonItem = null;
		}
		return jsonItem;
	}
	
	public void applyPriceDetails(JSONObject _item) {
		try {
			// If price is missing, the method stops here and keeps every earlier value.
			this.price = _item.getString("price");
			String priceMicros = (_item.has("price_amount_micros")) ? _item.getString("price_amount_micros") : "";
			if (TextUtils.isEmpty(priceMicros)) {
				this.realPrice = "";
			} else {
				try {
					// Micros are divided by one million and printed with six decimals in the
					// default locale; for example "1500000" gives "1.500000". A non-numeric value
					// gives "".
					float priceAmount = Float.parseFloat(priceMicros);
					priceAmount = priceAmount / 1000000.0f;
					this.realPrice = String.format("%.6f", priceAmount);
				} catch (Exception e) {
					this.realPrice = "";
				}
			}
			// A missing currency code yields "", replacing the "JPY" default from fromJson.
			this.currency = (_item.has("price_currency_code")) ? _item.getString("price_currency_code") : "";
		} catch (Exception e) {}
	}

	@Override
	public String toString() {
		return "ItemPurchase [id=" + id + ", categoryKey=" + categoryKey
				+ ", productId=" + productId + ", productType=" + productType
				+ ", itemCount=" + itemCount + ", itemName=" + itemName
				+ ", price=" + price + ", realPrice=" + realPrice + ", currency="  + currency
				+ ", _imagePath=" + imagePath + ", _unitType=" + unitType + "]";
	}
	
}
