/*
 * Declares getter and setter pairs for a subscription item: sku, type, billing and currency
 * strings, display price strings, numeric prices and periods, and a featured flag. Each property
 * is read and written through a pair reached by casting, in the same way as the StringRow
 * accessors above.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_subscription_data_model_SubscriptionRealmItemRealmProxyInterface {

    public String realmGet$sku();

    public void realmSet$sku(String value);

    public String realmGet$type();

    public void realmSet$type(String value);

    public String realmGet$price();

    public void realmSet$price(String value);

    public String realmGet$currency();

    public void realmSet$currency(String value);

    /**
     * amountPrice is a double, while price is a String. This interface does not link the two
     * values.
     */
    public double realmGet$amountPrice();

    public void realmSet$amountPrice(double value);

    /**
     * period and trialPeriod are primitive ints that cannot be null, while rawPeriod keeps a
     * String form alongside them.
     */
    public int realmGet$period();

    public void realmSet$period(int value);

    public String realmGet$rawPeriod();

    public void realmSet$rawPeriod(String value);

    public int realmGet$trialPeriod();

    public void realmSet$trialPeriod(int value);

    public double realmGet$stripePrice();

    public void realmSet$stripePrice(double value);

    public String realmGet$stripeCurrency();

    public void realmSet$stripeCurrency(String value);

    public int realmGet$discount();

    public void realmSet$discount(int value);

    /**
     * The introductory properties come as a double amount, two int values for cycles and period,
     * and a String price.
     */
    public double realmGet$introductoryAmountPrice();

    public void realmSet$introductoryAmountPrice(double value);

    public int realmGet$introductoryPriceCycles();

    public void realmSet$introductoryPriceCycles(int value);

    public int realmGet$introductoryPricePeriod();

    public void realmSet$introductoryPricePeriod(int value);

    public String realmGet$introductoryPrice();

    public void realmSet$introductoryPrice(String value);

    /**
     * isFeatured is a primitive boolean, so it cannot be null.
     */
    public boolean realmGet$isFeatured();

    public void realmSet$isFeatured(boolean value);

    public String realmGet$billingType();

    public void realmSet$billingType(String value);
}
