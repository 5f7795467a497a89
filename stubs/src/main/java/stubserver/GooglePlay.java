/*
 * Stand-in for Google Play's side of billing (not Google's code), written from what the billing stand-in
 * (com.android.billingclient.api.BillingClient) and StubServer ask of it. Its products are the seed's plans
 * (misc.json "plans"): a plan of type Unlimited is a one-time product, any other a subscription of the plan's
 * period, each with the plan's price and free trial. Its account holds the purchases the billing stand-in's purchase
 * flow made (none, unless a test's checkout pays); StubServer checks a purchase here and acknowledges it, as the
 * maker's server does through Google Play's developer API. JSON as Google Play gives it (SkuDetails, Purchase).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Json;

public final class GooglePlay {

    private static final List<JsonObject> plans = Json.objects(Json.arr(StubServer.seed("misc.json"), "plans"));
    /** The account's purchases by token. */
    private static final Map<String, JsonObject> purchases = new LinkedHashMap<>();

    private GooglePlay() {
    }

    /** The details of the products of [type] named in [skus]. */
    public static List<String> products(String type, List<String> skus) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : plans) {
            String sku = Json.str(p, "name"), currency = Json.str(p, "currency");
            if (!skus.contains(sku) || !type.equals(type(sku))) continue;
            double price = p.get("price").getAsDouble();
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            format.setCurrency(Currency.getInstance(currency));
            JsonObject d = Json.o("productId", sku, "type", type, "title", Json.str(p, "description"),
                    "description", Json.str(p, "description"), "price", format.format(price),
                    "price_amount_micros", Math.round(price * 1_000_000), "price_currency_code", currency);
            if (type.equals("subs")) {
                d.addProperty("subscriptionPeriod", "P" + Json.num(p, "period", 1) + Json.str(p, "unit").charAt(0));
                long trial = Json.num(p, "trialPeriod", 0);
                if (trial > 0) d.addProperty("freeTrialPeriod", "P" + trial + "D");
            }
            out.add(d.toString());
        }
        return out;
    }

    /** Records a purchase made on the account; the purchase an upgrade replaces ([replaced], a token) goes. */
    public static synchronized void buy(String purchase, String replaced) {
        JsonObject p = JsonParser.parseString(purchase).getAsJsonObject();
        if (replaced != null) purchases.remove(replaced);
        purchases.put(Json.str(p, "purchaseToken"), p);
    }

    /** The account's purchases of products of [type]. */
    public static synchronized List<String> purchases(String type) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : purchases.values()) if (type.equals(type(Json.str(p, "productId")))) out.add(p.toString());
        return out;
    }

    /** Consumes the purchase with [token]: false if the account holds none. */
    public static synchronized boolean consume(String token) {
        return purchases.remove(token) != null;
    }

    /** The server's check: the account holds a purchase of [sku] with [token]. If so, it is acknowledged. */
    static synchronized boolean acknowledge(String token, String sku) {
        JsonObject p = purchases.get(token);
        if (p == null || !Json.str(p, "productId").equals(sku)) return false;
        p.addProperty("acknowledged", true);
        return true;
    }

    private static String type(String sku) {
        for (JsonObject p : plans) if (Json.str(p, "name").equals(sku)) return "Unlimited".equals(Json.str(p, "type")) ? "inapp" : "subs";
        return null;
    }
}
